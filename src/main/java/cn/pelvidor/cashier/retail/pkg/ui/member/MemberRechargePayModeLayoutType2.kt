/*
 * Returns the constructor's layout for every item and position.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

class MemberRechargePayModeLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(data: Any, position: Int): Int = layout
}
