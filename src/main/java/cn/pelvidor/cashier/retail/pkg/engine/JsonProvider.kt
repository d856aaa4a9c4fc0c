/*
 * JS pulls the current request JSON through __RequestProvider.getJson() before each calculation.
 */
package cn.pelvidor.cashier.retail.pkg.engine

// ===== 数据传输直通车接口 =====
fun interface JsonProvider {
    fun getJson(): String
}
