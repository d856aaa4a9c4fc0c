package cn.pelvidor.cashier.widget.printer.ui

import androidx.fragment.app.Fragment

/**
 * 编辑打印机的界面
 */
class EditPrinterFragment : Fragment()
