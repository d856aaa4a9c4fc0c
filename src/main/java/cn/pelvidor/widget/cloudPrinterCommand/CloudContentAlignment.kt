/*
 * Alignment codes whose numeric value is written into the alignment attribute of cloud printer
 * text markup.
 */
package cn.pelvidor.widget.cloudPrinterCommand

enum class CloudContentAlignment constructor(val value: Int) {
    LEFT(0),
    CENTER(1),
    RIGHT(2)
}
