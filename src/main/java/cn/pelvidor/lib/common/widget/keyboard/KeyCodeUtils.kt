/*
 * Defines the keys of an on-screen numeric keyboard: two ready-made layouts and a lookup from key
 * label to key. Each KeyItemEntity pairs a code with display text and a flag that chooses which of
 * the two is entered. Two negative custom codes stand for actions that have no KeyEvent code.
 */
package cn.pelvidor.lib.common.widget.keyboard

import android.view.KeyEvent

/**
 * Keyboard的code工具类
 * 提供了一些简洁的值，以及容易识别的key
 */
object KeyCodeUtils {
    /**
     * 清空所有键
     */
    const val KEYCODE_CLEAN_ALL = -20000

    /**
     * 确认
     */
    const val KEYCODE_CONFIRM = -10001

    /**
     * Builds a new 16-entry list, in groups of four: 1 2 3 delete, 4 5 6 clear-all, 7 8 9 blank,
     * 00 0 . blank. Entries with code -1 have useCode false, so only their text counts: empty for
     * the blank cells and "00" for the double-zero key.
     */
    fun key15Items(): List<KeyItemEntity> = listOf(
        KeyItemEntity(KeyEvent.KEYCODE_1, "1", true),
        KeyItemEntity(KeyEvent.KEYCODE_2, "2", true),
        KeyItemEntity(KeyEvent.KEYCODE_3, "3", true),
        KeyItemEntity(KeyEvent.KEYCODE_DEL, "\u232B", true), // 删除一个字符
        KeyItemEntity(KeyEvent.KEYCODE_4, "4", true),
        KeyItemEntity(KeyEvent.KEYCODE_5, "5", true),
        KeyItemEntity(KeyEvent.KEYCODE_6, "6", true),
        KeyItemEntity(KEYCODE_CLEAN_ALL, "清空", false), // 清空所有输入框
        KeyItemEntity(KeyEvent.KEYCODE_7, "7", true),
        KeyItemEntity(KeyEvent.KEYCODE_8, "8", true),
        KeyItemEntity(KeyEvent.KEYCODE_9, "9", true),
        KeyItemEntity(-1, "", false),
        KeyItemEntity(-1, "00", false),
        KeyItemEntity(KeyEvent.KEYCODE_0, "0", true),
        KeyItemEntity(KeyEvent.KEYCODE_PERIOD, ".", true),
        KeyItemEntity(-1, "", false)
    )

    /**
     * Builds a new 12-entry list in groups of three, ending with . 0 delete; every key here is
     * entered by its code.
     */
    fun key12Items(): List<KeyItemEntity> = listOf(
        KeyItemEntity(KeyEvent.KEYCODE_1, "1", true),
        KeyItemEntity(KeyEvent.KEYCODE_2, "2", true),
        KeyItemEntity(KeyEvent.KEYCODE_3, "3", true),
        KeyItemEntity(KeyEvent.KEYCODE_4, "4", true),
        KeyItemEntity(KeyEvent.KEYCODE_5, "5", true),
        KeyItemEntity(KeyEvent.KEYCODE_6, "6", true),
        KeyItemEntity(KeyEvent.KEYCODE_7, "7", true),
        KeyItemEntity(KeyEvent.KEYCODE_8, "8", true),
        KeyItemEntity(KeyEvent.KEYCODE_9, "9", true),
        KeyItemEntity(KeyEvent.KEYCODE_PERIOD, ".", true),
        KeyItemEntity(KeyEvent.KEYCODE_0, "0", true),
        KeyItemEntity(KeyEvent.KEYCODE_DEL, "\u232B", true)
    )

    /**
     * 按键文字到按键的映射
     */
    val keyItems = hashMapOf<String, KeyItemEntity>().apply {
        put("1", KeyItemEntity(KeyEvent.KEYCODE_1, "1", true))
        put("2", KeyItemEntity(KeyEvent.KEYCODE_2, "2", true))
        put("3", KeyItemEntity(KeyEvent.KEYCODE_3, "3", true))
        put("4", KeyItemEntity(KeyEvent.KEYCODE_4, "4", true))
        put("5", KeyItemEntity(KeyEvent.KEYCODE_5, "5", true))
        put("6", KeyItemEntity(KeyEvent.KEYCODE_6, "6", true))
        put("7", KeyItemEntity(KeyEvent.KEYCODE_7, "7", true))
        put("8", KeyItemEntity(KeyEvent.KEYCODE_8, "8", true))
        put("9", KeyItemEntity(KeyEvent.KEYCODE_9, "9", true))
        put(".", KeyItemEntity(KeyEvent.KEYCODE_9, ".", true))
        put("9", KeyItemEntity(KeyEvent.KEYCODE_9, "9", true))
        put("0", KeyItemEntity(KeyEvent.KEYCODE_0, "0", true))
        put("删除", KeyItemEntity(KeyEvent.KEYCODE_DEL, "DEL", true))
        put("确定", KeyItemEntity(KeyEvent.KEYCODE_ENTER, "OK", true))
        // Putting a label that is already present replaces its entry, so "." ends up mapped to
        // KEYCODE_PERIOD and "9" keeps a single entry.
        put(".", KeyItemEntity(KeyEvent.KEYCODE_PERIOD, ".", true))
        put("清空", KeyItemEntity(KEYCODE_CLEAN_ALL, "clean", false))
    }
}
