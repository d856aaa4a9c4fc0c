/*
 * Drives the account screen: it shows the logged-in store and account details, the app version and
 * the update status, and it wires the screen's buttons. Both backgrounds are built as fields when
 * the fragment is constructed and are applied in viewCreated. loadData fills the texts from
 * InitCache and runs a silent update check. The sync entry starts ProductWorker and, once the
 * observed work finishes, starts a single order upload. Exit asks for confirmation, hands over the
 * shift if the current user has an unfinished shift log, then logs out and closes all checkout
 * sessions.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMineBinding
import cn.pelvidor.cashier.retail.pkg.task.ProductWorker
import cn.pelvidor.cashier.retail.pkg.task.UploadOrderWorker
import cn.pelvidor.cashier.retail.pkg.ui.shift.ShiftCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.shift.ShiftManager
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo.ShiftRepo
import cn.pelvidor.init.export.InitService
import cn.pelvidor.lib.base.BaseBindingFragment
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.UpdateDomain
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.createRoundedRectDrawable
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenPx2sp
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.visible
import cn.pelvidor.lib.common.mmkv.InitCache
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.net.utils.scopeLife
import com.therouter.TheRouter
import kotlinx.coroutines.launch

class MineFragment : BaseBindingFragment<FragmentMineBinding>() {
    override fun viewCreated() {
        super.viewCreated()
        // The drawable and tipBg fields are already set by the time this runs, because property
        // initializers run during construction.
        binding.llStore.background = drawable
        binding.roleTips.background = tipBg
    }

    override fun initListener() {
        super.initListener()
        initEvent()
    }

    private fun initEvent() {
        val binding = binding
        binding.apply {
            stDiandan.setOnClickListenerFilterFast {
            }
            stShezhi.setOnClickListenerFilterFast {
                startActivity(Intent(context, SettingActivity::class.java))
            }
            stXiugai.setOnClickListenerFilterFast {
                TheRouter.build("http://cn.pelvidor.cashier/ChangePswActivity").navigation(requireActivity())

            }
            llUpdate.setOnClickListenerFilterFast {
                checkUpdate(isManual = true)
            }
            btnJiaoban.alphaWhenPress()
            btnJiaoban.setOnClickListenerFilterFast {
                ShiftCommonActivity.startShiftMain(requireContext())
            }
            llExit.alphaWhenPress()
            llExit.setOnClickListenerFilterFast {
                checkAutoShift()
            }
            // A tap while ProductWorker reports a running task only shows a toast, so a second
            // sync is not started on top of the first.
            stTongbu.setEvent {
                if (ProductWorker.isWorkerRunning(requireContext())){
                    toastBlack("数据正在同步中")
                }else{
                    toastBlack("开始同步数据")
                    ProductWorker.startAllTask(requireContext()){
                        // The observer is bound to this fragment's lifecycle. The upload starts
                        // only once a non-null update reports a finished state, whatever the
                        // outcome of the work.
                        observe(this@MineFragment) {
                            if(it != null && it.state.isFinished){
                                //上传订单
                                UploadOrderWorker.startSingleUploadTask(requireContext())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The gradient runs from semi-transparent white to fully transparent white and is used as the
     * background of llStore.
     */
    val drawable = createRoundedRectDrawable(
        0, getDimenDp(12), 0, 0, intArrayOf(
            Color.parseColor("#66ffffff"),
            Color.parseColor("#00ffffff")
        )
    )
    val tipBg = createRoundedRectDrawable(
        Color.parseColor("#EEF6FF"),
        getDimenDp(3),
        getDimenDp("0_5"),
        ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_69aeff)
    )

    override fun loadData() {
        super.loadData()
        binding.apply {
            // This line uses an ASCII colon, while the update callback rewrites the text with a
            // full-width colon.
            tvVersion.text = "当前版本:V${AppUtils.getAppVersionName()}"
            // If loginInfo or user_info is null, the safe-call chain passes null to setText, and
            // the field is left empty.
            tvStoreName.setText(InitCache.loginInfo?.user_info?.storeName)
            roleName.setText(InitCache.loginInfo?.accountName)
            rolePhone.setText(InitCache.loginInfo?.user_info?.storeCode)
            roleTips.setText(InitCache.loginInfo?.cashierRoleName)
        }
        // The automatic check passes isManual = false. A manual check comes only from the llUpdate
        // click.
        checkUpdate(isManual = false)
    }

    /**
     *更新检查
     */
    private fun checkUpdate(isManual : Boolean){
        // lifecycleScope cancels the check when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            // The block given to UpdateDomain shows tvUpdate, rewrites the version text and
            // shrinks its text size.
            UpdateDomain.checkUpdate(isManual){
                binding.tvUpdate.visible()
                binding.tvVersion.text = "当前版本：V${AppUtils.getAppVersionName()}"
                binding.tvVersion.setTextSize(getDimenPx2sp(8))
            }
        }
    }
    
    /**
     * 检查是否需要自动交班并退出
     */
    private fun checkAutoShift() {
        // Each button is a pair of a label and a lambda whose receiver is the dialog. The lambda
        // rebinds it as dialog so it can dismiss itself.
        val dialog = NoticeDialog(
            "提示",
            "您确认要自动交班并退出系统吗",
            "退出" to { val dialog = this
                try {
                    loading(true)
                    val repo = ShiftRepo()
                    val cashierId = InitCache.userId
                    
                    // 查询当前用户是否有未交班的交班日志
                    val unfinishedLog = repo.queryShiftLogByCashierId(cashierId)
                    logI("checkAutoShift 开始检查交班, userId=${InitCache.userId}")
                    if (unfinishedLog != null) {
                        // 存在未交班日志，自动交班
                        ShiftManager.checkAutoShift(unfinishedLog, true, {
                            requireActivity().runOnUiThread {
                                loading(false)
                                dialog.dismiss()
                                logout()
                                logI("checkAutoShift 交班成功，退出登录")
                            }
                        })
                    } else {
                        // 无未交班日志，直接退出登录
                        logI("checkAutoShift 无未交班日志，直接退出登录")
                        logout()
                    }
                } catch (e: Exception) {
                    // Any exception thrown inside the try block still ends in logout, so exiting
                    // is not blocked by the shift handover.
                    logI("checkAutoShift 交班失败，直接退出登录, error:$e")
                    // 交班失败，仍然退出登录
                    logout()
                }
            },
            "取消" to { val dialog = this
                dialog.dismiss()
            }
        )
        dialog.show(childFragmentManager)
    }

    /**
     * 退出登录
     */
    fun logout() {
        // scopeLife ties this coroutine to the fragment's lifecycle. The InitService lookup is
        // null-safe, so checkout sessions are closed even when no service is registered.
        scopeLife {
            TheRouter.get(InitService::class.java)?.logout(requireContext())
            //关闭结算
            CheckoutSessionManager.closeAll()
        }
    }
}
