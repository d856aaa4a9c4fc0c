/*
 * Checks that SpeechSynthesis turns an amount into an ordered list of SpeechFiles clips: an
 * opening prompt, then digits and unit words, then yuan. With the flag false only the prompt is
 * returned. Some methods take fen, others yuan.
 */
package cn.pelvidor.lib.common.utils.speech

import cn.pelvidor.lib.common.utils.speech.SpeechFiles.tts0
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.tts1
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.tts2
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.tts3
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.tts4
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.tts5
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.ttsDot
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.ttsHundred
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.ttsTen
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.ttsTenThousand
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.ttsThousand
import cn.pelvidor.lib.common.utils.speech.SpeechFiles.ttsYuan
import org.junit.Assert.assertEquals
import org.junit.Test

class SpeechSynthesisTest {
    private val speech = SpeechSynthesis()

    @Test
    fun announcesReceivedAmountAsClips() {
        // 12345 fen = 壹佰贰拾叁点肆伍元
        assertEquals(listOf(SpeechFiles.ttsPelvidorDaozhang, tts1, ttsHundred, tts2, ttsTen, tts3, ttsDot, tts4, tts5, ttsYuan),
            speech.chargeSuccessSpeech("12345", true))
    }

    @Test
    fun readsZerosUnitsAndYuanInput() {
        // 1005 yuan: 壹仟零伍元; 1,200,000 yuan: 壹佰贰拾万元; 10.05 yuan: 壹拾点零伍元
        assertEquals(listOf(tts1, ttsThousand, tts0, tts5, ttsYuan), speech.memberChargeSuccessSpeech("100500", true).drop(1))
        // Member charge and refund take fen; drop(1) skips the opening clip. In 1005 the zero
        // hundreds and tens collapse into one zero clip, and 1,200,000 is read as 120 then 万 with
        // the trailing zeros silent.
        assertEquals(listOf(tts1, ttsHundred, tts2, ttsTen, ttsTenThousand, ttsYuan), speech.refundSuccessSpeech("120000000", true).drop(1))
        // chargeStartSpeech and memberChargeStartSpeech take yuan: 10.05 becomes 1 ten, dot, 0 5,
        // with no clip for the zero units digit.
        assertEquals(listOf(SpeechFiles.ttsQingFukuan, tts1, ttsTen, ttsDot, tts0, tts5, ttsYuan), speech.chargeStartSpeech("10.05", true))
        assertEquals(listOf(SpeechFiles.ttsHuiyuanYuEZhifu, tts3, ttsDot, tts5, ttsYuan), speech.memberChargeStartSpeech("3.5", true))
        // A push text: the amount after 收款, its unit cut off.
        assertEquals(listOf(SpeechFiles.ttsPelvidorDaozhang, tts3, ttsDot, tts5, ttsYuan), speech.chargePushSpeech("嘟嘟，【168】收款 3.50元", true))
    }

    @Test
    fun promptsWithoutAmount() {
        assertEquals(listOf(SpeechFiles.ttsPelvidorShoukuanChenggong), speech.chargeSuccessSpeech("12345", false))
        assertEquals(listOf(SpeechFiles.ttsPelvidorShoukuanChenggong), speech.chargePushSpeech("收款 3.50元", false))
        assertEquals(listOf(SpeechFiles.ttsSharePay), speech.sharePaySuccessSpeech("100", false))
        // With the amount, "100" is read as 1 yuan, so sharePaySuccessSpeech takes fen.
        assertEquals(listOf(SpeechFiles.ttsSharePay, tts1, ttsYuan), speech.sharePaySuccessSpeech("100", true))
        assertEquals(listOf(SpeechFiles.ttsPelvidorTuikuanChenggong), speech.refundSuccessSpeech("1", false))
        assertEquals(listOf(SpeechFiles.ttsGukeQuxiaoZhifu), speech.cancelPaySpeech())
    }
}
