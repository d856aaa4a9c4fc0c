/*
 * Filters rapid repeat clicks through one shared record of the last click's id and time, used by
 * every caller.
 */
package cn.pelvidor.lib.base.util

object ClickUtil {
    private var lastClickViewId = 0
    private var lastClickTime: Long = 0
    private const val MIN_CLICK_DELAY_TIME: Long = 500

    fun isValidClick(id: Int, delayTime: Long = MIN_CLICK_DELAY_TIME): Boolean {
        var isValid = false
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime >= delayTime || id != lastClickViewId) {
            isValid = true
        }
        // Updated even on rejected clicks, so taps every 300 ms on one id stay rejected.
        lastClickTime = currentClickTime
        lastClickViewId = id
        return isValid
    }
}
