/*
 * Lets the user pick one of several accounts returned by a login and then finishes the login as
 * that account. The list is filled from the shared view model's login result, and tapping a row
 * stores that row's userId in the view model. The userId observer then shows a loader and starts
 * the multiple-account login. Its result either opens a confirmation screen or saves the login
 * data and moves on to the home activity.
 */
package cn.pelvidor.cashier.init.pkg.ui.login

import android.os.Bundle
import android.view.View
import cn.pelvidor.cashier.init.pkg.R
import cn.pelvidor.cashier.init.pkg.databinding.InitFragmentMultipleAccountBinding
import cn.pelvidor.cashier.init.pkg.databinding.InitItemMultipleBinding
import cn.pelvidor.cashier.init.pkg.viewmodel.LoginState
import cn.pelvidor.cashier.init.pkg.viewmodel.LoginViewModel
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.bindBiggerClick
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.nav
import cn.pelvidor.lib.common.extension.navigateAction
import cn.pelvidor.lib.common.extension.parseState
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.Response4Login
import com.airbnb.mvrx.navigation.navGraphViewModel
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.therouter.TheRouter

/**
 * 多个账号选择
 */
class MultipleAccountFragment : BaseMviFragment<InitFragmentMultipleAccountBinding>() {
    /**
     * Scoped to the navigation graph, so this fragment reads the login state that earlier
     * fragments in the same graph produced.
     */
    private val viewModel: LoginViewModel by navGraphViewModel(R.id.nav_graph)
    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        binding.ivBack.bindBiggerClick()
        binding.ivBack.setOnClickListener {
            nav().navigateUp()
        }
        binding.rv.linear().setup {
            addType<Response4Login.Item4Account>(R.layout.init_item_multiple)
            onBind {
                val model = getModel<Response4Login.Item4Account>()
                getBinding<InitItemMultipleBinding>().also {
                    it.tvAccount.text = model.accountName
                    it.tvRole.text = model.roleName
                }
            }
            onClick(R.id.item) {
                getModel<Response4Login.Item4Account>().apply {
                    // A null userId becomes an empty string, which the observer in loadData treats
                    // as blank, so no login starts.
                    viewModel.setUserId(userId?:"")
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // The loader is shown only for a non-blank id, and it is shown before the request starts,
        // so each outcome below must hide it.
        viewModel.onEach(LoginState::userId, uniqueOnly()) {
            if (it.isNotBlank()) {
                loading(true)
                viewModel.multipleAccountLogin()
            }
        }
        // On success the rows are the response's userList; on failure only a toast is shown.
        viewModel.onAsync(LoginState::login, uniqueOnly()) {
            it.parseState(onSuccess = { response4Login ->
                binding.rv.setModels(response4Login?.userList)
            }, onFail = { msg ->
                msg.toastBlack()
            })
        }
        // A failed request hides the loader and toasts the error text.
        viewModel.onAsync(LoginState::multipleAccountLogin, uniqueOnly(), onFail = {
            loading(isShow = false)
            it.errMsg().toastBlack()
        }, onSuccess = {
            loading(isShow = false)
            it.parseState(onSuccess = { response4Login ->
                if (response4Login != null){
                    // A different account needs confirmation on its own screen, while the original
                    // account is saved and taken straight to the home activity.
                    if (!viewModel.isOriginalAccount()){
                        nav().navigateAction(R.id.action_multipleAccountFragment_to_accountConfirmFragment)
                    }else{
                        viewModel.saveLoginData()
                        TheRouter.build("http://cn.pelvidor.cashier/RetailHomeActivity")
                            .withString("fromLogin", "shift")
                            .navigation(requireActivity())
                        // Closes this activity so the login screens are not left behind the home
                        // screen.
                        requireActivity().finish()
                    }
                }
            }, onFail = { msg ->
                loading(isShow = false)
                msg.toastBlack()
            })
        })
    }
}
