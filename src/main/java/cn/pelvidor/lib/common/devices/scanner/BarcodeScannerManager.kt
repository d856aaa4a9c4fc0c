/*
 * Keeps one process-wide list of barcode listeners and offers each scanned barcode to them, newest
 * first. Dispatch stops at the first listener whose onScanResult returns true.
 */
package cn.pelvidor.lib.common.devices.scanner

@Suppress("unused")
object BarcodeScannerManager{
    // 注册时放在队列头部 add(index, element)，后注册的监听器先收到分发
    private val observers = mutableListOf<BarcodeScannerParser.OnBarcodeScanListener>()

    fun register(listener: BarcodeScannerParser.OnBarcodeScanListener) {
        if (!observers.contains(listener)) {
            // Registering the same listener again is ignored, so it keeps its original position.
            observers.add(0, listener)
        }
    }

    fun unregister(listener: BarcodeScannerParser.OnBarcodeScanListener) {
        observers.remove(listener)
    }

    fun dispatchScanResult(barcode: String) {
        // 从队头开始分发
        for (observer in observers) {
            if (observer.onScanResult(barcode)) {
                break // 有一个消费了就停止继续分发
            }
        }
    }
}
