/*
 * Turns key presses from a keyboard-style barcode scanner into whole barcodes. Characters that
 * arrive within 200 ms of each other build up one buffer, and a longer gap starts a new buffer.
 * Enter hands the buffered text to the listener.
 */
package cn.pelvidor.lib.common.devices.scanner

import android.view.KeyEvent
import cn.pelvidor.lib.base.log.logI

/**
 * 条码扫描工具类，用于管理扫描过程中的按键事件
 */
class BarcodeScannerParser {
    // 条码扫描缓存
    private val barcodeBuilder = StringBuilder()

    // 是否正在扫描
    private var isScanning = false

    // 条码扫描间隔阈值（毫秒）
    private val SCAN_INTERVAL = 200L

    // 上次按键时间
    private var lastTime: Long = 0

    /**
     * 条码扫描监听器
     */
    interface OnBarcodeScanListener {
        /**
         * 处理扫描结果
         * true 代表处理了这个事件，就不再往下传递事件了
         * false 代表没处理这个事件，继续往下传递事件
         * 只有一个监听器真正处理了扫描结果就行
         */
        fun onScanResult(barcode: String): Boolean
    }

    /**
     * 处理按键事件
     * @param event 按键事件
     * @param listener 条码扫描监听器
     * @return 是否消费了该事件
     */
    fun handleKeyEvent(event: KeyEvent, listener: OnBarcodeScanListener?): Boolean {
        logI(
            "handleKeyEvent event.getAction():" + event.action +
                " event.keyCode:" + event.keyCode +
                " aChar: " + event.unicodeChar
        )

        // 不处理按键抬起事件
        if (event.action != KeyEvent.ACTION_DOWN) {
            // Key-up events are reported as consumed only while a scan is in progress.
            return isScanning
        }

        val currentTime = System.currentTimeMillis()
        val keyCode = event.keyCode

        // 判断是否是新的一次扫描（时间间隔超过阈值）
        if (currentTime - lastTime > SCAN_INTERVAL) {
            barcodeBuilder.setLength(0)
            isScanning = false
        }
        lastTime = currentTime

        // 回车标识扫描结束
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter after only one buffered character does not count as a scan. It returns false
            // and leaves the buffer for the next timing check to clear or extend.
            if (isScanning && barcodeBuilder.isNotEmpty()) {
                listener?.onScanResult(barcodeBuilder.toString())
                barcodeBuilder.setLength(0)
                isScanning = false
                return true
            }
            return false
        }

        // 处理普通按键
        val aChar = event.unicodeChar
        if (aChar != 0) {
            // 只有当扫描到字符时才追加到缓存
            barcodeBuilder.append(aChar.toChar())
            // Example with keys A, B and Enter, each within 200 ms: A returns false and reaches
            // the UI, B sets isScanning and returns true, and Enter delivers "AB".
            if (barcodeBuilder.length > 1) {
                isScanning = true
            }
            return isScanning
        }

        return false
    }
}
