/*
 * Keeps the remark counter text showing the remark's current length against 20 as the user types.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.text.Editable
import android.text.TextWatcher

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberRegisterBinding
import cn.pelvidor.lib.common.extension.textStr

/**
 * 备注输入框长度变化监听器
 */
class RemarkLengthWatcher(
    private val binding: FragmentMemberRegisterBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Reads from the bound field rather than the Editable argument, so the count does not
        // depend on s, which may be null.
        val remark = binding.etRemark.textStr()
        binding.tvRemarkLen.text = "${remark.length}/20"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
