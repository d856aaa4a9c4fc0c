/*
 * Routes the save button by the selected register tab: tab 0 saves the QR code to the album, and
 * any other tab registers.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.lib.base.log.logI

private suspend fun MemberRegisterFragment.onSaveClick() {
    val currentTab = memberRegisterState().registerSelectTab
    logI("保存/注册按钮点击: currentTab=$currentTab")

    if (currentTab == 0) {
        // Tab0：保存二维码到相册
        checkAndSaveQrToAlbum()
    } else {
        // 其他 Tab：注册
        goRegister()
    }

}
