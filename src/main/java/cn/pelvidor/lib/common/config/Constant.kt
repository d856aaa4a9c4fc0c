package cn.pelvidor.lib.common.config

/**
 * <pre>
 *     desc  : 常量配置
 * </pre>
 */
object Constant {

    /**
     * 语音 code
     */
    const val VOICE_CODE = "BPaaSVoicePlayV2"

    /**
     * NFC code
     */
    const val CASHIER_CODE = "BPaaSNfcCashier"

    /**
     * PRINTER code
     */
    const val PRINTER_CODE = "BPaaSPrinter"

    /**
     * APP_ID
     */
    const val APP_ID = "YOUR_APP_ID"

    /**
     * APP_VERSION
     */
    const val APP_VERSION = "1.0.0.0"

    /**
     * 获取当前设备信息 code
     */
    const val DEVICE_CODE = "BPasSDeviceInfo"

    /**
     * 刷卡时获取扫码 code
     */
    const val SCAN_CODE = "BPaaSNfcScanCode"

    /**
     * 现金收款最大上限
     */
    const val CASH_PAY_MAX = 1_000_000.0

}
