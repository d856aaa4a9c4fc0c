// Stand-in for TheRouter's navigator (com.therouter.router): collects extras and starts the activity routed under a path.
package com.therouter.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.therouter.TheRouter

val gson = Gson()

@Repeatable
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Route(val path: String)

class Navigator(val path: String) {
    val extras = Bundle()

    fun withString(key: String, value: String?) = apply { extras.putString(key, value) }

    fun navigation(context: Context?) {
        // A null context starts nothing here, unlike TheRouter, which falls back to the
        // application context.
        val ctx = context ?: return
        val target = TheRouter.resolve(path, ctx)
        if (target == null) { Log.w("TheRouter", "No route for $path"); return }
        val intent = Intent(ctx, target).putExtras(extras)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }
}

fun Navigator.navigation(fragment: Fragment?) = navigation(fragment?.activity)
