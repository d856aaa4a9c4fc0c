/*
 * Common base type joining printer abilities with device state for concrete printers.
 */
package cn.pelvidor.lib.device

abstract class AbsPrinter : IPrinter, IDevice
