/*
 * One helper puts plain text on the system clipboard and can show a toast; the other unwraps a
 * Context to reach a FragmentActivity's support FragmentManager.
 */
package cn.pelvidor.cashier.retail.pkg.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.pelvidor.lib.common.extension.toastBlack

fun Context.copyTextToClipboard(text: String, label: String = "", showToast: Boolean = true) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
        ClipData.newPlainText(
            label,
            text
        )
    )
    if (showToast)
        toastBlack("")
}

/**
 * 沿 ContextWrapper 链向上查找 FragmentActivity，并返回其 SupportFragmentManager
 */
fun Context.findSupportFragmentManager(): FragmentManager? {
    var context = this
    // The loop ends at the first base context that is not a ContextWrapper. For an Application
    // context no FragmentActivity is met, so the result is null.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context.supportFragmentManager
        }
        // Themed or dialog wrappers keep the activity as their base, so unwrapping reaches it.
        context = context.baseContext
    }
    return null
}
