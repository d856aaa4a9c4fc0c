/*
 * Holds one queued operation: its command name and string arguments.
 */
package cn.pelvidor.lib.common.devices.printer.n8

class PrintCommand(
  var cmd: String,
  var args: List<String>
)
