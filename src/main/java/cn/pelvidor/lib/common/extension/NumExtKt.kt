/*
 * Passes a Double's toString text to a String extension named format2Scale.
 */
package cn.pelvidor.lib.common.extension

fun Double.toFormatMoney2(): String {
    return this.toString().format2Scale()
}
