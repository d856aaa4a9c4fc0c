/*
 * Drives NoticeDialog inside a Robolectric activity: each dialog is shown into the activity's
 * fragment manager, then the main looper is idled so the show and every click take effect before
 * assertions read views by id and the isAdded flag. The tests check that a confirm action runs
 * with the dialog as its receiver, that a null action or the cancel button closes the dialog, and
 * which optional parts are hidden when their text is missing.
 */
package cn.pelvidor.lib.common.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.pelvidor.lib.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoticeDialogTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity and
     * its own fragment manager.
     */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The show transaction is committed asynchronously; idling the looper runs it, so requireView
     * works in the later view and click calls.
     */
    private fun NoticeDialog.shown() = apply { show(screen.supportFragmentManager); idle() }
    private fun NoticeDialog.click(id: Int) { view(id).performClick(); idle() }
    private fun NoticeDialog.view(id: Int): View = requireView().findViewById<View>(id)!!

    @Test
    fun confirmRunsItsActionAndCancelCloses() {
        val done = mutableListOf<String>()
        // The action lambda runs with the dialog as receiver, so dismiss() here closes it; "No" is
        // given a null action.
        val confirmed = NoticeDialog("Delete?", "Gone for good", "Yes" to { done += "yes"; dismiss() }, "No" to null).shown()
        confirmed.click(R.id.tvEnter)
        assertEquals(listOf("yes"), done)
        assertFalse(confirmed.isAdded)
        // Cancel must close the dialog without running the confirm lambda, so done still holds the
        // single "yes".
        val cancelled = NoticeDialog("Delete?", "Gone for good", "Yes" to { done += "yes" }, "No" to null).shown()
        assertEquals(View.VISIBLE, cancelled.view(R.id.tvCancel).visibility)
        cancelled.click(R.id.tvCancel)
        assertEquals(listOf("yes"), done)
        assertFalse(cancelled.isAdded)
    }

    @Test
    fun optionalPartsAndTheCheckbox() {
        var checked: Boolean? = null
        // With no content and no cancel pair, the cancel button is gone and line1 invisible;
        // giving selectText shows the checkbox row, whose state the action reads through
        // isSelected.
        val dialog = NoticeDialog("Print?", null, "OK" to { checked = isSelected }, selectText = "Print receipt").shown()
        assertEquals(View.GONE, dialog.view(R.id.tvCancel).visibility)
        assertEquals(View.INVISIBLE, dialog.view(R.id.line1).visibility)
        assertEquals(View.GONE, dialog.view(R.id.tvContent).visibility)
        assertEquals(View.VISIBLE, dialog.view(R.id.ll_print).visibility)
        // Clicking the row toggles the selection, so the action then sees true.
        dialog.click(R.id.ll_print)
        dialog.click(R.id.tvEnter)
        assertEquals(true, checked)
        // An action that does not dismiss leaves the dialog open.
        assertTrue(dialog.isAdded)
        // A null confirm action closes the dialog on its own.
        val plain = NoticeDialog("Hi", "text", "OK" to null).shown()
        assertEquals(View.GONE, plain.view(R.id.ll_print).visibility)
        plain.click(R.id.tvEnter)
        assertFalse(plain.isAdded)
    }
}
