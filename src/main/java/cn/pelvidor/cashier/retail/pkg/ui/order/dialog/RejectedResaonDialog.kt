/*
 * Shows a bottom dialog where the user picks one return reason from a list and, on picking the
 * "其他原因" entry, can also type a free-text reason. setData stores the list and selection and pushes
 * them to the adapter if it already exists, and initView replays the stored values, so data can be
 * set before or after the view is built. Tapping a row updates both the dialog's and the adapter's
 * selection, redraws the list, and toggles the input panel and the container background. Confirm
 * hands the selection and any typed text to the callback, then dismisses.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvidor.cashier.retail.pkg.databinding.DialogOrderRejectedReasonBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemOrderRejectedReasonBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.createRoundedDrawableWithCorners
import cn.pelvidor.lib.common.extension.createRoundedRectDrawable
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils

/**
 * itemCallBack receives the selected reason, or null if none was chosen, plus the trimmed input
 * text, or null when the input panel is hidden.
 */
class RejectedResaonDialog(private val itemCallBack: ((current: String?, input: String?) -> Unit)? = null) :
    BaseBindingDialogFragment<DialogOrderRejectedReasonBinding>() {

    /**
     * Holds the selection outside the adapter, because setData can run before initView creates
     * mAdapter.
     */
    private var current: String? = null

    private var mList: List<String>? = null

    override fun initView() {
        binding.tvTitle.setText("选择退货原因")
        binding.tvConfirm.setText("确认修改")
        binding.cnsRoot.background = createRoundedDrawableWithCorners(
            ColorUtils.getColor(R.color.uikit_f4f6f9),
            getDimenDp(16),
            getDimenDp(16)
        )
        binding.edResaon.hint = "请输入50字以内字符"
        binding.ivClose.setOnClickListenerFilterFast {
            this@RejectedResaonDialog.dismiss()
        }
        binding.cnsResaon.background = createRoundedRectDrawable(
            ColorUtils.getColor(R.color.uikit_f4f6f9),
            getDimenDp(6)
        )
        binding.edResaon.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the trimmed length, so typing "  ab " displays 2/50.
                binding.tvReason.text = "${binding.edResaon.text.toString().trim().length}/50"
            }

        })
        binding.tvReason.text = "0/50"

        mAdapter = RejectedAdapter()
        binding.mRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        // Starts with the background used while the free-text panel is hidden.
        setBackground(false)
        mAdapter?.setOnItemClickListener { _, _, position ->
            val item = mAdapter?.getItem(position)
            if (item != null) {
                mAdapter?.current = item
                current = item
                // A full refresh is needed because both the previously checked row and the newly
                // checked row must redraw their icons.
                mAdapter?.notifyDataSetChanged()
                if(current == "其他原因"){
                    binding.cnsResaon.show()
                    setBackground(true)
                }else{
                    setBackground(false)
                    binding.cnsResaon.gone()
                }
            }
        }
        // Replays values from a setData call made before initView, when mAdapter was still null
        // and the adapter lines in setData did nothing.
        mAdapter?.current = current
        mAdapter?.submitList(mList)
        binding.tvConfirm.setOnClickListenerFilterFast {
            // Typed text is only sent while the panel is visible, so text entered before switching
            // to another reason is left out.
            if (binding.cnsResaon.isVisible) {
                itemCallBack?.invoke(current,binding.edResaon.text.toString().trim())
            }else{
                itemCallBack?.invoke(current,null)
            }
            this.dismissAllowingStateLoss()
        }
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun loadData() {

    }

    private var mAdapter: RejectedAdapter? = null
    /**
     * Before initView runs, only the two fields are stored here; after it, the adapter is updated
     * at once as well.
     */
    fun setData(list: List<String>, current: String) {
        this.mList = list
        this.current = current
        mAdapter?.current = current
        mAdapter?.submitList(list)
    }

    private inner class RejectedAdapter : BaseBindingQuickAdapter<String, ItemOrderRejectedReasonBinding>() {
        var current: String? = null
        override fun convert(
            itemBinding: ItemOrderRejectedReasonBinding,
            item: String,
            position: Int,
            payloads: List<Any>?,
        ) {
            // A row is checked only when its text equals current exactly, so a null current leaves
            // every row unchecked.
            if (current == item) {
                itemBinding.ivCheck.setImageResource(R.drawable.uikit_icon_select_checked)
            } else {
                itemBinding.ivCheck.setImageResource(R.drawable.uikit_icon_select_uncheck)
            }
            // Hides the divider on the last row; with 3 items, only position 2 loses its line.
            if (position == itemCount - 1)
                itemBinding.line.gone()
            else
                itemBinding.line.show()
            itemBinding.tvName.text = item
        }
    }

    /**
     * isOther selects the two-radius helper also used for the root background, otherwise a uniform
     * 16dp rounded rectangle, both filled white.
     */
    private fun setBackground(isOther:Boolean){
        if(isOther){
            binding.nsll.background = createRoundedDrawableWithCorners(
                ColorUtils.getColor(R.color.uikit_ffffff),
                getDimenDp(16),
                getDimenDp(16)
            )
        }else{
            binding.nsll.background = createRoundedRectDrawable(
                ColorUtils.getColor(R.color.uikit_ffffff),
                getDimenDp(16)
            )
        }
    }
}
