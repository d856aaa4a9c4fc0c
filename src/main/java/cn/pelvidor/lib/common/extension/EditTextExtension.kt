/*
 * Extension functions that add input behaviour to an EditText: IME action callbacks, text watchers
 * that correct amount and ranged decimal input, password visibility, bold-when-filled styling,
 * debounced search and a font loaded from assets. The amount and range watchers edit the same text
 * they watch, and each edit runs afterTextChanged again synchronously, so they stop the loop by
 * comparing with the last accepted text or by setting a flag. addSearchListener and
 * addEnterListener both set the view's single editor-action listener, so if both are used on one
 * view only the later one fires.
 */
package cn.pelvidor.lib.common.extension

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import cn.pelvidor.lib.common.utils.DecimalDigitsInputFilter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 搜索监听点击 + 限制单行输入
 */
fun EditText.addSearchListener(block: (String) -> Unit){
    // Single-line mode makes the Enter key send the IME action instead of inserting a newline.
    setSingleLine()
    imeOptions = EditorInfo.IME_ACTION_SEARCH
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            block.invoke(this@addSearchListener.text.toString())
        }
        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs after the callback.
        false
    }
}

/**
 * 监听软键盘回车点击
 * block 回调输入的内容
 */
fun EditText.addEnterListener(block:(String)->Unit){
    setSingleLine()
    // Same pattern as addSearchListener, but it reacts to the Done action.
    imeOptions = EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            block.invoke(this@addEnterListener.text.toString())
        }
        false
    }
}

/**
 * 金额容错处理
 * 输入前已有值，且输入框中只包含一个.
 * 若输入.则自动补0
 */
fun EditText.addAmountValidator(changeCallBack: (() -> Unit)? = null) {
    this.addTextChangedListener(object : TextWatcher {
        // Last accepted text; it starts empty and changes only when the text passes every check
        // below.
        private var current = "" // 记录当前文本

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            val s = editable.toString()
            // Each replace below runs this method again before it returns, and reverting to
            // current makes that nested call stop here, which ends the loop.
            if (s == current) return // 防止重复设置相同的文本

            // 处理开头的点
            if (s.startsWith(".")) {
                // ".5" becomes "0.5"; the nested call started by replace checks and records it, so
                // this call just returns.
                editable?.replace(0, 1, "0.") // 替换开头的点为 "0."
                return
            }

            // 检查和处理多余的点
            val sCount = s.count { it == '.' }
            // If current is "1.2" and a second dot is typed, "1.2." has two dots and is put back
            // to "1.2".
            if (sCount > 1) {
                // 如果有多于一个点，恢复为上一次的文本
                editable?.replace(0, editable.length, current)
                return
            }

            // 检查点后面是否只有两位数字
            if (s.contains(".") && s.substringAfter(".").length > 2) {
                // 如果点后面有超过两位数字，删除多余的位数
                editable?.replace(s.indexOf(".") + 3, editable.length, "")
                // The replace keeps the dot and two digits: in "1.234" the dot is at index 1, so
                // everything from index 4 is cut, leaving "1.23" for the nested call to accept.
                return
            }

            // 更新当前文本
            current = s
            // The callback fires only for accepted text, after current is updated.
            changeCallBack?.invoke()
        }
    })

}

/**
 * 利率输入控制
 */
fun EditText.addRangeInputValidator(
    min: BigDecimal = BigDecimal.ZERO, // 可接受的最小值
    max: BigDecimal = BigDecimal(100), // 可接受的最大值
    maxDecimalPlaces: Int = 1, // 输入框中键入的小数位数的最大数量
    onOutOfRange: ((BigDecimal?) -> Unit)? = null, // 当输入的值超出范围时的回调
    onValidInput: ((BigDecimal?) -> Unit)? = null // 当输入的值有效时的回调
) {
    // Copies the existing filters and appends DecimalDigitsInputFilter(3, maxDecimalPlaces), so
    // the earlier filters stay in place.
    val filters = this.filters.toMutableList()
    filters.add(DecimalDigitsInputFilter(3, maxDecimalPlaces))
    this.filters = filters.toTypedArray()

    this.addTextChangedListener(object : TextWatcher {
        private var isEditing = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // setText calls below run this watcher again synchronously; the flag makes that nested
            // call return at once, so corrected text is not checked a second time.
            if (isEditing) return
            isEditing = true

            val input = s.toString()

            // 检查输入是否为空
            if (input.isEmpty()) {
                // 没有有效输入时回调 null
                onValidInput?.invoke(null)
                isEditing = false
                return
            }

            // 检查输入是否只包含 "."
            if (input == ".") {
                // 只有小数点时不做处理
                isEditing = false
                // A lone "." is neither reported nor changed.
                return
            }

            // 检查输入是否只包含一个 "."
            val dotCount = input.count { it == '.' }
            // Text such as "12." waits for more digits with no callback.
            if (dotCount == 1 && input.length > 1 && input.endsWith(".")) {
                // 以唯一的小数点结尾时不做处理，等待继续输入
                isEditing = false
                return
            }

            // 特殊情况：输入以 '0' 开头，但后续输入的是非 '.' 字符
            if (input.startsWith("0") && input.length > 1 && input[1] != '.') {
                // 移除开头的 '0'
                val newInput = input.substring(1)

                // 更新 EditText 中的文本
                this@addRangeInputValidator.setText(newInput)
                // "05" becomes "5"; the cursor is put back at the end because setText moves it.
                this@addRangeInputValidator.setSelection(newInput.length)

                isEditing = false

                // 调用 onValidInput 回调，传入修正后的值
                onValidInput?.invoke(BigDecimal(newInput))
                // Returns before the min and max checks, so the corrected value is reported
                // without comparing it to the range.
                return
            }

            try {
                // Text that BigDecimal cannot parse goes to the catch below.
                val value = BigDecimal(input)
                // 首先，检查输入值是否在有效范围内
                if (value >= min && value <= max) {
                    // 检查输入值的小数位数
                    val scale = value.setScale(maxDecimalPlaces, RoundingMode.FLOOR)

                    onValidInput?.invoke(if (scale.compareTo(value)
                        != 0 && input.contains(".")) value else value)
                } else {
                    // onOutOfRange gets the typed value first; the text is then corrected only
                    // when the value is above max.
                    onOutOfRange?.invoke(value)

                    // 特殊情况，输入的值超过最大值，且输入比最大值更长
                    if (value > max) {
                        val maxString = max.toPlainString()
                        // With max 100, "100.5" is longer than "100" and starts with "10", so it
                        // is rebuilt from the integer part "100".
                        if (input.length > maxString.length && input.startsWith(maxString.substring(0, maxString.length - 1))) {
                            val maxIntegerPart = max.toBigInteger().toString()

                            if (input.startsWith(maxIntegerPart)) {
                                // 检查是否需要保留小数位数
                                val decimalPart = if (maxDecimalPlaces > 0 && input.length > maxIntegerPart.length && input[maxIntegerPart.length] == '.') {
                                    "." + input.substring(maxIntegerPart.length + 1).take(maxDecimalPlaces)
                                } else ""

                                // "100" plus ".5" gives "100.5", and take(3) cuts it to "100",
                                // which is not above max and becomes the new text.
                                val newInput = (maxIntegerPart + decimalPart).take(maxString.length)

                                val newValue = BigDecimal(newInput)
                                if (newValue <= max) {
                                    this@addRangeInputValidator.setText(newInput)
                                    this@addRangeInputValidator.setSelection(newInput.length)
                                } else {
                                    // 如果新的输入值仍然不在有效范围内，则将其设为最大值
                                    this@addRangeInputValidator.setText(maxString)
                                    this@addRangeInputValidator.setSelection(maxString.length)
                                }
                            } else {
                                this@addRangeInputValidator.setText(maxString)
                                this@addRangeInputValidator.setSelection(maxString.length)
                            }
                        } else if (value > max) {
                            // 如果输入的值超过了最大值，则将其设为最大值
                            this@addRangeInputValidator.setText(max.toPlainString())
                            // A value such as "200" is no longer than "100", so it is replaced by
                            // max directly.
                            this@addRangeInputValidator.setSelection(max.toPlainString().length)
                        }
                        // After any correction above max, the callback gets max, not the typed
                        // value; below min only the callback changes and the text stays.
                        onValidInput?.invoke(max)
                    } else if (value < min) {
                        // 如果输入的值低于最小值，则回调最小值
                        onValidInput?.invoke(min)
                    }

                }
            } catch (e: NumberFormatException) {
                // Unparseable text reports null as out of range and leaves the text as it is.
                onOutOfRange?.invoke(null)
            }finally {
                // Clears the flag on every path through the try, including after an exception.
                isEditing = false
            }
        }
    })

    // 在输入域失去焦点时，检查输入的值
    this.setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            // When focus is lost, the text is clamped and trimmed to maxDecimalPlaces.
            val input = this.text.toString()
            if (input.isNotEmpty()) {
                try {
                    val value = BigDecimal(input)
                    // Set when the value was clamped to max or min, which forces the text to be
                    // rewritten below.
                    var isLimit50 = false
                    // 首先，检查输入值是否为有效的整数或小数
                    // 然后，检查输入值是否在有效范围内
                    val adjustedValue = when {
                        value > max -> {
                            isLimit50 = true
                            max
                        }
                        value < min -> {
                            isLimit50 = true
                            min
                        }
                        else -> value
                    }
                    // 检查调整后的值的小数位数
                    val scale = adjustedValue.setScale(maxDecimalPlaces, RoundingMode.FLOOR)

                    // 更新输入域的值，并移除可能的 '.0'
                    val adjustedValueStr = scale.toPlainString()
                    // The text stays as it is only if it already has at most maxDecimalPlaces
                    // decimals, was not clamped and does not end with ".".
                    if (scale.compareTo(adjustedValue) == 0 && !isLimit50 && !input.endsWith(".")) {
                        // 特殊情况：输入以 '0' 开头，但后续输入的是非 '.' 字符
                        if (input.startsWith("0") && input.length > 1 && input[1] != '.') {
                            // 移除开头的 '0'
                            val newInput = adjustedValue.toPlainString()
                            // With input "05", BigDecimal gives 5 and the text becomes "5".
                            this@addRangeInputValidator.setText(newInput.removeSuffix(".0"))
                            onValidInput?.invoke(adjustedValue)
                        } else {
                            onValidInput?.invoke(adjustedValue)
                        }
                    } else {
                        // "150" becomes 100.0 and then "100"; "12.34" becomes "12.3"; "12."
                        // becomes "12". The flag is clear here, so this setText also runs the
                        // watcher above.
                        this@addRangeInputValidator.setText(adjustedValueStr.removeSuffix(".0"))
                        // Reports the scaled value, such as 100.0, not the raw input.
                        onValidInput?.invoke(scale)
                    }
                } catch (e: NumberFormatException) {
                    // 如果输入的不是有效的数字，则清空输入域
                    this.setText("")
                    // Text that cannot be parsed is cleared and reported as null.
                    onValidInput?.invoke(null)
                }
            } else {
                // 输入域为空时回调 null
                onValidInput?.invoke(null)
            }
        }
    }
}


/**
 * 设置光标位置到尾部
 */
fun EditText.setSelectionToEnd(){
    // Puts the cursor after the last character.
    this.setSelection(this.text.length)
}

/**
 * 设置EditText内容
 * 且光标位置到尾部
 */
fun EditText.setTextEnd(text: String){
    this.setText(text)
    // Reads back the view's own text, because input filters can make it differ from the argument.
    this.setSelection(this.text.length)
}

/**
 * EditText密码是否可见
 * 切换光标到尾部
 */
fun EditText.passwordVisible(visible: Boolean, selectToEnd: Boolean = true) {
    // HideReturnsTransformationMethod shows the characters, and PasswordTransformationMethod masks
    // them.
    transformationMethod = if (visible) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }

    if (selectToEnd) {
        // Changing the transformation method can move the cursor, so it is put back at the end
        // unless the caller opts out.
        this.setSelectionToEnd()
    }

}

/**
 * EditText金额过滤
 */
fun Editable?.filterMoney(maxMoney: Int = 1000000) {
    // 首位为 '.' 时拼接0.
    if (this?.indexOf(".") == 0) this?.insert(0, "0")

    // 首位为 '0' 且第二位不是 '.' 时删除首位的 '0'
    if (this?.indexOf("0") == 0 && this.length >= 2) {
        // "05" becomes "5" and "00" becomes "0", while "0.5" is kept.
        if (this.toString()[1].toString() != ".") this.delete(0, 1)
    }

    // 若不是数字，则不做处理
    this.toString().toBigDecimalOrNull() ?: let { return }

    // 判断小数点后是否两位
    if (this?.contains(".") == true
        && this.toString().run {
            // In "1.234", length 5 minus 3 is 2, which is greater than the dot index 1, so the
            // last character is deleted, giving "1.23".
            length - 3 > lastIndexOf(".")
        }
        // 判断是否达到最大值
        || BigDecimal(if (this.isNullOrEmpty()) {
            "0"
        } else {
            // Text at or above maxMoney also loses its last character, so the default maxMoney
            // turns "1000000" into "100000"; each call removes only one character.
            this.toString()
        }).compareTo(BigDecimal(maxMoney)) >= 0
    ) {
        // 删除本次输入
        this?.delete(this.length - 1, this.length)
    }
}

fun EditText.textStr(): String {
    // Leading and trailing whitespace is dropped from the returned string, not from the view.
    return this.text.toString().trim()
}

/**
 * 输入框有值时字体显示为Bold样式
 * 输入框无值（显示hint）时字体为常规normal样式
 */
fun EditText.hintNormalAndInputBold(){
    // The closure remembers the current style, so the typeface changes only when the text goes
    // from empty to non-empty or back.
    var isBold = false
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            val isNoneEmpty = (editable?.length ?: 0) > 0
            if(isNoneEmpty == isBold) return
            isBold = isNoneEmpty
            //输入的值发生变化 重新设置字体
            this@hintNormalAndInputBold.setTypeface(null,
                if (isNoneEmpty) Typeface.BOLD else Typeface.NORMAL)
        }
    })
}

/**
 * 搜索输入框，防抖
 */
fun EditText.debounceSearch(
    coroutineScope: CoroutineScope,
    delayMillis: Long = 500L,
    onSearch: (String) -> Unit
) {
    // 使用 callbackFlow 创建一个 Flow，当编辑框的文本改变时，就发送新的文本
    val flow: Flow<String> = callbackFlow {
        // 使用一个 TextWatcher 来监听编辑框的文本变化
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // trySend does not suspend, so it can run inside the platform callback; awaitClose
                // removes the watcher once coroutineScope cancels the collection.
                trySend(s.toString())
            }
        }
        //添加 TextWatcher 到编辑框
        this@debounceSearch.addTextChangedListener(watcher)

        // 当 Flow 结束时，移除该 TextWatcher
        awaitClose { this@debounceSearch.removeTextChangedListener(watcher) }
    }

    // 在协程作用域内，对 Flow 进行操作
    flow.debounce(delayMillis) // 设置防抖延迟时间
        .distinctUntilChanged() // 避免重复值
        .onEach { text ->
            // 在 delayMillis 时间内如果没有新的值，就会执行这个 block
            if (text.isNotEmpty()) {
                // Text is sent only after delayMillis with no new change; distinctUntilChanged
                // also counts empty text, so typing "a", clearing it and typing "a" again searches
                // twice.
                onSearch(text)
            }
        }
        .launchIn(coroutineScope)
}


/**
 * 设置 OPPOSans最大的字重 H 即粗体
 */
fun EditText.getOPPOSansStyle(): EditText{
    // Loads a new Typeface from the bundled font file on every call and returns the same EditText
    // so calls can be chained.
    this.typeface = Typeface.createFromAsset(this.context.assets, "fonts/OPPOSans-H-2-subfont.ttf")
    return this
}
