/*
 * Enumerates the two paper width options, WIDTH_58 and WIDTH_80.
 */
package cn.pelvidor.lib.device.printer

enum class PaperType {
    WIDTH_58,
    WIDTH_80,;
}
