/*
 * Lets the user replace a credential by filling three text fields (tvOrgPsw, etNewPsw,
 * etConfirmPsw) and tapping tvChange. Each edit runs checkData, which keeps tvChange disabled and
 * faded until all three trimmed fields hold text. The click handler repeats the checks, adds match
 * and difference rules, then passes the values to ChangePswViewModel.changePsw. initObservce
 * collects the view model's flows, and a Success event closes the screen and asks InitService to
 * log out.
 */
package cn.pelvidor.cashier.init.pkg.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import cn.pelvidor.cashier.init.pkg.databinding.InitActivityChangePswBinding
import cn.pelvidor.cashier.init.pkg.viewmodel.ChangePswViewModel
import cn.pelvidor.init.export.InitService
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.router.TheRouterPath
import com.blankj.utilcode.util.ColorUtils
import com.therouter.TheRouter
import com.therouter.router.Route
import kotlinx.coroutines.launch

@Route(path = TheRouterPath.CHANGE_PSW_ACTIVITY)
class UpdatePswActivity : BaseBindingActivity<InitActivityChangePswBinding>() {

    /**
     * Obtained through the viewModels delegate, so the same instance and its flows survive
     * configuration changes of this activity.
     */
    private val viewModel by viewModels<ChangePswViewModel>()

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.run {
            ivBack.setOnClickListenerFilterFast { finish() }
            // Only afterTextChanged does work in each watcher, and calling checkData there keeps
            // the button state in step with every edit to any of the three fields.
            tvOrgPsw.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkData()
                }
            })

            etNewPsw.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkData()
                }
            })

            etConfirmPsw.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkData()
                }
            })
            tvChange.setOnClickListenerFilterFast {

                // Values are trimmed, so input of only spaces counts as empty and surrounding
                // spaces are never sent.
                val orgPsw = tvOrgPsw.text.toString().trim()
                val newPsw = etNewPsw.text.toString().trim()
                val confirmPsw = etConfirmPsw.text.toString().trim()
                // The checks run in order, and the first failure shows its toast and returns, so
                // each tap shows at most one message.
                if (TextUtils.isEmpty(orgPsw)) {
                    toastBlack(resources.getString(cn.pelvidor.lib.common.R.string.common_qingshuruymm))
                    return@setOnClickListenerFilterFast
                }

                if (TextUtils.isEmpty(newPsw)) {
                    toastBlack(resources.getString(cn.pelvidor.lib.common.R.string.common_qingshuruxmm))
                    return@setOnClickListenerFilterFast
                }

                if (TextUtils.isEmpty(confirmPsw)) {
                    toastBlack(resources.getString(cn.pelvidor.lib.common.R.string.common_qingshuruqrmm))
                    return@setOnClickListenerFilterFast
                }

                if (confirmPsw != newPsw) {
                    toastBlack(resources.getString(cn.pelvidor.lib.common.R.string.common_mimabuyizhiqqr))
                    return@setOnClickListenerFilterFast
                }

                // This check comes after the match test. If all three fields hold abc, the
                // confirmation matches the new value, then this test rejects the unchanged value
                // and changePsw is not called.
                if (orgPsw == newPsw) {
                    toastBlack(resources.getString(cn.pelvidor.lib.common.R.string.common_xinmimahymmbnxt))
                    return@setOnClickListenerFilterFast
                }
                viewModel.changePsw(orgPsw, newPsw)
            }
        }
        initObservce()
    }

    private fun initObservce() {
        viewModel.run {

            // The two launch blocks start child coroutines, so loading and toast collection run
            // side by side. eventFlow is collected last in the parent body because collect
            // suspends until its flow ends, and collecting it first would delay the other
            // collectors.
            launchWhenStarted {
                launch {
                    loadingState.collect {
                        loading(it)
                    }
                }
                launch {
                    toastFlow.collect {
                        toastBlack(it)
                    }
                }
                eventFlow.collect {
                    if (it is FlowEvent.Success) {
                        this@UpdatePswActivity.toastBlack("修改成功,请重新登录!")
                        // finish only schedules destruction, so the activity is still a usable
                        // context for logout. If TheRouter returns no InitService, logout is
                        // skipped.
                        finish()
                        TheRouter.get(InitService::class.java)?.logout(this@UpdatePswActivity)
                    }
                }
            }
        }
    }

    private fun checkData() {
        val orgPsw = binding.tvOrgPsw.text.toString().trim()
        val newPsw = binding.etNewPsw.text.toString().trim()
        val confirmPsw = binding.etConfirmPsw.text.toString().trim()
        // Enables tvChange only when all three trimmed fields are non-empty. It does not compare
        // the values, which the click handler does.
        if (orgPsw.isNotEmpty() && newPsw.isNotEmpty() && confirmPsw.isNotEmpty()) {
            binding.tvChange.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
            binding.tvChange.isEnabled = true
        } else {
            binding.tvChange.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main_alpha_50))
            binding.tvChange.isEnabled = false
        }
    }
}
