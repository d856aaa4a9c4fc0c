/*
 * Declares what an implementer must expose: a Context, two ActivityResultLauncher instances that
 * each take a String input, and an IScannerController.
 */
package cn.pelvidor.lib.common.webview

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import cn.pelvidor.lib.common.devices.scanner.IScannerController

interface WebViewDelegateHost {
    /**
     * 当前上下文
     */
    val context: Context

    /**
     * 启动器
     */
    val launcher: ActivityResultLauncher<String>

    /**
     * 获取文件URI的启动器
     */
    val actionGetContentLauncher: ActivityResultLauncher<String>

    /**
     * 当前扫描装置
     */
    val impl: IScannerController
}
