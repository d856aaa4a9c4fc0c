/*
 * Returns one fixed layout, ignoring the data and position arguments.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

class MemberRechargeActionLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(data: Any, position: Int): Int = layout
}
