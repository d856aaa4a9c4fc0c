/*
 * Finds the first element whose key matches; a null list or no match gives null.
 */
package cn.pelvidor.cashier.retail.pkg.bean

fun List<XPrintTemplateResp.XPrintTemplateRespData?>?.getDataByKey(key: String): XPrintTemplateResp.XPrintTemplateRespData? {
    return this?.firstOrNull { it?.key == key }
}
