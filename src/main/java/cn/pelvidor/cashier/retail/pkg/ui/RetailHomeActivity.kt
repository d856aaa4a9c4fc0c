/*
 * Runs the retail cashier's home screen: a ViewPager2 tied to a bottom bar, background sync
 * workers, event-bus handlers and an optional cash-box amount dialog. initView wires the pager and
 * closes checkout sessions. loadData starts the product tasks and, once they report finished,
 * starts the upload, delete and pay-mode download tasks and then queries the money-box config.
 * initListener keeps the shared-pay badge current and reacts to promotion, goods-update and
 * order-completion events. The public fromLogin field links setup to showMoneyBoxOrNot, which
 * clears it after the dialog is shown.
 */
package cn.pelvidor.cashier.retail.pkg.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityHomeBinding
import cn.pelvidor.cashier.retail.pkg.ext.initMain
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.flow.GoodsUpdateState
import cn.pelvidor.cashier.retail.pkg.flow.PromotionChangeEvent
import cn.pelvidor.cashier.retail.pkg.iot.IotService
import cn.pelvidor.cashier.retail.pkg.lifecycle.CommonDevicesObserver
import cn.pelvidor.cashier.retail.pkg.lifecycle.DelayExecObserver
import cn.pelvidor.cashier.retail.pkg.lifecycle.RefreshObserver
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.printer.tickets.receiptPrintByOrder
import cn.pelvidor.cashier.retail.pkg.promotion.PromotionActivityRefresher
import cn.pelvidor.cashier.retail.pkg.task.ConfigureDownloadWorker
import cn.pelvidor.cashier.retail.pkg.task.DeleteTaskWorker
import cn.pelvidor.cashier.retail.pkg.task.ProductWorker
import cn.pelvidor.cashier.retail.pkg.task.RefreshWorker
import cn.pelvidor.cashier.retail.pkg.task.UploadOrderWorker
import cn.pelvidor.cashier.retail.pkg.ui.order.OrderFragment
import cn.pelvidor.cashier.retail.pkg.ui.shift.dialog.OpenCashBoxDialog
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo.queryShiftMoneyBoxConfig
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo.tryR
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.UpdateDomain
import cn.pelvidor.lib.common.extension.errMsg
import com.drake.channel.receiveEvent
import com.therouter.router.Route
import cn.pelvidor.lib.common.router.TheRouterPath
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import kotlinx.coroutines.Dispatchers

@Route(path = TheRouterPath.RETAIL_HOME_ACTIVITY)
class RetailHomeActivity : BaseBindingActivity<ActivityHomeBinding>() {

    val viewModel by viewModels<RetailHomeViewModel>()

    /**
     * Only a non-empty value lets showMoneyBoxOrNot show the dialog, and that method clears it, so
     * this activity instance shows the dialog at most once.
     */
    @JvmField var fromLogin: String = ""

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.run {
            val pager = mainViewpager.initMain(this@RetailHomeActivity).apply {
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Looks up the page's fragment by the tag "f" plus its position; a miss or
                        // a page that is not an OrderFragment is left untouched, so only the order
                        // page is reset each time it is selected.
                        val fragment = supportFragmentManager.findFragmentByTag("f${position}")
                        if (fragment is OrderFragment) {
                            fragment.reset()
                        }
                    }
                })
            }
            mainBottom.bind(pager)
            // Runs on every initView, so each home screen that is created closes any checkout
            // sessions still open.
            CheckoutSessionManager.closeAll()
        }
    }

    override fun loadData() {
        super.loadData()
        ProductWorker.startAllTask(this) {
            // The follow-up tasks start only for a finished state; a null info or an unfinished
            // state does nothing.
            observe(this@RetailHomeActivity) { info ->
                if (info?.state?.isFinished == true) {
                    UploadOrderWorker.startUploadTask(this@RetailHomeActivity)
                    DeleteTaskWorker.startDeleteTask(this@RetailHomeActivity)
                    ConfigureDownloadWorker.downloadPayMode(this@RetailHomeActivity)
                    // The money-box query runs only after the product tasks finish, so the dialog
                    // appears after the initial sync.
                    this@RetailHomeActivity.scopeLife {
                        checkMoneyBox()
                    }
                }
            }
        }
        scopeLife {
            viewModel.bindShiftInfo()
        }
    }

    override fun initListener() {
        super.initListener()
        scopeNetLife {
            // repeatOnLifecycle re-runs the block each time the activity reaches STARTED and
            // cancels it on stop, so the count is fetched again whenever the screen returns to the
            // foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSharePayCount()
            }
        }
        receiveEvent<PromotionChangeEvent.IotEvent> {
            PromotionLog.d("接收到促销活动变更通知，刷新活动配置并重新算价", "RetailHomeActivity")
            // The refresh runs on the IO dispatcher, off the main thread.
            scopeLife(dispatcher = Dispatchers.IO) {
                PromotionActivityRefresher.refresh()
            }
        }
        receiveEvent<AppEvent> {
            if (it is AppEvent.UpdateGoods) {
                binding.run {
                    // UPDATING shows the overlay with its progress, so 40 gives the text "40%";
                    // any other state hides it.
                    when (it.state) {
                        GoodsUpdateState.UPDATING -> {
                            sync.visibility = View.VISIBLE
                            pbProgress.progress = it.progress
                            tvProgress.text = "${it.progress}%"
                        }

                        else -> {
                            sync.visibility = View.GONE
                        }
                    }
                }
            } else if (it is AppEvent.SharePayCountEvent) {
                // An iot event triggers a fresh query; otherwise the count arrives as text, so "3"
                // shows 3 and null or non-numeric data shows 0.
                if (it.iot) {
                    viewModel.getSharePayCount()
                } else {
                    binding.mainBottom.updateOrderBadgeCount(it.data?.toIntOrNull() ?: 0)
                }
            } else if (it is AppEvent.CompletedEvent) {
                // Printing needs both the autoPrintShare setting and a non-null order number; the
                // fetched detail is ignored and the receipt is printed by order number.
                if (XCache.autoPrintShare) {
                    it.orderNo?.also { orderNo ->
                        viewModel.getOrderDetail(orderNo) { _ ->
                            logD("打印已完成的分享付订单")
                            scopeNetLife {
                                it.orderNo?.let { orderNo ->
                                    receiptPrintByOrder(orderNo)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun addObservers(): MutableList<LifecycleEventObserver> {
        // The refresh task is started on each call, before the observer list is returned.
        RefreshWorker.startRefreshTask(this)
        return mutableListOf(
            DelayExecObserver(),
            CommonDevicesObserver(),
            RefreshObserver(),
            IotService()
        )
    }

    override fun onResume() {
        super.onResume()
        // The update check runs on every resume, not only the first.
        UpdateDomain.checkUpdateAuto()
    }

    private suspend fun checkMoneyBox() {
        val response = tryR(queryShiftMoneyBoxConfig())
        // Only a value of exactly 1 enables the cash box; a null response, null data or any other
        // value, such as 0, gives false.
        val shiftMoneyBox = (response?.data)?.openCashboxControl == 1
        // Stored before the dialog check because showMoneyBoxOrNot reads the flag from the cache.
        XCache.openCashBox = shiftMoneyBox
        logD("获取钱箱管控的配置 shiftMoneyBox = ${shiftMoneyBox}")
        showMoneyBoxOrNot()
    }

    /**
     * 首次登录时要检查是否可以设置初始金额
     */
    private fun showMoneyBoxOrNot() {
        logD("设置钱箱的初始金额 boxMoney = ${XCache.cashBoxMoney}, fromLogin = ${fromLogin}")
        try {
            // fromLogin stays empty when the home screen was not opened from the login, so no
            // dialog appears.
            if (XCache.openCashBox && fromLogin.isNotEmpty()) {
                // The amount is reset to "0.00" before the dialog opens and stays that way unless
                // onComplete supplies a new one; fromLogin is cleared first so later checks skip
                // the dialog.
                XCache.cashBoxMoney = "0.00"
                fromLogin = ""
                OpenCashBoxDialog.newInstance().apply {
                    onComplete = { boxMoney ->
                        logD("设置钱箱的初始金额，设置的金额 = ${boxMoney}")
                        XCache.cashBoxMoney = boxMoney
                    }
                }
                    .showAllowingStateLoss(supportFragmentManager)
            }
        } catch (e: Exception) {
            // Any exception from the check or from showing the dialog is logged and not rethrown.
            logE(e.errMsg())
        }
    }
}
