/*
 * Lists the kinds of ticket row as plain constants that carry no data.
 */
package cn.pelvidor.widget.ticktes

enum class PrintRowType { Text, MutiText, QrCode, Image, BarCode, Separate, Space, Cut }
