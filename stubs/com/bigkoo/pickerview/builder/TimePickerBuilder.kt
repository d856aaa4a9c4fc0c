// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: picks a date with the platform DatePickerDialog.
package com.bigkoo.pickerview.builder

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import java.util.Calendar
import java.util.Date

class TimePickerBuilder(private val context: Context, private val listener: (Date, View?) -> Unit) {
    private var date: Calendar = Calendar.getInstance()
    private var cancelText: String? = null
    private var submitText: String? = null
    /**
     * setType and setCancelColor are ignored here, so the dialog always picks year, month and day.
     * In Android-PickerView they choose the shown columns and the cancel button color.
     */
    fun setType(type: BooleanArray) = this
    fun setDate(calendar: Calendar) = apply { date = calendar }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setSubmitText(text: String) = apply { submitText = text }
    fun setCancelColor(color: Int) = this
    fun build() = TimePickerView(this)

    class TimePickerView(private val b: TimePickerBuilder) {
        val dialog: DatePickerDialog = DatePickerDialog(b.context, { _, y, m, d ->
            b.listener(Calendar.getInstance().apply { set(y, m, d) }.time, null)
        }, b.date.get(Calendar.YEAR), b.date.get(Calendar.MONTH), b.date.get(Calendar.DAY_OF_MONTH)).apply {
            b.submitText?.let { setButton(DatePickerDialog.BUTTON_POSITIVE, it, this) }
            b.cancelText?.let { setButton(DatePickerDialog.BUTTON_NEGATIVE, it, this) }
        }
        fun show() = dialog.show()
    }
}
