/*
 * Home screen of a retail cashier: it greets the logged-in account by time of day and offers
 * entries to quick cash, the cashier screen, scan-to-add and a grid of function tiles. A help
 * banner switches between a guide link and a pending-payment prompt. The isHelp flag is shared by
 * the banner's click handler and the SharePayCountEvent listener, which rewrites it. Scan results
 * from the delegated scanner controller open the cashier screen only while this fragment is
 * resumed.
 */
package cn.pelvidor.cashier.retail.pkg.ui.home

import kotlinx.coroutines.cancel
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentHomeBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.cashier.CashierActivity
import cn.pelvidor.cashier.retail.pkg.ui.home.adapter.FunctionAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.OrderListFilterActivity
import cn.pelvidor.cashier.retail.pkg.ui.settlement.QuickCashActivity
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.color
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.ItemDecorationPowerful
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.drake.channel.receiveEvent
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeLife
import com.therouter.TheRouter
import java.util.Calendar

class HomeFragment : BaseMviFragment<FragmentHomeBinding>(), IScannerController by ScannerControllerImpl() {
    /**
     * Holds the latest quick-cash lookup; cancelling it before launching a new one means only the
     * most recent tap can open QuickCashActivity.
     */
    private var queryScope: AndroidScope? = null

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        // Joins the time-of-day greeting and the cached account name with a full-width comma.
        binding.tvStoreName.text = "${getTimeOfDayUsingCalendar()}，${InitCache.loginInfo?.accountName}"

        SpanUtils.with(binding.tvHelp)
            .append("扫码直接加购商品，")
            .append("查看引导")
            .setForegroundColor(
                ColorUtils.getColor(R.color.uikit_main),
            )
            .create()
        // Starts in guide mode, matching the default banner text, until a non-zero pending count
        // arrives.
        isHelp = true

        binding.vQuickCashier.setOnClickListenerFilterFast {
            queryScope?.cancel()
            queryScope = scopeLife {
                // Looks up no-code products by the single code shown; only the first match is
                // passed to QuickCashActivity.
                val list = AppDataBase.getDatabase().xSaleProductDao().queryNoCodeProductByCode(mutableListOf("999999"))
                // With no match the user gets a toast and nothing is opened.
                if (list.isEmpty()) {
                    toastBlack("暂无无码商品，请添加后再试")
                    return@scopeLife
                }
                requireActivity().startActivity(QuickCashActivity.intent(requireContext(), list[0]))
            }

        }
        binding.vCashier.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), CashierActivity::class.java))
        }
        // The same banner opens the guide while isHelp is true and the order list once pending
        // orders have switched it to false.
        binding.llHelp.setOnClickListener {
            if (isHelp) {
                GuideActivity.start(requireContext())
            } else {
                startActivity(OrderListFilterActivity.getShareIntent(requireActivity()))
            }

        }

        binding.scanner.setOnClickListenerFilterFast {
            // 跳转扫码加购
            requireActivity().startActivity(CashierActivity.createIntent(requireContext(), toScan = true))
        }
        binding.rvFunc.layoutManager = GridLayoutManager(requireContext(), 3)
        // The decoration's spanCount has to stay equal to the grid's three columns set above.
        binding.rvFunc.addItemDecoration(
            ItemDecorationPowerful(
                spanCount = 3,
                pos = 0,
                diffDp = 8.getDimenDp(),
            ),
        )

        val functionAdapter = FunctionAdapter()
        // Each item carries its own action, called with this fragment and its funcName; a position
        // with no item is ignored.
        functionAdapter.setOnDebouncedItemClick { adapter, view, position ->
            adapter.getItem(position)?.let {
                it.action.invoke(this, it.funcName)
            }
        }
        binding.rvFunc.adapter = functionAdapter

        // The flag is cleared before the dialog is shown, so the guide dialog appears only on the
        // first initView that sees it true.
        if (InitCache.isFirstLogin) {
            InitCache.isFirstLogin = false
            val dialog = GuideDialog.newInstance()
            dialog.show(childFragmentManager)
        }
    }

    /**
     * Opens the test URL settings screen through TheRouter and returns true so the long click is
     * consumed.
     */
    private fun onTestUrlLongClick(v: View): Boolean {
        TheRouter.build("http://cn.pelvidor.cashier/TestUrlConfigActivity").navigation(requireActivity())
        return true
    }

    private var isHelp: Boolean = true

    /**
     * Maps the current hour to a greeting, for example 7 gives 早上好, 13 gives 中午好, and 19 through
     * 23 or 0 through 5 fall to 晚上好.
     */
    fun getTimeOfDayUsingCalendar(): String {
        val calendar = Calendar.getInstance() // 获取当前时间
        val hour = calendar.get(Calendar.HOUR_OF_DAY) // 获取小时数

        return when (hour) {
            in 6..8 -> "早上好"
            in 9..11 -> "上午好"
            in 12..13 -> "中午好"
            in 14..18 -> "下午好"
            else -> "晚上好"
        }
    }

    override fun initListener() {
        super.initListener()

        // A scanner switch event only refreshes the scanner entry view.
        receiveEvent<AppEvent.ScannerSwitchEvent> {
            binding.scanner.refresh()
        }

        receiveEvent<AppEvent.SharePayCountEvent> {
            // Events flagged iot are ignored here, so they change neither the banner nor isHelp.
            if (it.iot) {
                return@receiveEvent
            }
            // Null or non-numeric data counts as 0 and restores the guide banner; data "3" shows
            // 有3笔待收款订单，去处理 in orange and sets isHelp to false.
            val count = it.data?.toIntOrNull() ?: 0
            if (count == 0) {
                isHelp = true
                SpanUtils.with(binding.tvHelp)
                    .append("扫码直接加购商品，")
                    .append("查看引导")
                    .setForegroundColor(ColorUtils.getColor(R.color.uikit_main))
                    .create()
                binding.llHelp.setBackgroundResource(R.drawable.uikit_shape_e5f0ff_stroke_157cf6_1_r4)
                binding.ivRight.setColorFilter(color(R.color.uikit_main))
                binding.ivError.setImageResource(R.drawable.uikit_icon_blue_warning)
            } else {
                isHelp = false
                SpanUtils.with(binding.tvHelp)
                    .append("有${it.data?.toIntOrNull() ?: 0}笔待收款订单，")
                    .append("去处理")
                    .setForegroundColor(ColorUtils.getColor(R.color.uikit_ff7200))
                    .create()
                binding.ivRight.setColorFilter(color(R.color.uikit_ff7200))
                binding.llHelp.setBackgroundResource(R.drawable.uikit_shape_fff7f0_stroke_80ff7200_1_r4)
                binding.ivError.setImageResource(R.drawable.uikit_icon_yellow_warning)
            }
        }

        onScanResult(this) {
            // 进加购页面
            if (isResumed) {
                logI("Scanned code: $it")
                requireActivity().startActivity(CashierActivity.createIntent(requireContext(), false, it))
            }
        }
    }
}
