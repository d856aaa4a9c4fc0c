/*
 * Names raw audio resource ids, so that callers can build play lists for MediaPlayerUtil without
 * touching R directly.
 */
package cn.pelvidor.lib.common.utils.speech

import cn.pelvidor.lib.common.R

object SpeechFiles {
    /**
     * Each value is a raw resource id. MediaPlayerUtil puts the id into an android.resource URI
     * under the app's package name, so the id must resolve among that package's resources.
     */
    val tts0 = R.raw.tts_0
    val tts1 = R.raw.tts_1
    val tts2 = R.raw.tts_2
    val tts3 = R.raw.tts_3
    val tts4 = R.raw.tts_4
    val tts5 = R.raw.tts_5
    val tts6 = R.raw.tts_6
    val tts7 = R.raw.tts_7
    val tts8 = R.raw.tts_8
    val tts9 = R.raw.tts_9
    val ttsDot = R.raw.tts_dot
    val ttsDi = R.raw.tts_di
    val ttsTen = R.raw.tts_ten
    val ttsHundred = R.raw.tts_hundred
    val ttsThousand = R.raw.tts_thousand
    val ttsTenThousand = R.raw.tts_ten_thousand
    val ttsYuan = R.raw.tts_yuan
    val ttsPelvidorShoukuanChenggong = R.raw.tts_pelvidor_shoukuan_chenggong
    val ttsPelvidorDaozhang = R.raw.tts_pelvidor_daozhang
    val ttsSuccess2 = R.raw.tts_success2
    val ttsHLD = R.raw.tts_huilaidian
    val ttsQingFukuan = R.raw.tts_qingfukuan
    val ttsAdd = R.raw.tts_add
    val ttsGukeQuxiaoZhifu = R.raw.tts_guke_quxiao_zhifu
    val ttsPelvidorTuikuanChenggong = R.raw.tts_pelvidor_tuikuan_chenggong
    val ttsHuiyuanYuEZhifu = R.raw.tts_huiyuan_yu_e_zhifu
    val ttsHuiyuanYuEZhifuChenggong = R.raw.tts_huiyuan_yu_e_zhifu_chenggong
    val ttsSharePay = R.raw.tts_share_pay
    val ttsOfflineOrder = R.raw.tts_offline_order
}
