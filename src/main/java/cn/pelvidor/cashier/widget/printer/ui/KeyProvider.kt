/*
 * Defers keyFactory, calling it anew each time the key is requested.
 */
package cn.pelvidor.cashier.widget.printer.ui

class KeyProvider(private val keyFactory: () -> String) : () -> String {
    override fun invoke(): String {
        return keyFactory()
    }
}
