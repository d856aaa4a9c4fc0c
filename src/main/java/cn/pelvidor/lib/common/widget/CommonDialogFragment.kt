/*
 * Shows a modal dialog whose title, texts, buttons and close icon are driven by a parcelable
 * DialogData record. newInstance stores the record in the fragment arguments, and the args
 * delegate reads it back. setView copies the record into the data field and binds every view from
 * it. onStart then reads data to set cancellation, so setView must already have run by then.
 * Button taps go to the replaceable listener, whose default methods all dismiss the dialog.
 */
package cn.pelvidor.lib.common.widget

import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import androidx.annotation.IntDef
import androidx.core.view.isVisible
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.databinding.CommonDialogFragmentBinding
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.asArgs
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.showByContent

/**
 * CommonDialogFragment
 *      提供标题、好多信息
 *
 * 请求dialog数据form  newInstance(dialogData: DialogData)
 *
 * 监听 listener，默认实现均为关闭对话框
 *      void onNeutralClick(CommonDialogFragment dialog);
 *      void onNegativeClick(CommonDialogFragment dialog);
 *      void onPositiveClick(CommonDialogFragment dialog);
 *
 */
open class CommonDialogFragment : BaseBindingDialogFragment<CommonDialogFragmentBinding>() {
    /**
     * Read lazily from the fragment arguments written by newInstance; changeDialogData never
     * updates it.
     */
    private val dialogData by args<DialogData>()

    override fun initView() {
        setView(dialogData)
    }

    /**
     * Can be called again on a live dialog. Each call rebinds all views and replaces every click
     * handler, and the passed record becomes the one onStart reads.
     */
    open fun setView(dialog: DialogData) {
        data = dialog
        binding.let { b ->
            data.run {
                b.tvTitle.showByContent(title)
                b.tvContent.showByContent(content)
                // When null, the text view keeps the size from its layout; otherwise the value is
                // applied in sp, so 16 gives 16sp.
                contentTextSize?.let {
                    b.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                }
                b.tvHint.showByContent(hint)
                b.tvNeutral.showByContent(neutral)
                b.tvNegative.showByContent(negative)
                b.tvPositive.showByContent(positive)
                // Null and false both hide the icon, so a record whose close flag came back null
                // from a parcel shows no close icon.
                if (close == true) {
                    b.ivClose.show()
                } else {
                    b.ivClose.gone()
                }
                // bottom
                b.llBottom.visibility =
                    if (b.tvNegative.isVisible || b.tvPositive.isVisible) {
                        // Only the negative and positive views decide the row. If showByContent
                        // left tvPositive visible, the row is VISIBLE; a record with only neutral
                        // text gives GONE. This check must come after the showByContent calls
                        // above, because it reads the visibility they set.
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // 显示不同的图标，如果需要
                when {
                    imageType == DialogImageType.SUCCESS -> {

                    }
                    imageType == DialogImageType.FAIL -> {

                    }
                    imageType == DialogImageType.WARNING -> {

                    }
                    else -> b.iv.gone()
                }
                // Each handler passes this fragment to the listener, so the callback can dismiss
                // it or call changeDialogData.
                b.tvNeutral.setOnClickListenerFilterFast {
                    listener.onNeutralClick(this@CommonDialogFragment)
                }
                b.tvNegative.setOnClickListenerFilterFast {
                    listener.onNegativeClick(this@CommonDialogFragment)
                }
                b.tvPositive.setOnClickListenerFilterFast {
                    listener.onPositiveClick(this@CommonDialogFragment)
                }
                // Dismisses directly, without going through the listener.
                b.ivClose.setOnClickListenerFilterFast {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Rebinds the views and data only; the fragment arguments still hold the earlier record.
     */
    fun changeDialogData(dialogData: DialogData) {
        setView(dialogData)
    }

    override fun onStart() {
        super.onStart()
        // A null isCancellable counts as true, so touching outside and the back key both cancel
        // unless the record sets false.
        dialog?.setCanceledOnTouchOutside(data.isCancellable ?: true)
        // cancel自身
        isCancelable = data.isCancellable ?: true
    }

    override fun loadData() {

    }

    /**
     * Assigned only in setView; because it is lateinit, any read before the first setView throws.
     */
    lateinit var data: DialogData

    class DialogData(
        var title: String? = null,
        var content: String? = null,
        var hint: String? = null,
        @DialogImageType
        var imageType: Int? = null,
        var progress: Boolean? = null,
        var neutral: String? = null,
        var negative: String? = null,
        var positive: String? = null,
        var close: Boolean? = true,
        var contentTextSize: Int? = null, // sp
        var isCancellable: Boolean? = true
    ) : Parcelable {
        /**
         * Fields must be read in exactly the order writeToParcel writes them. Each nullable Int or
         * Boolean is a presence flag, followed by the value only when the flag is nonzero.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0.toInt()) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(hint)
            // For example, imageType FAIL writes 1 then 1, and null writes a single 0; a Boolean
            // true writes 1 then 1, and false writes 1 then 0.
            imageType?.let { parcel.writeInt(1);parcel.writeInt(it) } ?: parcel
                .writeInt(0)
            progress?.let { parcel.writeInt(1);parcel.writeInt(if (it) 1 else 0) } ?: parcel
                .writeInt(0)
            parcel.writeString(neutral)
            parcel.writeString(negative)
            parcel.writeString(positive)
            close?.let { parcel.writeInt(1);parcel.writeInt(if (it) 1 else 0) } ?: parcel
                .writeInt(0)
            contentTextSize?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            isCancellable?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DialogData> {
            override fun createFromParcel(parcel: Parcel): DialogData {
                return DialogData(parcel)
            }

            override fun newArray(size: Int): Array<DialogData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A plain field rather than an argument, so callers assign it after newInstance. The empty
     * object keeps every default, dismissing method.
     */
    var listener: Listener = object : Listener {}

    override fun width(): Int {
        return 200.getDimenDp()
    }

    /**
     * Each default dismisses with state loss allowed, so implementers override only the buttons
     * that need other behaviour.
     */
    interface Listener {
        fun onNeutralClick(commonDialogFragment: CommonDialogFragment) {
            commonDialogFragment.dismissAllowingStateLoss()
        }

        fun onNegativeClick(commonDialogFragment: CommonDialogFragment) {
            commonDialogFragment.dismissAllowingStateLoss()
        }

        fun onPositiveClick(commonDialogFragment: CommonDialogFragment) {
            commonDialogFragment.dismissAllowingStateLoss()
        }
    }

    /**
     * With source retention, the constants serve only as a compile-time lint check, and imageType
     * holds the raw Int.
     */
    @IntDef(value = [DialogImageType.SUCCESS, DialogImageType.FAIL, DialogImageType.WARNING])
    @Retention(AnnotationRetention.SOURCE)
    annotation class DialogImageType {
        companion object {
            const val SUCCESS = 0
            const val FAIL = 1
            const val WARNING = 2
        }
    }

    companion object {
        /**
         * Only the record travels in the arguments; listener is not stored there.
         */
        fun newInstance(dialogData: DialogData): CommonDialogFragment {
            return CommonDialogFragment()
                .apply {
                    arguments = dialogData.asArgs()
                }
        }
    }
}
