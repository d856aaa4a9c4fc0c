/*
 * Runs the cashier login screen, which switches between account-and-password login and SMS-code
 * login. Text watchers and click listeners push each input into a LoginViewModel shared across the
 * navigation graph. invalidate() then redraws the tabs, the visible input container and the
 * enabled state of the login and get-code buttons from the resulting LoginState. loadData()
 * requests the saved accounts and subscribes to the results of sending a code, loading accounts
 * and logging in. The login result leads to an error toast, a merchant-selection screen, an
 * account-confirmation screen or the home activity.
 */
package cn.pelvidor.cashier.init.pkg.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.pelvidor.cashier.init.pkg.R
import cn.pelvidor.cashier.init.pkg.db.entity.Account
import cn.pelvidor.cashier.init.pkg.viewmodel.LoginState
import cn.pelvidor.cashier.init.pkg.viewmodel.LoginViewModel
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.bindBiggerClick
import cn.pelvidor.lib.common.extension.clearText
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.invisible
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.nav
import cn.pelvidor.lib.common.extension.navigateAction
import cn.pelvidor.lib.common.extension.parseState
import cn.pelvidor.lib.common.extension.passwordVisible
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.visible
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.cashier.init.pkg.databinding.InitFragmentLoginBinding
import cn.pelvidor.lib.uikit.R as UikitR
import com.airbnb.mvrx.navigation.navGraphViewModel
import com.airbnb.mvrx.withState
import com.therouter.TheRouter
import com.therouter.router.navigation

class LoginFragment : BaseMviFragment<InitFragmentLoginBinding>() {

    /**
     * Scoped to the nav_graph back-stack entry rather than to this fragment, so the instance lives
     * as long as that graph entry and is returned to any destination that asks for it the same
     * way.
     */
    private val viewModel: LoginViewModel by navGraphViewModel(R.id.nav_graph)

    /**
     * Built on first use, either from the ivMore tap or when two or more accounts arrive. The
     * first callback fills the form with the picked account and the second asks the view model to
     * delete it; both then close the popup.
     */
    private val accountDialog: AccountSelectDialog by lazy {
        AccountSelectDialog(requireActivity(), {
            //选中后的回调
            setAccount(it)
            accountDialog.dismiss()
        }, {
            viewModel.deleteAccount(it)
            accountDialog.dismiss()
        })
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)

        // Only the login type in state changes here; invalidate() does the actual swap of tabs and
        // containers.
        binding.tvAccount.setOnClickListenerFilterFast {
            // 设为帐号登录
            viewModel.setLoginType(true)
        }

        binding.tvSms.setOnClickListenerFilterFast {
            viewModel.setLoginType(false)
        }

        // Each change stores the trimmed text, so " 1380 " reaches the view model as "1380".
        // setAccount's setText also fires this watcher, which keeps state in step when a saved
        // account is filled in.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setAccountNo(s.toString().trim())
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // When setAccount puts viewModel.maskPassword into this field, the mask also
                // passes through setPassword; the account's stored password value is handed over
                // afterwards with setMd5Password.
                viewModel.setPassword(s.toString().trim())
            }
        })

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setPhone(s.toString().trim())
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setCode(s.toString().trim())
            }
        })

        binding.tvGetCode.setOnClickListenerFilterFast {
            viewModel.sendCode()
        }

        // The loading indicator is raised before the request and lowered by each branch of the
        // login subscription in loadData, so any new branch there must also call loading(false).
        binding.tvLogin.setOnClickListenerFilterFast {
            loading(true)
            viewModel.accountOrSmsLogin()
        }

        binding.cbEye.setOnCheckedChangeListener { _, isChecked ->
            binding.etPassword.passwordVisible(isChecked)
        }

        binding.tvForgetPassword.bindBiggerClick().setOnClickListener {
            nav().navigateAction(R.id.action_loginFragment_to_forgetFragment)
        }

        binding.cbRemember.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setRemember(isChecked)
        }

        // The popup gets a transparent background and is anchored to the clAccount row.
        binding.ivMore.setOnClickListenerFilterFast {
            accountDialog.setBackgroundColor(Color.TRANSPARENT)
            accountDialog.showPopupWindow(binding.clAccount)
        }

        // The long press routes to another activity through TheRouter.
        binding.vBackDoor.setOnLongClickListener(::onTestUrlConfigLongClick)

    }

    private fun onTestUrlConfigLongClick(view: View): Boolean {
        TheRouter.build("http://cn.pelvidor.cashier/TestUrlConfigActivity").navigation(
            requireActivity()
        )
        // Returning true consumes the long press, so no click is delivered after it.
        return true
    }

    /**
     * Fills the form from a saved account in a fixed order. The account text is set first, then
     * the password field gets the mask if the account is remembered and is cleared otherwise. Next
     * the stored password goes to the view model. Last, cbRemember is set, and its listener calls
     * setRemember whenever the checked state actually changes.
     */
    private fun setAccount(account: Account) {
        binding.etAccount.setText(account.accountNo)
        if (account.isRemember) {
            binding.etPassword.setText(viewModel.maskPassword)
        } else {
            binding.etPassword.clearText()
        }
        viewModel.setMd5Password(account.password)
        binding.cbRemember.isChecked = account.isRemember
    }

    override fun loadData() {
        super.loadData()
        // Its result arrives through the accounts subscription below, which prefills the form.
        viewModel.fetchDefaultAccount()
        // uniqueOnly() delivers each result once, so an old toast is not shown again when the
        // subscription restarts.
        viewModel.onAsync(LoginState::sendCode, uniqueOnly(), onFail = {
            toastBlack(errMsg(it))
        }) {
            toastBlack(it.msg)
        }

        // An empty list changes nothing. With exactly 1 account, ivMore is hidden and that account
        // is filled in. With 3 accounts, ivMore is shown, the dialog receives all 3 and the first
        // account is filled in.
        viewModel.onAsync(LoginState::accounts, uniqueOnly()) {
            if (it.isNotEmpty()) {
                binding.ivMore.visibility = if (it.size > 1) View.VISIBLE else View.GONE
                if (it.size > 1) {
                    accountDialog.setData(it.toMutableList())
                }
                setAccount(it[0])
            }
        }

        // The outer onFail handles a failed request. parseState splits a response that did arrive
        // into success data or a failure message.
        viewModel.onAsync(LoginState::login, uniqueOnly(), onFail = {
            loading(false)
            toastBlack(errMsg(it))
        }) {
            it.parseState(onSuccess = { loginBean ->
                if (loginBean == null) {
                    loading(false)
                    return@parseState
                }
                val size = loginBean.userList.orEmpty().size
                when {
                    size == 0 -> {
                        toastBlack("没有可用商户！")
                        loading(false)
                    }
                    size > 1 -> {
                        // The login token is cached in InitCache before moving on to the
                        // multiple-account screen.
                        InitCache.token = loginBean.loginToken.orEmpty()
                        nav().navigateAction(R.id.action_loginFragment_to_multipleAccountFragment)
                        loading(false)
                    }
                    else -> {
                        // Exactly one user. If isOriginalAccount() is true, the login data is
                        // saved, the home activity starts with fromLogin="shift", and this
                        // activity finishes so Back does not return to login. Otherwise the
                        // account-confirmation screen opens.
                        if (viewModel.isOriginalAccount()) {
                            viewModel.saveLoginData()
                            TheRouter.build("http://cn.pelvidor.cashier/RetailHomeActivity")
                                .withString("fromLogin", "shift")
                                .navigation(
                                    requireActivity()
                                )
                            requireActivity().finish()
                        } else {
                            nav().navigateAction(R.id.action_loginFragment_to_accountConfirmFragment)
                        }
                        loading(false)
                    }
                }
            }, onFail = { msg ->
                loading(false)
                toastBlack(msg)
            })
        }

        // Runs on every countDown change. -1 restores the default label and 45 shows "45s重新发送".
        // Values below -1 leave the text as it is.
        viewModel.onEach(LoginState::countDown) {
            when {
                it == -1L -> {
                    binding.tvGetCode.text = "获取验证码"
                }
                it > -1L -> {
                    binding.tvGetCode.text = "${it}s重新发送"
                }
            }
        }
    }

    /**
     * Redraws everything from the current state alone, so the same state always yields the same
     * screen.
     */
    override fun invalidate() {
        withState(viewModel) {
            if (it.isAccountLogin) {
                // isAccountLogin:true  显示账户登录相关view
                binding.tvAccount.setTextColor(resources.getColor(UikitR.color.uikit_main_slightly_dark))
                binding.accountLabel.visible()
                binding.tvSms.setTextColor(resources.getColor(UikitR.color.uikit_black_999999))
                binding.smsLabel.gone()
                binding.clAccountContainer.visible()
                binding.clSmsContainer.gone()
                binding.tvForgetPassword.visible()
                binding.cbRemember.visible()
            } else {
                binding.tvAccount.setTextColor(resources.getColor(UikitR.color.uikit_black_999999))
                binding.accountLabel.gone()
                binding.tvSms.setTextColor(resources.getColor(UikitR.color.uikit_main_slightly_dark))
                binding.smsLabel.visible()
                binding.clAccountContainer.gone()
                binding.clSmsContainer.visible()
                binding.tvForgetPassword.visible()
                binding.tvForgetPassword.gone()
                // invisible() rather than gone() keeps the checkbox's space in the layout.
                binding.cbRemember.invisible()
            }

            // The login button is enabled only while validateLogin holds; when disabled it shows
            // the half-alpha main colour.
            if (it.validateLogin) {
                binding.tvLogin.setBackgroundColor(resources.getColor(UikitR.color.uikit_main))
                binding.tvLogin.isEnabled = true
            } else {
                binding.tvLogin.setBackgroundColor(resources.getColor(UikitR.color.uikit_main_alpha_50))
                binding.tvLogin.isEnabled = false
            }

            // tvGetCode takes its clickability and colour from canSendCode, while the countDown
            // subscription sets its text.
            if (it.canSendCode) {
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.setTextColor(resources.getColor(UikitR.color.uikit_main))
            } else {
                binding.tvGetCode.isEnabled = false
                binding.tvGetCode.setTextColor(resources.getColor(UikitR.color.uikit_black_999999))
            }

        }
    }
}
