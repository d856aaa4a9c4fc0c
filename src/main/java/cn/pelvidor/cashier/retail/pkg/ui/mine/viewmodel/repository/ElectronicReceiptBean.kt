/*
 * Holds the electronic receipt switch state and a first-open flag.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.repository

data class ElectronicReceiptBean(
    var status: Int = 2, // 1:开启， 2:关闭
    var firstOpen:Boolean = false
)
