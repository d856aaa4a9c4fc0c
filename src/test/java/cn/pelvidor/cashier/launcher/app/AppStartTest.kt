/*
 * Starts the app the way the launcher does. The manifest's launch intent names the first activity,
 * which Robolectric then starts with its permissions already granted. The test checks that this
 * activity is SplashActivity, that it finishes when there is no login data, and that it starts
 * LoginActivity. The printed screen texts and target only make the test output easier to read.
 */
package cn.pelvidor.cashier.launcher.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as Android would: the Application and the launcher activity from the manifest. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsAtSplashAndRoutesToLoginWithoutLoginData() {
        val app = ApplicationProvider.getApplicationContext<CashierApp>()
        // The user accepts the permissions the splash asks for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the launch intent, so the test follows whatever activity the
        // manifest declares.
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("First screen: ${splash.javaClass.simpleName} ${texts(splash.window.decorView)}")
        val next: Intent? = shadowOf(app).nextStartedActivity
        println("Navigates to: ${next?.component?.className}")
        assertEquals("cn.pelvidor.cashier.init.pkg.ui.splash.SplashActivity", launcher.name)
        assertTrue(splash.isFinishing)
        assertEquals("cn.pelvidor.cashier.init.pkg.ui.login.LoginActivity", next?.component?.className)
    }

    /**
     * Collects non-blank texts depth-first from a view tree, used only for the printout.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
