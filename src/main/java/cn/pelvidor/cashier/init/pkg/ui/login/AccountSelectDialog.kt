/*
 * Shows a popup listing saved accounts in a vertical list and hands the user's choice back to the
 * caller. The caller builds it with optional callbacks, then calls setData to fill the list.
 * Tapping a row passes its Account to itemCallBack, while tapping the close icon drops that row
 * from the adapter and then calls deleteCallBack.
 */
package cn.pelvidor.cashier.init.pkg.ui.login

import android.content.Context
import cn.pelvidor.cashier.init.pkg.R
import cn.pelvidor.cashier.init.pkg.databinding.InitItemAccountBinding
import cn.pelvidor.cashier.init.pkg.databinding.InitPopupAccountBinding
import cn.pelvidor.cashier.init.pkg.db.entity.Account
import cn.pelvidor.lib.common.dialog.BaseBindingPopup
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class AccountSelectDialog(
    ctx: Context,
    var itemCallBack: ((Account) -> Unit)? = null,
    var deleteCallBack: ((Account) -> Unit)? = null
) : BaseBindingPopup<InitPopupAccountBinding>(ctx, R.layout.init_popup_account, InitPopupAccountBinding::bind) {
    override fun initView() {

    }

    fun setData(itemList: List<Account>) {
        binding.rv.linear().setup {
            addType<Account>(R.layout.init_item_account)
            onBind {
                getModel<Account>().apply {
                    viewBinding<InitItemAccountBinding>().tvAccount.text=accountNo
                }
            }
            onClick(R.id.item) {
                itemCallBack?.invoke(getModel<Account>())
            }
            onClick(R.id.iv_close) {
                // The backing list shrinks before notifyItemRemoved, so the adapter's item count
                // already matches the removal it is told about.
                mutable.removeAt(layoutPosition)
                bindingAdapter?.notifyItemRemoved(layoutPosition)
                deleteCallBack?.invoke(getModel<Account>())
            }

        }.models=itemList
    }
    override fun initListener() {

    }

    override fun initData() {

    }
}
