/*
 * Exposes PrinterAddState's ifRefresh property reference as an extension on PrinterManageFragment.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState

val PrinterManageFragment.ifRefreshReference get() = PrinterAddState::ifRefresh
