/*
 * compatMode is held in the printer_strategy_cache store through the serial delegate, not in a
 * plain field.
 */
package cn.pelvidor.cashier.widget.printer.strategy

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial

// 兼容模式开关，默认开启
@SerializeConfig(mmapID = "printer_strategy_cache", mode = 2)
object PrinterStrategyCache {
    var compatMode: Boolean by serial(true)
}
