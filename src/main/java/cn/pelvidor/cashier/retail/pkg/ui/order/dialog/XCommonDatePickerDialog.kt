/*
 * Shows a bottom-anchored picker of year, month and day wheels, plus hour and minute wheels unless
 * the type is YMD, and returns the chosen value as formatted text through callback. loadData fills
 * the wheels from the arguments, and initView wires the wheels, tabs and buttons. Every wheel
 * change goes through onSelect, which updates the shared mCurrent fields and rewrites the text of
 * whichever start or end tab is selected. In single mode confirm returns one string. In range mode
 * confirm collects both tabs, moves to a tab that is still unset, and refuses an end earlier than
 * the start.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.dialog

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentXPickerBinding
import cn.pelvidor.cashier.retail.pkg.ext.bindBiggerClick
import cn.pelvidor.cashier.retail.pkg.view.date.MPickerView
import cn.pelvidor.cashier.retail.pkg.view.date.toConversion
import cn.pelvidor.cashier.retail.pkg.view.date.ymdToConversion
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.asArgs
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.strDayDD
import cn.pelvidor.lib.common.extension.strMonthHorizontalLine
import cn.pelvidor.lib.common.extension.strMonthMM
import cn.pelvidor.lib.common.extension.strYearYYYY
import cn.pelvidor.lib.common.extension.toast
import cn.pelvidor.lib.common.extension.value
import cn.pelvidor.lib.common.utils.DateUtil
import com.blankj.utilcode.util.ColorUtils
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The dialog listens to all five wheels itself; build it with newInstance so that the arguments
 * hold its data.
 */
class XCommonDatePickerDialog : BaseBindingDialogFragment<FragmentXPickerBinding>(), MPickerView.OnSelectListener {

    /**
     * Read through the args delegate from the arguments that newInstance writes.
     */
    private val dialogData: TimePickerDialogData by args()
    /**
     * Selection state shared by onSelect, the tab clicks and confirm. Month runs 1 to 12, and hour
     * 0 to 23, because the wheel entry 00 parses to 0.
     */
    private var mCurrentYear = 0
    private var mCurrentMonth = 0
    private var mCurrentDay = 0
    private var mCurrentHour = 0
    private var mCurrentMinute = 0
    /**
     * Receives (start, end) in range mode and (value, "") in single mode. If it is unset, the
     * choice is dropped but the dialog still closes.
     */
    var callback: ((Pair<String, String>) -> Unit)? = null

    override fun height() = getDimenDp(400)

    override fun initView() {
        binding.year.setText("年")
        binding.month.setText("月")
        binding.day.setText("日")
        binding.hour.setText("时")
        binding.minute.setText("分")
        binding.year.setOnSelectListener(this)
        binding.month.setOnSelectListener(this)
        binding.day.setOnSelectListener(this)
        binding.hour.setOnSelectListener(this)
        binding.minute.setOnSelectListener(this)
        binding.ivClose.alphaWhenPress()
        binding.ivClose.setOnClickListener { this.dismissAllowingStateLoss() }
        // The start tab begins selected, so the first wheel changes and the first confirm apply to
        // the start.
        binding.tvStart.isSelected = true
        // Tapping a tab makes it current and moves the wheels to the time in its text. Empty text
        // leaves the wheels where they are.
        binding.tvStart.bindBiggerClick().setOnClickListener {
            lastStep()
            if (binding.tvStart.text.toString().isNotEmpty()) {
                val date = when (dialogData.timeType) {
                    // The pattern follows timeType so that it matches the text that
                    // updateStartTime and updateEndTime wrote.
                    DialogTimeType.YMDHM -> DateUtil.strToDate("yyyy-MM-dd HH:mm", binding.tvStart.text.toString())
                    else -> DateUtil.strToDate("yyyy-MM-dd", binding.tvStart.text.toString())
                }
                updatePickerTime(date)
            }
        }
        binding.tvEnd.bindBiggerClick().setOnClickListener {
            nextStep()
            if (binding.tvEnd.text.toString().isNotEmpty()) {
                val date = when (dialogData.timeType) {
                    DialogTimeType.YMDHM -> DateUtil.strToDate("yyyy-MM-dd HH:mm", binding.tvEnd.text.toString())
                    else -> DateUtil.strToDate("yyyy-MM-dd", binding.tvEnd.text.toString())
                }
                updatePickerTime(date)
            }
        }
        binding.tvConfirm.alphaWhenPress()
        binding.tvConfirm.setOnClickListenerFilterFast {
            // Single mode skips the tabs and formats the wheel state directly. For example, month
            // 3, day 7, hour 9 and minute 5 give "-03-07 09:05" after the year, or only "-03-07"
            // for YMD.
            if (dialogData.isSingle) {
                val result = when (dialogData.timeType) {
                    DialogTimeType.YMD -> "$mCurrentYear-${append0(mCurrentMonth)}-${append0(mCurrentDay)}"
                    else -> "$mCurrentYear-${append0(mCurrentMonth)}-${append0(mCurrentDay)} ${append0(mCurrentHour)}:${
                        append0(
                            mCurrentMinute
                        )
                    }"
                }
                callback?.invoke(Pair(result, ""))
                dismissAllowingStateLoss()
                return@setOnClickListenerFilterFast
            }

            // The tags hold each side's last stored value. The selected side is refreshed from the
            // wheels first. If the other side is still null, the dialog switches to that side
            // instead of finishing, so both sides must be set.
            var start = binding.tvStart.tag as? String
            var end = binding.tvEnd.tag as? String
            if (binding.tvStart.isSelected) {
                start = updateStartTime()
                if (end == null) {
                    nextStep()
                    return@setOnClickListenerFilterFast
                }
            } else {
                end = updateEndTime()
                if (start == null) {
                    lastStep()
                    return@setOnClickListenerFilterFast
                }
            }
            // Both sides go through the same conversion for the type, and the results are
            // compared. An end before the start shows a toast and keeps the dialog open; equal
            // values pass.
            val startConversion = when (dialogData.timeType) {
                DialogTimeType.YMD -> start.ymdToConversion()
                else -> start.toConversion()
            }
            val endConversion = when (dialogData.timeType) {
                DialogTimeType.YMD -> end.ymdToConversion()
                else -> end.toConversion()
            }
            if (endConversion < startConversion) {
                "结束时间不能小于开始时间".toast()
                return@setOnClickListenerFilterFast
            }
            binding.tvEnd.text = end
            logE("start: $start --- end: $end")
            callback?.invoke(Pair(start, end))
            dismissAllowingStateLoss()
        }
    }

    /**
     * Makes the start tab current: its text and label take the main colour while the end tab is
     * greyed. onSelect and confirm read isSelected to decide which side to write.
     */
    private fun lastStep() {
        binding.tvEnd.isSelected = false
        binding.tvStart.isSelected = true

        binding.tvEnd.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_999999))
        binding.label2.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_999999))
        binding.tvStart.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
        binding.label.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
    }

    /**
     * Mirror of lastStep that makes the end tab current.
     */
    private fun nextStep() {
        binding.tvStart.isSelected = false
        binding.tvEnd.isSelected = true

        binding.tvStart.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_999999))
        binding.label.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_999999))
        binding.tvEnd.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
        binding.label2.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
    }

    /**
     * Formats the wheel state as yyyy-MM-dd for YMD and as yyyy-MM-dd HH:mm otherwise. It shows
     * the result on the start tab, stores it with value, and returns it to confirm.
     */
    private fun updateStartTime(): String {
        val str = when (dialogData.timeType) {
            DialogTimeType.YMD -> "$mCurrentYear-${append0(mCurrentMonth)}-${append0(mCurrentDay)}"
            else -> "$mCurrentYear-${append0(mCurrentMonth)}-${append0(mCurrentDay)} ${append0(mCurrentHour)}:${
                append0(
                    mCurrentMinute
                )
            }"
        }
        binding.tvStart.text = str
        binding.tvStart.value(str)
        return str
    }

    /**
     * Same formatting as updateStartTime, written to the end tab.
     */
    private fun updateEndTime(): String {
        val str = when (dialogData.timeType) {
            DialogTimeType.YMD -> "$mCurrentYear-${append0(mCurrentMonth)}-${append0(mCurrentDay)}"
            else -> "$mCurrentYear-${append0(mCurrentMonth)}-${append0(mCurrentDay)} ${append0(mCurrentHour)}:${
                append0(
                    mCurrentMinute
                )
            }"
        }
        binding.tvEnd.text = str
        binding.tvEnd.value(str)
        return str
    }

    @SuppressLint("SetTextI18n")
    private fun updatePickerTime(date: Date) {
        // Loads a parsed tab time into the wheels. updateDay runs after the month is set so that
        // the day list matches the new month before the day is applied. Hour and minute are moved
        // only when the type is YMDHM.
        mCurrentYear = date.strYearYYYY().toInt()
        mCurrentMonth = date.strMonthMM().toInt()
        mCurrentDay = date.strDayDD().toInt()
        binding.year.setDefaultValue(mCurrentYear.toString())
        binding.month.setDefaultValue(mCurrentMonth.toString(), "month", "-1")
        updateDay(mCurrentYear, mCurrentMonth)
        if (dialogData.timeType == DialogTimeType.YMDHM) {
            mCurrentHour = date.hours
            mCurrentMinute = date.minutes
            binding.hour.setDefaultValue(mCurrentHour.toString(), "hour_12", "24")
            binding.minute.setDefaultValue(mCurrentMinute.toString(), "minute", "60")
        }
    }

    /**
     * 分别对年月日时分赋值
     */
    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // The year wheel spans the current year minus 100 to the current year plus 5. For a
        // current year Y, that is Y-100 to Y+5, which is 106 entries.
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR] + 5
        val min = calendar[Calendar.YEAR] - 100
        val rangeYears = mutableListOf<String>()
        val rangeMonths = mutableListOf<String>()
        val rangeHours = mutableListOf<String>()
        val rangeMins = mutableListOf<String>()
        // Parses defaultDate with the pattern for the type. A missing value or a parse failure
        // gives null, and every field below then falls back to now.
        val defaultCalender = try {
            val format = if (dialogData.timeType == DialogTimeType.YMD) SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ) else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            dialogData.defaultDate?.let {
                val date = format.parse(it)
                Calendar.getInstance().apply {
                    time = date
                }
            }
        } catch (e: Exception) {
            null
        }
        for (i in min..year) {
            rangeYears.add(i.toString())
        }
        mCurrentYear = defaultCalender?.get(Calendar.YEAR) ?: calendar[Calendar.YEAR]
        binding.year.setData(rangeYears)
        binding.year.setDefaultValue(mCurrentYear.toString())
        for (i in 1..12) {
            if (i < 10) {
                rangeMonths.add("0$i")
            } else {
                rangeMonths.add("$i")
            }
        }
        // Calendar months count from 0, so adding 1 gives the 1 to 12 range used by the wheel and
        // by the formatting.
        mCurrentMonth = (defaultCalender?.get(Calendar.MONTH) ?: calendar[Calendar.MONTH]) + 1
        binding.month.setData(rangeMonths)
        binding.month.setDefaultValue(mCurrentMonth.toString(), "month", "-1")
        mCurrentDay = defaultCalender?.get(Calendar.DAY_OF_MONTH) ?: calendar[Calendar.DAY_OF_MONTH]
        updateDay(mCurrentYear, mCurrentMonth)
        // Any type other than YMD, including null, shows the hour and minute wheels.
        if (dialogData.timeType != DialogTimeType.YMD) {
            binding.hour.show()
            binding.minute.show()
            // addTimeData produces 01 to 23 followed by 00 for hours, and 01 to 59 followed by 00
            // for minutes.
            addTimeData(rangeHours, 25, 24)
            mCurrentHour = defaultCalender?.get(Calendar.HOUR_OF_DAY) ?: calendar[Calendar.HOUR_OF_DAY]
            binding.hour.setData(rangeHours)
            binding.hour.setDefaultValue(mCurrentHour.toString(), "hour_12", "24")
            addTimeData(rangeMins, 61, 60)
            mCurrentMinute = defaultCalender?.get(Calendar.MINUTE) ?: calendar[Calendar.MINUTE]
            binding.minute.setData(rangeMins)
            binding.minute.setDefaultValue(mCurrentMinute.toString(), "minute", "60")
            // A non-empty startTime overrides defaultDate and now for the initial wheel position.
            // If strToDate gives null, the wheels keep the values set above.
            if (dialogData.startTime.isNullOrEmpty().not()) {
                val date = DateUtil.strToDate("yyyy-MM-dd HH:mm", dialogData.startTime ?: "")
                if (date != null) {
                    mCurrentYear = date.strYearYYYY().toInt()
                    mCurrentMonth = date.strMonthMM().toInt()
                    mCurrentDay = date.strDayDD().toInt()
                    binding.year.setDefaultValue(mCurrentYear.toString())
                    binding.month.setDefaultValue(mCurrentMonth.toString(), "month", "-1")
                    updateDay(mCurrentYear, mCurrentMonth)
                    mCurrentHour = date.hours
                    mCurrentMinute = date.minutes
                    binding.hour.setDefaultValue(mCurrentHour.toString(), "hour_12", "24")
                    binding.minute.setDefaultValue(mCurrentMinute.toString(), "minute", "60")
                }
            }

        } else {
            binding.hour.gone()
            binding.minute.gone()
            if (dialogData.startTime.isNullOrEmpty().not()) {
                val date = DateUtil.strToDate("yyyy-MM-dd", dialogData.startTime ?: "")
                if (date != null) {
                    mCurrentYear = date.strYearYYYY().toInt()
                    mCurrentMonth = date.strMonthMM().toInt()
                    mCurrentDay = date.strDayDD().toInt()
                    binding.year.setDefaultValue(mCurrentYear.toString())
                    binding.month.setDefaultValue(mCurrentMonth.toString(), "month", "-1")
                    updateDay(mCurrentYear, mCurrentMonth)
                }
            }
        }
        // Single mode hides the tabs and their labels. Range mode seeds both tabs from startTime
        // and endTime, falling back to strMonthHorizontalLine of the current date.
        if (dialogData.isSingle) {
            binding.line.gone()
            binding.tvStart.gone()
            binding.tvEnd.gone()
            binding.label.gone()
            binding.tvLabelTo.gone()
            binding.label2.gone()
        } else {
            binding.tvStart.text = dialogData.startTime ?: Date().strMonthHorizontalLine()
            binding.tvStart.value(dialogData.startTime ?: Date().strMonthHorizontalLine())
            binding.tvEnd.text = dialogData.endTime ?: Date().strMonthHorizontalLine()
            binding.tvEnd.value(dialogData.endTime ?: Date().strMonthHorizontalLine())
        }
    }

    /**
     * Counts the days in a 1-based month. The day is set to 1 so that a lenient calendar does not
     * roll over. If today were the 31st and the month were set to April, the calendar would
     * normalise to May and report 31 instead of 30.
     */
    private fun getDayByYearMonth(year: Int, month: Int): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year) //年
        calendar.set(Calendar.MONTH, month - 1) //月
        calendar.set(Calendar.DATE, 1)
        return calendar.getActualMaximum(Calendar.DATE)
    }

    /**
     * Rebuilds the day wheel for the month and keeps mCurrentDay only if that day still exists.
     * For example, day 31 followed by a switch to a 30-day month resets the day to 1, not 30. The
     * removeValue of 32 never matches, so the days run from 01 to the month's count.
     */
    private fun updateDay(year: Int, month: Int) {
        val rangeDays = mutableListOf<String>()
        val days = getDayByYearMonth(year, month)
        addTimeData(rangeDays, days + 1, 32)
        binding.day.setData(rangeDays)
        if (mCurrentDay !in 1..days) {
            mCurrentDay = 1
        }
        binding.day.setDefaultValue(mCurrentDay.toString(), "day", "-1")
    }

    /**
     * Adds the values 1 until max, padded to two digits, with removeValue written as 00. For
     * example, max 25 and removeValue 24 give 01 to 23 followed by 00.
     */
    private fun addTimeData(times: MutableList<String>, max: Int, removeValue: Int) {
        for (i in 1 until max) {
            if (i < 10) {
                times.add("0$i")
            } else {
                if (i == removeValue) {
                    times.add("00")
                } else {
                    times.add("$i")
                }
            }
        }
    }

    /**
     * Pads to two digits: 5 becomes 05, and 12 stays 12.
     */
    private fun append0(value: Int) = if (value < 10) {
        "0$value"
    } else {
        "$value"
    }

    @SuppressLint("SetTextI18n")
    override fun onSelect(view: View, data: String) {
        when (view.id) {
            R.id.year -> {
                mCurrentYear = data.toInt()
                updateDay(mCurrentYear, mCurrentMonth)
            }
            R.id.month -> {
                mCurrentMonth = data.toInt()
                updateDay(mCurrentYear, mCurrentMonth)
            }
            R.id.day -> {
                mCurrentDay = data.toInt()
            }
            R.id.hour -> mCurrentHour = data.toInt()

            R.id.minute -> mCurrentMinute = data.toInt()
        }
        logE("year:$mCurrentYear,month:$mCurrentMonth,day:$mCurrentDay,hour:$mCurrentHour,minute:$mCurrentMinute")
        if (binding.tvStart.isSelected) {
            updateStartTime()
        } else {
            updateEndTime()
        }
    }

    override fun gravity() = Gravity.BOTTOM

    companion object {
        /**
         * Puts the data into the fragment arguments, where dialogData reads it back.
         */
        fun newInstance(dialogData: TimePickerDialogData): XCommonDatePickerDialog {
            val dialog = XCommonDatePickerDialog()
            dialog.arguments = dialogData.asArgs()
            return dialog
        }
    }

    /**
     * Int constants for timeType. The annotation is kept only in source and does not restrict the
     * values. A null type is treated as date-and-time wherever the code tests for YMD, and as
     * date-only wherever it tests for YMDHM.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DialogTimeType {
        companion object {
            const val YMDHM = 0 //年月日时分
            const val YMD = 1  //年月日
        }
    }

    /**
     * startTime and endTime prefill the range tabs, and startTime also positions the wheels.
     * defaultDate positions the wheels when startTime is absent. isSingle hides the range tabs.
     */
    @Parcelize
    class TimePickerDialogData(
        var startTime: String? = null,
        var endTime: String? = null,
        @DialogTimeType var timeType: Int? = null,
        var isSingle: Boolean = false,
        var defaultDate: String? = null,
    ) : Parcelable {
        /**
         * A return of 0 declares that the parcel holds no special objects such as file
         * descriptors; Parcelize supplies the writing.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

}
