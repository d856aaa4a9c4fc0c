/*
 * The default returns no rows, and implementers turn member recharge data into print rows.
 */
package cn.pelvidor.widget.ticktes

interface BaseMemberRechargeCommand<T> {
    fun getMemberRechargeData(data: T): List<PrintRowEntity> = emptyList()
}
