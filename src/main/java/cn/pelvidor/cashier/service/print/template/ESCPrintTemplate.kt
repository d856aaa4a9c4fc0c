/*
 * Base for print templates that produce their output as raw ESC/POS command bytes.
 */
package cn.pelvidor.cashier.service.print.template

abstract class ESCPrintTemplate {
    abstract fun escCommand(): ByteArray
}
