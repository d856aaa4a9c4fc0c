/*
 * A screen for editing an order remark. The caller starts it with the intent built by intent(),
 * which carries the current remark under REMARK, and the edited text comes back under the same key
 * when the button is tapped. A counter tracks the typed length against 50, and the back arrow
 * closes the screen without sending a result.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.pelvidor.cashier.retail.pkg.databinding.ActivityRemarkBinding
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.common.extension.finishRemarkResult
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.uikit.R.color as uikitColor
import cn.pelvidor.lib.uikit.R.drawable as uikitIcon

import com.blankj.utilcode.util.ColorUtils

class RemarkActivity : BaseBindingActivity<ActivityRemarkBinding>() {

    companion object {
        const val REMARK = "remark"

        /**
         * JvmStatic lets Java callers use RemarkActivity.intent(...) directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun intent(context: Context, remark: String) =
            Intent(context, RemarkActivity::class.java).apply {
                putExtra(REMARK, remark)
            }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)

        binding.apply {

            intent.getStringExtra(REMARK).let {

                etNote.setText(it.toString())
            }

            tvButton.setOnClickListener {
                val intent = Intent()
                intent.putExtra(REMARK, etNote.text.toString())
                // Hands the edited text back through finishRemarkResult under the same REMARK key
                // used for input.
                finishRemarkResult(intent)
            }

            etNote.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The length is read from the field rather than from s, so with 12 characters
                    // typed the counter reads 12/50.
                    tvCurrentNum.text = "${etNote.text.length}/50"
                }
            })

            includeTitle.apply {
                clRoot.setBackgroundColor(ColorUtils.getColor(uikitColor.uikit_white))
                tvTitle.text = "备注"
                tvTitle.setTextColor(ColorUtils.getColor(uikitColor.uikit_0d0d09))
                ivBack.setImageResource(uikitIcon.uikit_icon_back)
                ivBack.setOnClickListenerFilterFast {
                    // Closes without setting the remark result.
                    finish()
                }
            }
        }
    }

}
