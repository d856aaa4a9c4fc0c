/*
 * Single entry point through which keypad key entries reach a receiver.
 */
package cn.pelvidor.lib.common.widget.keyboard

interface KeyBoardEvent {
    fun sendEvent(itemEnity: KeyItemEntity)
}
