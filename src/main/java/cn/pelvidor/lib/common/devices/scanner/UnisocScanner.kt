/*
 * Reads codes from a DecodeReader hardware decoder and turns each raw byte array into a string
 * using charsetName, GB2312 by default. register must come first: it creates the reader and the
 * beep player, and registerListener does nothing without them. For each decode, the beep starts on
 * the decoder's callback thread, and the callback then gets the text on the UI thread. unregister
 * detaches the listener, closes the reader and releases the player.
 */
package cn.pelvidor.lib.common.devices.scanner

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.R
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.common.apiutil.decode.DecodeReader
import java.io.IOException
import java.nio.charset.Charset

/***
 * 紫光展锐扫码
 */
class UnisocScanner constructor(
    private val charsetName: String = "GB2312"
) : Scanner {
    /**
     * Null before register and after unregister; every call that uses it is a null-safe no-op
     * then.
     */
    private var decodeReader: DecodeReader? = null

    private var context: Context? = null
    private var mediaPlayer: MediaPlayer? = null

    override fun register(context: Context) {
        this.context = context
        decodeReader = DecodeReader(context)
        // 初始化 MediaPlayer
        initMediaPlayer(context)
    }

    /**
     * The listener is cleared before close so no decode can reach the callback during shutdown.
     */
    override fun unregister(context: Context) {
        decodeReader?.apply {
            setDecodeReaderListener(null)
            close()
        }
        decodeReader = null
        mediaPlayer?.release()
        mediaPlayer = null
        isPlaying = false
        this.context = null
    }

    override fun registerListener(callback: (String) -> Unit) {
        decodeReader?.apply {
            setDecodeReaderListener { code ->
                // 播放扫描提示音
                playBeep()
                // Decoding the bytes and calling the callback are posted to the UI thread, so
                // callers can touch views directly.
                ThreadUtils.runOnUiThread {
                    // 解析数据
                    val charset = Charset.forName(charsetName)
                    // Charset.forName throws for an unknown or unsupported name. Example: bytes
                    // that decode to "6901234567890\r\r" come out as "6901234567890"; only
                    // trailing carriage returns are removed, not newlines.
                    val rfcDataString = String(code, charset)
                    callback(rfcDataString.trimEnd('\r'))
                }
            }
        }
    }

    override fun unregisterListener() {
        decodeReader?.setDecodeReaderListener(null)
    }

    /**
     * 初始化MediaPlayer
     */
    private fun initMediaPlayer(context: Context) {
        // The player gets attributes but no data source here; playBeep resets it and loads the
        // sound for each decode. If creation fails, mediaPlayer stays null and decodes play no
        // sound.
        try {
            mediaPlayer = MediaPlayer().apply {
                // 设置音频流类型为系统声音
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build()
                setAudioAttributes(audioAttributes)

                // 设置音量
                setVolume(1.0f, 1.0f)

                // 设置播放完成监听器
                setOnCompletionListener {
                    // Completion clears the flag so the next decode can beep.
                    this@UnisocScanner.isPlaying = false
                }

                // 设置错误监听器
                setOnErrorListener { _, what, extra ->
                    logE("MediaPlayer 错误: what=$what, extra=$extra")
                    this@UnisocScanner.isPlaying = false
                    // Returning true marks the error as handled, so the completion listener isn't
                    // called as well.
                    true
                }
            }
        } catch (e: Exception) {
            logE(e, "初始化 MediaPlayer 失败")
        }
    }

    /**
     * 是否正在播放
     */
    @Volatile
    private var isPlaying = false

    /**
     * 播放扫描提示音
     */
    private fun playBeep() {
        // A decode that arrives while a beep is still playing gets no sound of its own.
        if (isPlaying) return

        try {
            // Null after unregister, so a decode that arrives late plays nothing.
            val context = this.context ?: return
            val mediaPlayer = this.mediaPlayer ?: return

            // Stays true until the completion or error listener, a catch block, or unregister
            // clears it.
            isPlaying = true

            // 如果正在播放，先停止
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }

            // 重置 MediaPlayer
            mediaPlayer.reset()

            // 重新设置属性（reset 会清除之前的设置）
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .build()
            mediaPlayer.setAudioAttributes(audioAttributes)

            // 设置音量
            mediaPlayer.setVolume(1.0f, 1.0f)

            // 设置音频资源（从 raw 文件夹读取提示音）
            val packageName = AppUtils.getAppPackageName()
            val resourceId = R.raw.zxing_beep
            // The raw sound is opened by package name and numeric resource id in an
            // android.resource URI.
            val uri = Uri.parse("android.resource://$packageName/$resourceId")
            mediaPlayer.setDataSource(context, uri)

            // 准备并播放（异步准备，避免阻塞）
            mediaPlayer.prepareAsync()
            // Playback starts only once the asynchronous prepare has finished.
            mediaPlayer.setOnPreparedListener {
                it.start()
            }

        } catch (e: IOException) {
            logE(e, "播放扫描提示音失败")
            // Clearing the flag on failure keeps playBeep from returning early on every later
            // decode.
            isPlaying = false
        } catch (e: Exception) {
            logE(e, "播放扫描提示音失败")
            isPlaying = false
        }
    }
}
