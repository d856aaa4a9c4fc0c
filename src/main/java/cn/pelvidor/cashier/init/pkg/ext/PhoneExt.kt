package cn.pelvidor.cashier.init.pkg.ext

/**
 * 是否是合法的手机号
 */
fun String.isValidPhoneNumber() = this.matches(Regex("^1[3-9]\\d{9}$"))
