/*
 * Turns an event, with an amount where there is one, into a list of audio ids through
 * SpeechSynthesis. Each list is queued on one shared MediaPlayerUtil, so announcements never
 * overlap.
 */
package cn.pelvidor.lib.common.utils.speech

object SpeechManager {
    private val mediaPlayerUtil = MediaPlayerUtil()

    private val speechSynthesis = SpeechSynthesis()

    fun chargeSuccess(fen: String) {
        val playQueue = speechSynthesis.chargeSuccessSpeech(fen, true)
        mediaPlayerUtil.playQueue(playQueue)
    }

    fun sharePaySuccess(fen: String) {
        val playQueue = speechSynthesis.sharePaySuccessSpeech(fen, true)
        mediaPlayerUtil.playQueue(playQueue)
    }

    fun offlineOrder() {
        mediaPlayerUtil.playQueue(speechSynthesis.offlineOrderSpeech())
    }

}
