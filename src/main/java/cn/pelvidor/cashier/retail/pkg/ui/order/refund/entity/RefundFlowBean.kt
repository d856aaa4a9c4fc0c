/*
 * Carries two order flow records, saveFlow and updateFlow, both nullable.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow

class RefundFlowBean {
    var saveFlow: XOrderFlow? = null
    var updateFlow: XOrderFlow? = null
}
