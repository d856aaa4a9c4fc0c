/*
 * Shows a fixed-width confirm dialog with a title, optional content, an optional checkbox row, and
 * one or two buttons. Each button runs its suspend action in a lifecycle-bound scope, with the
 * dialog as the receiver. When a button has no action, it just dismisses. The checkbox state is
 * kept in isSelected.
 */
package cn.pelvidor.lib.common.dialog

import android.view.View
import android.view.ViewGroup
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.databinding.CommonDialogTipBinding
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.hide
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.drake.net.utils.scopeLife

class NoticeDialog(
    val title: String?,
    val content: CharSequence?,
    val enter: Pair<String, (suspend NoticeDialog.() -> Unit)?>,
    val cancel: Pair<String, (suspend NoticeDialog.() -> Unit)?>? = null,
    val rightColor: Int = R.color.uikit_main,
    val selectText: String? = null,
) : BaseBindingDialogFragment<CommonDialogTipBinding>() {
    /**
     * Seeds the checkbox when the view is built and follows every toggle, so callers can read the
     * user's choice from it.
     */
    var isSelected: Boolean = false

    override fun width(): Int {
        return getDimenDp(280)
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun loadData() {
    }

    override fun initView() {
        binding.tvTitle.text = title
        binding.tvContent.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.text = content
        // With no cancel pair, line1 and the cancel button are hidden, leaving only the enter
        // button.
        if (cancel == null) {
            binding.line1.hide()
        } else {
            binding.line1.show()
        }
        binding.tvCancel.visibility = if (cancel == null) View.GONE else View.VISIBLE
        binding.tvEnter.setTextColor(ColorUtils.getColor(rightColor))
        binding.tvCancel.text = cancel?.first ?: "取消"
        binding.tvCancel.setOnClickListener {
            scopeLife {
                // A non-null action runs instead of dismiss, so the action must close the dialog
                // itself if it should close.
                cancel?.second?.invoke(this@NoticeDialog) ?: dismiss()
            }
        }
        // Without content, push the title and the divider down
        if (content.isNullOrEmpty()) {
            binding.tvContent.gone()
            // The casts assume both views have margin layout params. Assigning the params back
            // makes the new 32dp top margin take effect.
            val params = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = getDimenDp(32)
            binding.tvTitle.layoutParams = params
            val params1 = binding.line.layoutParams as ViewGroup.MarginLayoutParams
            params1.topMargin = getDimenDp(32)
            binding.line.layoutParams = params1
        }
        binding.ivPrint.isSelected = isSelected
        binding.llPrint.visibility = if (selectText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llPrint.alphaWhenPress()
        binding.llPrint.setOnClickListener {
            binding.ivPrint.isSelected = !binding.ivPrint.isSelected
            isSelected = binding.ivPrint.isSelected
        }
        binding.tvPrint.text = selectText
        binding.tvEnter.text = enter.first
        binding.tvEnter.setOnClickListener {
            scopeLife {
                // As with cancel, a given enter action replaces the default dismiss.
                enter.second?.invoke(this@NoticeDialog) ?: dismiss()
            }
        }
        binding.tvCancel.alphaWhenPress()
        binding.tvEnter.alphaWhenPress()
    }


}
