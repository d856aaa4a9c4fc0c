/*
 * Events for BaseViewModel.sendEvent: a success, four singleton markers, and a tagged custom event
 * with an optional payload.
 */
package cn.pelvidor.lib.base

open class FlowEvent{
    data class Success(val message: String? = null): FlowEvent()
    object NetMore: FlowEvent()
    object NetEnd: FlowEvent()

    object NetFail: FlowEvent()

    object NetEmpty: FlowEvent()

    data class Custom(val tag: String, val payload: Any? = null): FlowEvent()
}
