/*
 * Declares an enum with three constants, in this order: Default, Mojiao and Mofen.
 */
package cn.pelvidor.cashier.retail.pkg.mmkv

enum class MoLingType {
    Default, Mojiao, Mofen
}
