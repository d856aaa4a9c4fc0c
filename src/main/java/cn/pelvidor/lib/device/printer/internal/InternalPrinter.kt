package cn.pelvidor.lib.device.printer.internal

import cn.pelvidor.lib.device.AbsPrinter

/**
 * 内置打印机
 */
abstract class InternalPrinter : AbsPrinter()
