/*
 * Reply holder whose nullable fields can be read from outside but set only inside.
 */
package cn.pelvidor.lib.base

open class BaseResponse4 {
    var message: String? = null
        private set
    var success: Boolean? = null
        private set
    var trace_no: Int? = null
        private set
}
