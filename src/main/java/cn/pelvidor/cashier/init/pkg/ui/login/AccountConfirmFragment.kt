/*
 * Shows a confirmation page before switching to another merchant or store, using a LoginViewModel
 * shared across the navigation graph. loadData reads the view model's state to set the title and a
 * masked identifier from the previous login, or leaves the text as it is when merchant and store
 * both match. Confirming clears the retail cache, saves the login data, opens the retail home with
 * a "shift" flag and finishes this activity. Back and cancel only pop the navigation stack.
 */
package cn.pelvidor.cashier.init.pkg.ui.login

import android.os.Bundle
import android.view.View
import cn.pelvidor.cashier.init.pkg.R
import cn.pelvidor.cashier.init.pkg.databinding.InitFragmentAccountConfirmBinding
import cn.pelvidor.cashier.init.pkg.viewmodel.LoginViewModel
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.bindBiggerClick
import cn.pelvidor.lib.common.extension.nav
import cn.pelvidor.lib.common.extension.replaceMiddleWithAsterisks
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.retail.export.RetailService
import com.airbnb.mvrx.navigation.navGraphViewModel
import com.drake.net.utils.scopeLife
import com.therouter.TheRouter

/**
 * 切换商户/门店确定页
 */
class AccountConfirmFragment : BaseMviFragment<InitFragmentAccountConfirmBinding>() {

    /**
     * 使用导航图作用域
     */
    private val viewModel: LoginViewModel by navGraphViewModel(R.id.nav_graph)

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)

        binding.ivBack.bindBiggerClick()
        binding.ivBack.setOnClickListener {
            nav().navigateUp()
        }

        binding.tvConfirm.setOnClickListenerFilterFast {
            // Runs in order inside a lifecycle-bound scope: clear the cache, save the login data,
            // open the home page, then finish this activity so that back does not return to it.
            scopeLife {
                RetailService.instance.clearCache()

                viewModel.saveLoginData()

                TheRouter.build("http://cn.pelvidor.cashier/RetailHomeActivity")
                    .withString("fromLogin", "shift")
                    .navigation(requireActivity())
                requireActivity().finish()
            }
        }

        binding.tvCancel.setOnClickListenerFilterFast {
            nav().navigateUp()
        }
    }


    override fun loadData() {
        super.loadData()
        scopeLife {
            if (viewModel.isOriginalMerchant()){
                // With the same merchant and the same store there is nothing to switch, so the
                // layout's default text stays.
                if (viewModel.isOriginalStore())return@scopeLife
                binding.tvTitle.text = "确定切换新门店吗？"
                binding.tvContent.text = "上次登录门店：${viewModel.awaitState().accounts()?.get(0)?.storeId.orEmpty().replaceMiddleWithAsterisks()}"
            }else{
                binding.tvTitle.text = "确定切换新商户吗？"
                val merchantNo = viewModel.awaitState().accounts()?.get(0)?.merchantNo
                binding.tvContent.text = buildString {
                    // Without a previous merchant number, the masked account number is shown
                    // instead.
                    if (merchantNo.isNullOrEmpty()){
                        append("上次登录账号：")
                        append(viewModel.awaitState().accounts()?.get(0)?.accountNo.orEmpty().replaceMiddleWithAsterisks())
                    }else{
                        append("上次登录商户：")
                        append(viewModel.awaitState().accounts()?.get(0)?.merchantNo.orEmpty().replaceMiddleWithAsterisks())
                    }
                }
            }

        }

    }
}
