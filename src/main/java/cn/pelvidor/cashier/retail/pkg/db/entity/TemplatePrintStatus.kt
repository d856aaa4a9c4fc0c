/*
 * Maps a template's used or unused state to its stored code.
 */
package cn.pelvidor.cashier.retail.pkg.db.entity

enum class TemplatePrintStatus(val value: String) {
    // 已使用
    USED("1"),
    // 未使用
    UNUSED("2")

}
