/*
 * Receives scan results broadcast as a string extra, plays a short beep for each, and forwards the
 * text to one callback. register stores the Context, attaches the receiver and creates the
 * MediaPlayer. unregister detaches the receiver, releases the player and clears the Context, so
 * playBeep does nothing outside that window. The @Volatile isPlaying flag is set when a beep
 * starts. It is cleared by the completion or error listener or by a caught exception, so scans
 * that arrive during a beep are still delivered but make no sound.
 */
package cn.pelvidor.lib.common.devices.scanner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.R
import com.blankj.utilcode.util.AppUtils
import java.io.IOException

class NewpasBroadcastScanner: Scanner {

    var UARTDATA_ACTION = "com.android.action.GETDATA_FROM_UART"
    var KEY_UART_DATA = "uart_data"

    private var result: ((String) -> Unit)? = null
    private var mediaPlayer: MediaPlayer? = null
    private var context: Context? = null // 保存 Context
    @Volatile
    private var isPlaying = false // 防止重复播放
    override fun register(context: Context) {
        this.context = context
        context.registerReceiver(receive, IntentFilter(UARTDATA_ACTION))
        // 仅初始化一次 MediaPlayer
        initMediaPlayer(context)
    }

    override fun unregister(context: Context) {
        context.unregisterReceiver(receive)
        mediaPlayer?.release()
        mediaPlayer = null
        isPlaying = false
        this.context = null // 清理引用
    }

    override fun registerListener(callback: (String) -> Unit) {
        this.result = callback
    }

    override fun unregisterListener() {
        this.result = null
    }

    private val receive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The beep is attempted before the extra is read, so a matching broadcast without
            // uart_data still beeps but invokes no callback.
            intent?.action?.let { _ ->
                if (intent.action == UARTDATA_ACTION) {
                    playBeep()
                    intent.getStringExtra(KEY_UART_DATA)?.let {
                        result?.invoke(it)
                    }
                }
            }
        }
    }

    private fun initMediaPlayer(context: Context) {
        try {
            mediaPlayer = MediaPlayer().apply {
                // 设置音频属性
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
                // 音量设为最大
                setVolume(1.0f, 1.0f)
                // 设置播放完成监听器
                setOnCompletionListener { this@NewpasBroadcastScanner.isPlaying = false }
                // 添加错误监听器，防止崩溃
                setOnErrorListener { mp, what, extra ->
                    logE("MediaPlayer 错误: what=$what, extra=$extra")
                    // Clearing the flag here lets the next scan beep again after a playback error.
                    this@NewpasBroadcastScanner.isPlaying = false
                    true // 返回 true 表示错误已处理
                }
            }
        } catch (e: Exception) {
            logE(e, "初始化 MediaPlayer 失败")
        }
    }
    private fun playBeep() {
        if (isPlaying) return // 防止重复播放
        try {
            context?.let { ctx ->
                mediaPlayer?.apply {
                    this@NewpasBroadcastScanner.isPlaying = true
                    // Inside apply, isPlaying resolves to MediaPlayer.isPlaying, not the flag set
                    // just above. The reset that follows returns the player to the Idle state,
                    // from which setDataSource and prepareAsync are valid, whatever state the last
                    // beep left it in.
                    if (isPlaying) { // 正在播放则先停止
                        stop()
                    }
                    // 播放前再次设置音频属性
                    reset() // 重置以确保状态一致
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    )
                    setVolume(1.0f, 1.0f) // 再次设置最大音量
                    // The source is the library's zxing_beep raw resource, addressed through an
                    // android.resource URI built from the app's package name.
                    setDataSource(
                        ctx,
                        Uri.parse("android.resource://${AppUtils.getAppPackageName()}/${R.raw.zxing_beep}")
                    )
                    prepareAsync() // 异步准备
                    // Playback starts once preparation finishes, and completion then clears
                    // isPlaying through the listener set in initMediaPlayer.
                    setOnPreparedListener { start() } // 准备好后直接播放
                }
            }
        } catch (e: IOException) {
            logE(e, "播放扫描提示音失败")
            isPlaying = false
        } catch (e: Exception) {
            logE(e, "播放扫描提示音失败")
            isPlaying = false
        }
    }
}
