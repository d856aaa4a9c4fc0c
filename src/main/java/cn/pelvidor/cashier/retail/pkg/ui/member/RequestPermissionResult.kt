/*
 * Handles a permission request result on the registration screen, saving the QR code to the album
 * or showing a denial toast.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.handlePermissionResult(
    fragment: MemberRegisterFragment,
    permissions: Map<String, Boolean>,
) {
    // all returns true on an empty map, so a result with no entries still saves the QR code.
    val allGranted = permissions.entries.all { it.value }
    if (allGranted) {
        fragment.saveQrToAlbum()
    } else {
        string(R.string.common_permission_denied).toastBlack()
    }
}
