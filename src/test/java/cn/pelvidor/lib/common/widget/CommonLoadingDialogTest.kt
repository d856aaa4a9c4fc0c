/*
 * Checks with Robolectric that a loading dialog shown with a message and cancelable set to false
 * comes back after the activity is recreated, with the same text and still not cancelable.
 */
package cn.pelvidor.lib.common.widget

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.pelvidor.lib.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonLoadingDialogTest {

    @Test
    fun keepsItsTextAndCancelFlagWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CommonLoadingDialog.newInstance("保存中", false).showNow(screen.get().supportFragmentManager)
        screen.recreate()
        // Recreation rebuilds the fragment from saved state, and idling the main looper runs the
        // posted lifecycle work before the lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        val restored = screen.get().supportFragmentManager.findFragmentByTag("CommonLoadingDialog") as CommonLoadingDialog
        assertEquals("保存中", restored.requireView().findViewById<TextView>(R.id.tv)!!.text.toString())
        assertFalse(restored.isCancelable)
    }
}
