/*
 * Routes a scanned code through the shared member-code handler, supplying this fragment's
 * dependencies.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

/**
 * 处理扫描到的会员码：非会员码时按普通扫码结果处理，否则上传订单
 */
internal fun TouchCashFragment.handleScannedMemberCode(code: String, ) {
    // The first lambda forwards the value it receives to handleScanResult; the second calls
    // uploadOrder with no argument.
    handleScanMemberCodeResult(this.childFragmentManager,code,{ this.handleScanResult(it) }, {this.uploadOrder()})
}
