/*
 * Screen for resetting a password with an SMS code. Each text field pushes its trimmed value into
 * LoginForgetViewModel, the two buttons ask it to send a code or to reset, and invalidate redraws
 * from its state. loadData subscribes to the two async results: it keeps the token returned by the
 * code request and goes back a screen once the reset succeeds.
 */
package cn.pelvidor.cashier.init.pkg.ui.login

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import cn.pelvidor.cashier.init.pkg.databinding.InitFragmentForgetBinding
import cn.pelvidor.cashier.init.pkg.viewmodel.ForgetState
import cn.pelvidor.cashier.init.pkg.viewmodel.LoginForgetViewModel
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.nav
import cn.pelvidor.lib.common.extension.parseState
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.uikit.R as UikitR
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState

/**
 * 忘记密码: 短信验证码重置密码
 */
class ForgetFragment : BaseMviFragment<InitFragmentForgetBinding>() {

    private val viewModel: LoginForgetViewModel by fragmentViewModel()

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        binding.ivBack.setOnClickListener { nav().navigateUp() }
        // Values are trimmed before they reach the view model, so it sees the text without
        // surrounding spaces.
        binding.etPhone.doAfterTextChanged { viewModel.setPhone(it.toString().trim()) }
        binding.etCode.doAfterTextChanged { viewModel.setCode(it.toString().trim()) }
        binding.etPassword.doAfterTextChanged { viewModel.setNewPwd(it.toString().trim()) }
        binding.etPasswordAgain.doAfterTextChanged { viewModel.setConfirmPwd(it.toString().trim()) }
        binding.tvGetCode.setOnClickListenerFilterFast { viewModel.sendCode() }
        binding.tvChange.setOnClickListenerFilterFast { viewModel.resetPwd() }
    }

    override fun loadData() {
        super.loadData()
        // uniqueOnly delivers each distinct sendCode result once, so recreating the view does not
        // toast or store the token again. A reply with a null token stores an empty one.
        viewModel.onAsync(ForgetState::sendCode, uniqueOnly(), onFail = { toastBlack(errMsg(it)) }) {
            it.parseState({ data -> viewModel.setToken(data?.token.orEmpty()) }, { msg -> toastBlack(msg) })
        }
        viewModel.onAsync(ForgetState::resetPwd, uniqueOnly(), onFail = { toastBlack(errMsg(it)) }) {
            // On success the toast confirms the reset, and navigateUp returns to the previous
            // screen.
            it.parseState({
                toastBlack("密码重置成功，请重新登录")
                nav().navigateUp()
            }, { msg -> toastBlack(msg) })
        }
    }

    override fun invalidate() {
        withState(viewModel) {
            // A countDown of -1 or below shows the fetch label, and 0 or more shows the seconds.
            // The button is enabled only while a code may be sent and countDown is negative, so at
            // countDown 0 it reads 0s and stays disabled.
            binding.tvGetCode.text = if (it.countDown > -1L) "${it.countDown}s重新发送" else "获取验证码"
            binding.tvGetCode.isEnabled = it.canSendCode && it.countDown < 0L
            binding.tvChange.isEnabled = it.validateChange
            // The reset button is enabled and drawn in full colour only while validateChange
            // holds; otherwise it is disabled and shows the half-alpha colour.
            binding.tvChange.setBackgroundColor(resources.getColor(if (it.validateChange) UikitR.color.uikit_main else UikitR.color.uikit_main_alpha_50))
        }
    }
}
