/*
 * The JS side calls this through __AndroidLogInterface, passing one log string per call.
 */
package cn.pelvidor.cashier.retail.pkg.engine

// ===== 日志拦截器接口 =====
fun interface JavaLogHandler {
    operator fun invoke(logJson: String)
}
