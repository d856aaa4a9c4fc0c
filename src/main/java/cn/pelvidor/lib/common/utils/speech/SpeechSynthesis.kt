/*
 * Builds ordered lists of integer speech-clip identifiers from SpeechFiles for payment events.
 * Each public method picks one of the companion type codes and passes an amount (or null) to
 * money2Voice, which adds an event prompt clip and, for the amount types, appends the clips from
 * moneySpeech. moneySpeech renders the amount as text through String2Voice.int2Money and maps each
 * character of that text to a clip using the character fields. Amounts that arrive as yuan strings
 * go through yuan2fen first. The class keeps only constant fields, so its methods can be called in
 * any order.
 */
package cn.pelvidor.lib.common.utils.speech

import cn.pelvidor.lib.common.extension.yuan2fen
import cn.pelvidor.lib.common.utils.BuildFlavor
import timber.log.Timber

class SpeechSynthesis {
    /**
     * Each of these single-character fields is compared with one character of the int2Money text
     * in moneySpeech. A character that matches none of them yields no clip.
     */
    private val zero: String = "零"
    private val one: String = "壹"
    private val two: String = "贰"
    private val three: String = "叁"
    private val four: String = "肆"
    private val five: String = "伍"
    private val six: String = "陆"
    private val seven: String = "柒"
    private val eight:String = "捌"
    private val nine: String = "玖"

    private val yuan: String = "元"
    private val zheng:String = "整"
    private val shi:String = "拾"
    private val bai:String = "佰"
    private val qian:String = "仟"
    private val wan:String = "万"
    private val yi:String = "亿"
    private val dot: String = "点"

    /**
     * Types whose amount is read with money!! throw a NullPointerException when money is null.
     * These are CHARGE_SUCCESS_MONEY, CHARGE_START_MONEY, REFUND_SUCCESS_MONEY, MEMBER_CHARGE and
     * MEMBER_CHARGE_SUCCESS. A code that matches no branch returns an empty list.
     */
    private fun money2Voice(speechType: Int, money: Long?): ArrayList<Int> {
        val list: ArrayList<Int> = ArrayList()
        when(speechType){
            /*收款成功*/
            TYPE_CHARGE_SUCCESS_MONEY ->{
                // This when is an expression with no else branch, so it must cover every
                // BuildFlavor value. A new flavor needs a branch here and in the NO_MONEY case
                // below.
                list.add(when (BuildFlavor.current) {
                    BuildFlavor.PelviDor -> SpeechFiles.ttsPelvidorDaozhang
                    BuildFlavor.GuoTong -> SpeechFiles.ttsHLD
                })
                list.addAll(moneySpeech(money!!))
            }
            /*收款成功*/
            TYPE_CHARGE_SUCCESS_NO_MONEY ->{
                list.add(when (BuildFlavor.current) {
                    BuildFlavor.PelviDor -> SpeechFiles.ttsPelvidorShoukuanChenggong
                    BuildFlavor.GuoTong -> SpeechFiles.ttsHLD
                })
            }
            /*请付款*/
            TYPE_CHARGE_START_MONEY ->{
                list.add(SpeechFiles.ttsQingFukuan)
                list.addAll(moneySpeech(money!!))
            }
            /*请付款*/
            TYPE_CHARGE_START_NO_MONEY ->{
                list.add(SpeechFiles.ttsQingFukuan)
            }
            /*顾客取消支付*/
            TYPE_CANCEL_PAY ->{
                list.add(SpeechFiles.ttsGukeQuxiaoZhifu)
            }
            /*退款成功*/
            TYPE_REFUND_SUCCESS_MONEY -> if (!BuildFlavor.PelviDor.ban) {
                list.add(SpeechFiles.ttsPelvidorTuikuanChenggong)
                list.addAll(moneySpeech(money!!))
            }
            /*退款成功*/
            TYPE_REFUND_SUCCESS_NO_MONEY -> if (!BuildFlavor.PelviDor.ban) {
                list.add(SpeechFiles.ttsPelvidorTuikuanChenggong)
            }
            /*会员余额支付*/
            TYPE_MEMBER_CHARGE->{
                list.add(SpeechFiles.ttsHuiyuanYuEZhifu)
                list.addAll(moneySpeech(money!!))
            }
            /*会员余额支付*/
            TYPE_MEMBER_CHARGE_NO_MONEY->{
                list.add(SpeechFiles.ttsHuiyuanYuEZhifu)
            }
            /*余额支付成功*/
            TYPE_MEMBER_CHARGE_SUCCESS ->{
                list.add(SpeechFiles.ttsHuiyuanYuEZhifuChenggong)
                list.addAll(moneySpeech(money!!))
            }
            /*余额支付成功*/
            TYPE_MEMBER_CHARGE_SUCCESS_NO_MONEY ->{
                list.add(SpeechFiles.ttsHuiyuanYuEZhifuChenggong)
            }
            /*分享支付*/
            TYPE_SHARE_PAY_SUCCESS -> {
                list.add(SpeechFiles.ttsSharePay)
                // This is the only type that tolerates a null amount; sharePaySuccessSpeech passes
                // null when isPlayAmount is false.
                if (money != null) {
                    list.addAll(moneySpeech(money))
                }
            }
        }
        return list
    }

    /**
     * The result follows the order of the characters, one clip per recognised character. For a
     * text such as "叁元" the list is [tts3, ttsYuan].
     */
    private fun moneySpeech(money: Long): ArrayList<Int> {
        val speech: ArrayList<Int> = ArrayList()
        val str: String = String2Voice.int2Money(money)
        Timber.i("money2Voice: $str")
        val cs = str.toCharArray()
        for (i in cs.indices) {
            // The character is turned into a String so it can be compared with the String fields
            // in the when.
            val item = "" + cs[i]
            when (item) {
                zero -> {
                    speech.add(SpeechFiles.tts0)
                }
                one ->{
                    speech.add(SpeechFiles.tts1)
                }
                two ->{
                    speech.add(SpeechFiles.tts2)
                }
                three ->{
                    speech.add(SpeechFiles.tts3)
                }
                four ->{
                    speech.add(SpeechFiles.tts4)
                }
                five ->{
                    speech.add(SpeechFiles.tts5)
                }
                six ->{
                    speech.add(SpeechFiles.tts6)
                }
                seven ->{
                    speech.add(SpeechFiles.tts7)
                }
                eight ->{
                    speech.add(SpeechFiles.tts8)
                }
                nine ->{
                    speech.add(SpeechFiles.tts9)
                }
                yuan ->{
                    speech.add(SpeechFiles.ttsYuan)
                }
                shi ->{
                    speech.add(SpeechFiles.ttsTen)
                }
                bai ->{
                    speech.add(SpeechFiles.ttsHundred)
                }
                qian ->{
                    speech.add(SpeechFiles.ttsThousand)
                }
                wan ->{
                    speech.add(SpeechFiles.ttsTenThousand)
                }
                // The yi character is matched but adds no clip, so it is skipped just like
                // unmatched characters.
                yi ->{

                }
                dot ->{
                    speech.add(SpeechFiles.ttsDot)
                }
                else ->{

                }
            }
        }
        return speech
    }

    //收款推送 例如：嘟嘟，【168】收款 3.50元。
    fun chargePushSpeech(speechText: String, isPlayAmount: Boolean): ArrayList<Int>{
        // The text is split on every "收款", and element 1 is what follows the first one. A text
        // without "收款" has no element 1 and throws an index exception.
        val text = speechText.split("收款".toRegex()).dropLastWhile { it.isEmpty() }
        // trim drops leading and trailing characters up to the space code, then the substring
        // removes exactly one trailing character. For "【168】收款 3.50元" this gives "3.50".
        var amount = text.toTypedArray()[1].trim { it <= ' ' }
        amount = amount.substring(0, amount.length -1)
        // If yuan2fen returns null, the !! throws a NullPointerException.
        return if (isPlayAmount) money2Voice(TYPE_CHARGE_SUCCESS_MONEY, yuan2fen(amount)!!.toLong()) else
            money2Voice(TYPE_CHARGE_SUCCESS_NO_MONEY, null)
    }

    //收款成功
    fun chargeSuccessSpeech(fen: String, isPlayAmount: Boolean): ArrayList<Int>{
        // fen must be a plain integer string; anything else makes toLong throw a
        // NumberFormatException.
        return if (isPlayAmount) money2Voice(TYPE_CHARGE_SUCCESS_MONEY, fen.toLong()) else
            money2Voice(TYPE_CHARGE_SUCCESS_NO_MONEY, null)
    }

    //分享支付成功
    fun sharePaySuccessSpeech(fen: String, isPlayAmount: Boolean): ArrayList<Int>{
        // Both branches use the same type code; only the null amount stops the amount clips.
        return if (isPlayAmount) money2Voice(TYPE_SHARE_PAY_SUCCESS, fen.toLong())
        else money2Voice(TYPE_SHARE_PAY_SUCCESS, null)
    }
    //线下订单
    fun offlineOrderSpeech(): ArrayList<Int>{
        // This list is built directly, bypassing money2Voice, so it always holds exactly one clip.
        val list: ArrayList<Int> = ArrayList()
        list.add(SpeechFiles.ttsOfflineOrder)
        return list
    }

    //下单
    fun chargeStartSpeech(yuan: String, isPlayAmount: Boolean): ArrayList<Int>{
        // The amount arrives in yuan and is converted by yuan2fen before reaching moneySpeech. A
        // null conversion throws at the !!.
        return if (isPlayAmount) money2Voice(TYPE_CHARGE_START_MONEY, yuan2fen(yuan)!!.toLong()) else
            money2Voice(TYPE_CHARGE_START_NO_MONEY, null)
    }

    //取消支付
    fun cancelPaySpeech(): ArrayList<Int>{
        // No amount is ever voiced for a cancellation.
        return money2Voice(TYPE_CANCEL_PAY, null)
    }

    //退款成功
    fun refundSuccessSpeech(fen: String, isPlayAmount: Boolean): ArrayList<Int>{
        return if (isPlayAmount) money2Voice(TYPE_REFUND_SUCCESS_MONEY, fen.toLong()) else
            money2Voice(TYPE_REFUND_SUCCESS_NO_MONEY, null)
    }

    //会员余额支付开始
    fun memberChargeStartSpeech(yuan: String, isPlayAmount: Boolean): ArrayList<Int>{
        // As in chargeStartSpeech, the yuan string is converted with yuan2fen and a null result
        // throws.
        return if (isPlayAmount) money2Voice(TYPE_MEMBER_CHARGE, yuan2fen(yuan)!!.toLong()) else
            money2Voice(TYPE_MEMBER_CHARGE_NO_MONEY, null)
    }
    //会员余额支付成功
    fun memberChargeSuccessSpeech(fen: String, isPlayAmount: Boolean): ArrayList<Int>{
        return if (isPlayAmount) money2Voice(TYPE_MEMBER_CHARGE_SUCCESS, fen.toLong())
        else money2Voice(TYPE_MEMBER_CHARGE_SUCCESS_NO_MONEY, null)
    }

    /**
     * These codes are matched only by the private money2Voice. Each MONEY/NO_MONEY pair shares a
     * prompt clip and differs only in whether amount clips follow.
     */
    companion object {
        /*收款成功语音*/
        const val TYPE_CHARGE_SUCCESS_MONEY = 1
        const val TYPE_CHARGE_SUCCESS_NO_MONEY = 2

        /*下单*/
        const val TYPE_CHARGE_START_MONEY = 3
        const val TYPE_CHARGE_START_NO_MONEY = 4

        /*取消支付*/
        const val TYPE_CANCEL_PAY = 5

        /*退款成功*/
        const val TYPE_REFUND_SUCCESS_MONEY = 6
        const val TYPE_REFUND_SUCCESS_NO_MONEY = 7

        /*会员支付*/
        const val TYPE_MEMBER_CHARGE = 8
        const val TYPE_MEMBER_CHARGE_NO_MONEY = 9

        /*会员余额支付成功*/
        const val TYPE_MEMBER_CHARGE_SUCCESS = 10
        const val TYPE_MEMBER_CHARGE_SUCCESS_NO_MONEY = 11

        /*分享支付完成*/
        const val TYPE_SHARE_PAY_SUCCESS = 12

    }
}
