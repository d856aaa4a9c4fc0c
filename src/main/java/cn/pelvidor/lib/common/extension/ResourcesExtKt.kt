/*
 * Resolves string and string-array resources for any receiver. A Context or Fragment uses its own
 * resources, and any other receiver falls back to the application context from
 * BaseApp.getAppContext(). Every function repeats the same three-way dispatch.
 */
package cn.pelvidor.lib.common.extension

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import cn.pelvidor.lib.base.BaseApp

/**
 *
 * 字符串资源文件的 【扩展函数 】
 *
 *
 * **/
fun Any.string(@StringRes resId: Int): String =
    when (this) {
        is Context -> {
            this.resources.getString(resId)
        }

        is Fragment -> {
            // Fragment.resources needs an attached fragment, so a detached one throws here rather
            // than falling back to the application context.
            this.resources.getString(resId)
        }

        else -> {
            BaseApp.getAppContext().resources.getString(resId)
        }
    }

/**
 * Without this JvmName, this function and the Any.string extension would both compile to the
 * static string(Object, int) and clash on the JVM.
 */
@JvmName("stringOf")
fun string(owner: Any, @StringRes resId: Int): String = owner.string(resId)

/**
 * The format args are spread into getString, so a resource "%1$d items" with args (3) gives "3
 * items".
 */
fun Any.string(@StringRes resId: Int, vararg formatArgs: Any): String =
    when (this) {
        is Context -> {
            this.resources.getString(resId, *formatArgs)
        }

        is Fragment -> {
            this.resources.getString(resId, *formatArgs)
        }

        else -> {
            BaseApp.getAppContext().resources.getString(resId, *formatArgs)
        }
    }

/**
 *
 * 以数组传入格式化参数的版本
 *
 * **/
fun Any.stringWithArgs(@StringRes resId: Int, args: Array<Any>): String =
    when (this) {
        is Context -> {
            // The same lookup as the vararg overload, for callers that already hold the arguments
            // in an array.
            this.resources.getString(resId, *args)
        }

        is Fragment -> {
            this.resources.getString(resId, *args)
        }

        else -> {
            BaseApp.getAppContext().resources.getString(resId, *args)
        }
    }

fun Any.stringArray(@ArrayRes resId: Int): Array<String> =
    when (this) {
        is Context -> {
            this.resources.getStringArray(resId)
        }

        is Fragment -> {
            this.resources.getStringArray(resId)
        }

        else -> {
            BaseApp.getAppContext().resources.getStringArray(resId)
        }
    }
