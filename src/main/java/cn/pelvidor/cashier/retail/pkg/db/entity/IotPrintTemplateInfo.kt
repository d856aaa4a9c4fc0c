package cn.pelvidor.cashier.retail.pkg.db.entity

/**
 * 小票模板实体类
 */
data class IotPrintTemplateInfo(

    /**
     * 模板名称
     */
    val desc: String? = null,

    /**
     * 打印机POS唯一编码
     */
    val posNo: String? = null,

    /**
     * 模板类型
     */
    val templateType: String? = null
)
