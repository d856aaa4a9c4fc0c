/*
 * Keeps one process-wide flag telling whether the promotion guide is showing. Registered listeners
 * are told whenever the flag changes.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import java.util.concurrent.CopyOnWriteArraySet

object PromotionGuideVisibility {
    private val listeners = CopyOnWriteArraySet<(Boolean) -> Unit>()

    @Volatile
    var isGuideShowing: Boolean = false
        private set

    fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
        // A new listener gets the current state right away, without waiting for the next change.
        listener(isGuideShowing)
    }

    fun removeListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    internal fun dispatchGuideShowing(showing: Boolean) {
        // Repeated values are ignored, so listeners only see real transitions.
        if (isGuideShowing == showing) return
        isGuideShowing = showing
        listeners.forEach { it(showing) }
    }
}
