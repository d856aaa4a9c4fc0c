/*
 * Holds one keyboard key: its code, its display text, and which of the two drives input.
 */
package cn.pelvidor.lib.common.widget.keyboard

data class KeyItemEntity(
        val code: Int,
        val key: String = "",
        /**
         * 是否使用code值输入
         * 如果[useCode]为false则使用[key]输入
         */
        val useCode: Boolean,
)
