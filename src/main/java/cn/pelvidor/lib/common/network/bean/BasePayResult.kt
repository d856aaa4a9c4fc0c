/*
 * Holds the fields of a payment response and decides whether that payment has reached a final
 * state. The paying and paySuccess checks read the return_code and result_code inherited from
 * SaasBaseRes. The isFinalState checks read trade_state, or the age of a given pay time when
 * trade_state is absent.
 */
package cn.pelvidor.lib.common.network.bean

import cn.pelvidor.lib.common.network.SaasBaseRes
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import java.util.Date

//支付结果
open class BasePayResult(
        var pay_type : String? = null,//  支付类型
        var total_fee: String? = null, //  总金额 订单总金额
        val buyer_pay_fee: String? = null,
        var receipt_fee : String? = null ,// 实收金额
        val platform_discount_fee: String? = null,
        val merchant_discount_fee: String? = null,
        val merchant_name: String? = null,// 商户名称
        val merchant_no: String?  = null,// 商户号
        val terminal_id: String? = null,// 终端ID
        var terminal_trace: String? = null,// 终端流水号

        var terminal_time: String? = null,// 	设备生成时间
        var out_trade_no: String?  = null,// 平台订单号
        val channel_trade_no: String? = null,// 渠道交易订单号
        val channel_order_no: String? = null, //  通道订单号
        var end_time: String? = null,// 支付完成时间
        val bank_type: String?= null,// 	付款银行
        val device_no: String? = null,// 设备号
        val attach: String? = null,// 附加数据
        val order_body: String? = null,// 	商品描述
        val user_id: String? = null,// 用户id
        val trade_state: String? = null, //  支付状态
): SaasBaseRes(){
    /**
     * Any other pair of codes, including null values, gives false.
     */
    fun paying(): Boolean {
        return return_code=="01"&&result_code=="03"
    }

    fun paySuccess(): Boolean {
        return return_code=="01"&&result_code=="01"
    }

    /**
     * Only a null trade_state triggers the time rule. Cutoff is now minus 604800 seconds
     * (60*60*24*7). A payTime that fails to parse with the pattern gives a null date and so false.
     */
    fun isFinalState(payTime:String,pattern:String = "yyyyMMddHHmmss") :Boolean{
        val isFinal = if (trade_state == null){
            //无支付状态时，支付时间早于7天前视为已结束
            val date: Date? = TimeUtils.string2Date(payTime, pattern)
            val cal: Calendar = Calendar.getInstance() // 当前日期
            cal.add(Calendar.SECOND, -(60*60*24*7))
            date != null && date.compareTo(cal.time) < 0
        }else{
            isFinalState()
        }
        return isFinal
    }

    /**
     * A null trade_state maps to "NULL", which is not in the array, so it gives false. Comparison
     * is case-sensitive, so "success" is not final.
     */
    fun isFinalState() :Boolean{
        val finalStateArray = arrayOf( "SUCCESS", "REFUND",
            "CLOSED", "REVOKED", "PAYERROR")
        return  (trade_state?:"NULL") in finalStateArray
    }

}
