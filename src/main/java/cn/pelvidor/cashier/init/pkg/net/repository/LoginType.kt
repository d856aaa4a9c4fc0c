/*
 * Source-only marker for functions, fields and parameters that hold one of three consecutive
 * integer login-type codes.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
annotation class LoginType {
    companion object {
        const val ACCOUNT = 1536
        const val SMS = 1537
        const val AUTO = 1538
    }
}
