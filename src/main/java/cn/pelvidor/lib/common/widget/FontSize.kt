/*
 * Three font size levels, carrying the integer values 1, 2 and 3.
 */
package cn.pelvidor.lib.common.widget

enum class FontSize(val value: Int) {
    /**
     * 小
     */
    SMALL(1),
    MEDIUM(2),
    BIG(3),
}
