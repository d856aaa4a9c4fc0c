/*
 * Base for response beans. All three status checks require return_code '01' and then tell
 * result_code '01', '02' and '03' apart. Any other combination, including nulls, makes all three
 * false.
 */
package cn.pelvidor.lib.common.network

open class SaasBaseRes(

    var return_msg: String? = null,

    /**
     * 01: 成功
     */
    var return_code: String? = null,

    /**
     * 01: 成功
     * 02: 失败
     * 03: 支付中
     */
    var result_code: String? = null,

    ) {

    fun isSuccess(): Boolean {
        return return_code == "01" && result_code == "01"
    }

    fun isFail(): Boolean {
        return return_code == "01" && result_code == "02"
    }

    fun isPaying(): Boolean {
        return return_code == "01" && result_code == "03"
    }

    /**
     * Falls back to '未知错误' followed by result_code, for example '未知错误02', or '未知错误null' when
     * result_code is null too.
     */
    fun errorMsg(): String {
        return return_msg?.let {
            return it
        } ?: kotlin.run {
            return "未知错误$result_code"
        }
    }

    fun fail(msg: String) {
        return_msg = msg
    }
}
