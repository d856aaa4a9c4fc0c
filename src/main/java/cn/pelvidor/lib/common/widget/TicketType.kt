/*
 * Lists two ticket types, each carrying an integer value.
 */
package cn.pelvidor.lib.common.widget

enum class TicketType(val value: Int) {

    type_58(0),
    type_80(2)
}
