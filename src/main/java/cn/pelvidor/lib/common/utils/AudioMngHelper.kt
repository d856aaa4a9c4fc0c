package cn.pelvidor.lib.common.utils

import android.content.Context
import android.media.AudioManager

/**
 * 媒体音量（0~100）
 */
class AudioMngHelper(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val stream = AudioManager.STREAM_MUSIC

    /**
     * Scales the stream volume to 0..100 with truncating division: with a maximum of 15 and a
     * current level of 7, 700/15 gives 46.
     */
    fun get100CurrentVolume(): Int =
        audioManager.getStreamVolume(stream) * 100 / audioManager.getStreamMaxVolume(stream).coerceAtLeast(1)

    fun setVoice100(num: Int) {
        // For example, 50 with a maximum of 15 gives 7.5, which rounds to 8; flag 0 shows no
        // volume UI.
        val volume = Math.round(num.coerceIn(0, 100) * audioManager.getStreamMaxVolume(stream) / 100f)
        audioManager.setStreamVolume(stream, volume, 0)
    }
}
