package cn.pelvidor.cashier.retail.pkg.printer.tickets.bean

/**
 * 模板数据基类
 */
open class TemplateData {
    // 基础信息直接放在顶层
    val timestamp: Long = System.currentTimeMillis()
}
