/*
 * A constraint layout base that passes key presses to a list of registered listeners: bind methods
 * replace the list, add and remove change it, and sendBordEvents delivers each entity to every
 * listener.
 */
package cn.pelvidor.lib.common.widget.keyboard

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

open class BaseKeyBoardView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context,attrs) {

    private val keyBoardEvent=mutableListOf<KeyBoardEvent>()

    fun sendBordEvents(itemEnity: KeyItemEntity?){
        // Null entities are dropped, and so are entities whose code is -1 while useCode is set.
        if(itemEnity!=null&&(itemEnity.code!=-1||!itemEnity.useCode)){
            // Iterating over a copy lets listeners add or remove themselves during delivery.
            for (event in keyBoardEvent.toList()) {
                event.sendEvent(itemEnity)
            }
        }
    }

    fun bindInputViews(vararg events: KeyBoardEvent) {
        keyBoardEvent.clear()
        keyBoardEvent.addAll(events.toList())
    }

    fun bindInputView(event: KeyBoardEvent) {
        keyBoardEvent.clear()
        keyBoardEvent.add(event)
    }

    fun addInputViewEvent(event: KeyBoardEvent) {
        if (!keyBoardEvent.contains(event)) {
            keyBoardEvent.add(event)
        }
    }

    fun removeInputViewEvent(event: KeyBoardEvent) {
        keyBoardEvent.remove(event)
    }

    fun clearInputViewEvents() {
        keyBoardEvent.clear()
    }
}
