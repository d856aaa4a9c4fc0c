/*
 * Renders one member's detail screen from MemberDetailViewModel state and sends the screen's
 * actions back to that view model. viewCreated wires the click handlers. loadData subscribes to
 * the loading and memberInfo state fields and makes the first detail and summary requests. Each
 * new memberInfo goes through renderMemberInfo into the views, the enable/stop popup and the
 * checkout sessions bound to the member. Handlers that need current data read it with awaitState
 * inside scopeLife, so dialogs and launched pages get the state snapshot of that moment. Data is
 * fetched again after a balance/score change event and after the edit page returns RESULT_OK.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberDetailBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemPopTextBinding
import cn.pelvidor.cashier.retail.pkg.ext.bindPopupList
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.ui.member.dialog.MemberHxAndBlDialog
import cn.pelvidor.cashier.retail.pkg.ui.member.dialog.MemberStatisticInfoDialog
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberLevel
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberQueryBean
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberPageType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberStatusType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberDetailState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberDetailViewModel
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.utils.BigDecimalUtils
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.uikit.R
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeLife
import java.math.BigDecimal

/**
 * @Des: 会员详情 Fragment
 *
 */
class MemberDetailFragment : BaseMviFragment<FragmentMemberDetailBinding>() {
    private val viewStateModel: MemberDetailViewModel by fragmentViewModel()
    /**
     * Read from the "MEMBER_ID" argument and null when it is absent; the nullable value is passed
     * unchanged to every view-model request in this fragment.
     */
    private val memberId by argsOrNull<String>("MEMBER_ID")

    override fun viewCreated() {
        super.viewCreated()
        logI("viewCreated: memberId=$memberId")
        binding.ivBack.alphaWhenPress()
        binding.ivBack.setOnClickListenerFilterFast {
            logI("返回按钮点击")
            finishActivity()
        }
        // Builds the manage list before any member data arrives; renderMemberInfo later filters it
        // by member status.
        initDetailMemberManageList()
        //余额
        binding.clBalanceContent.alphaWhenPress()
        binding.clBalanceContent.setOnClickListenerFilterFast {
            logI("会员余额区域点击")
            showMemberRechargeInfoDialog()
        }
        //积分
        binding.clScoreContent.alphaWhenPress()
        binding.clScoreContent.setOnClickListenerFilterFast {
            logI("会员积分区域点击")
            showMemberRechargeInfoDialog(true)
        }
        //编辑
        binding.llEditMemberInfo.alphaWhenPress()
        binding.llEditMemberInfo.setOnClickListenerFilterFast {
            logI("编辑会员信息按钮点击")
            goEditMemberInfo()
        }
        //补录核销
        binding.tvHxAndBl.alphaWhenPress()
        binding.tvHxAndBl.setOnClickListenerFilterFast {
            logI("补录/核销按钮点击")
            showMemberHxAndBlDialog()
        }
        binding.tvRecharge.alphaWhenPress()
        binding.tvRecharge.setOnClickListenerFilterFast {
            scopeLife {
                val viewState = viewStateModel.awaitState()
                // Falls back to an empty member number when no detail has loaded yet, so the
                // recharge page still opens.
                val memberNo = viewState.memberInfo?.memberNo.orEmpty()
                logI("充值按钮点击: memberNo=$memberNo")
                MemberCommonActivity.startRecharge(requireContext(), memberNo)
            }
        }
    }

    private fun initDetailMemberManageList() {
        logI("初始化会员详情管理操作列表")
        // Clears the list before adding the defaults, so a second call does not add to entries
        // left from an earlier one.
        viewStateModel.clearDetailMemberManageList()
        viewStateModel.initDefaultDetailMemberManageList()
    }

    override fun loadData() {
        super.loadData()
        // Shows or hides the loading indicator on each change of the loading field; a null message
        // becomes the default text.
        viewStateModel.onEach(MemberDetailState::loading) {
            loading(it.show, it.msg ?: "加载中")
        }
        viewStateModel.onEach(MemberDetailState::memberInfo) {
            renderMemberInfo(it)
        }
        // On each MemberBalanceAndScoreChangeEvent, both the detail and the summary are requested
        // again, so the balance, score and statistics dialog data stay current.
        receiveEvent<AppEvent.MemberBalanceAndScoreChangeEvent> {
            viewStateModel.getMemberDetail(memberId)
            viewStateModel.queryMemberManageSummary(memberId)
        }
        logI("开始获取会员详情: memberId=$memberId")
        viewStateModel.getMemberDetail(memberId)
        logI("开始获取会员汇总统计信息: memberId=$memberId")
        viewStateModel.queryMemberManageSummary(memberId = memberId)
    }

    private fun renderMemberInfo(it: MemberInfo?) {
        if (it == null) return
        logI("会员详情数据更新: id=${it.id}, nickName=${it.nickName}, status=${it.memberStatus}")

        //渲染管理按钮。未启用和启用->设置不同的按钮
        viewStateModel.getFilteredDetailMemberManageList(it.memberStatus ?: 0) { filteredList ->
            logI("filteredList ---> ${filteredList.toGsonString()}")
            // The popup gets a fresh list on every render, so the enable/stop entries follow the
            // current status; a null status is filtered as 0.
            bindPopupList(filteredList.toMutableList())
        }

        // 会员状态，2 为未启用
        if (it.memberStatus == 2) {
            // Only status 2 uses the status avatar and the "未启用" label; every other value,
            // including null, gets the blue-border avatar and an empty label.
            binding.ivAvatar.setImageResource(it.memberAvatarIconWithStatus)
            binding.tvMemberStatus.text = "未启用"
        } else {
            binding.ivAvatar.setImageResource(it.memberAvatarIconBlueBorder)
            binding.tvMemberStatus.text = ""
        }
        binding.tvNickName.text = it.nickName
        // 会员等级
        MemberCache.queryCurrentMemberLevel(level = it.level)?.let { memberLevel ->
            binding.memberLevelView.setData(memberLevel)
            // This branch runs only when the cache knows the member's level; otherwise the level
            // text, tips and bar are cleared and the bar is made INVISIBLE, which keeps its layout
            // space.
            binding.tvInfoLevel.text = it.levelDesc ?: ""
            calMemberNexLevelExp(memberLevel, experience = it.experience)
        }?: run {
            binding.tvInfoLevel.text = ""
            binding.tvNextLevelValueTips.text = ""
            binding.tvCurrentLevelValue.text = ""
            binding.pbLevel.visibility = View.INVISIBLE
        }
        // 余额
        binding.tvMemberBalance.text = it.balance.toBigDecimalWithScale().toPlainString()
        binding.tvMemberScore.text = it.score.toString()
        // 消费次数
        binding.tvMemberXfCount.text = (it.consumptionTimes ?: 0).toString()
        // 详情
        binding.tvInfoPhone.text = it.phone
        // Optional fields use empty2Str with "-" as the placeholder, unlike phone, age and sex,
        // which are set as they come.
        binding.tvInfoBirthday.text = it.birthday.empty2Str("-")
        // 实体卡号
        binding.tvRealCardNo.text = it.physicalCardNo.empty2Str("-")
        // 备注
        binding.tvInfoRemark.text = it.remark.empty2Str("-")
        binding.tvInfoAge.text = it.age
        binding.tvInfoSex.text = it.sexDesc
        binding.tvInfoRegTime.text = it.registerTime.empty2Str("-")
        //更新结算信息里的会员信息
        CheckoutSessionManager.updateMemberAccounts(it.id ?: it.memberNo) { checkoutState ->
            //更新结算里的会员信息
            logI("更新绑定此会员的订单会话")
            // Sessions are matched by id, or by memberNo when id is null. Copying the fresh
            // fields, including the two recharge balance parts, keeps any order bound to this
            // member in step with the detail just loaded.
            checkoutState.copy(
                nickName = it.nickName,
                phone = it.phone,
                birthday = it.birthday,
                balance = it.balance,
                level = it.level,
                levelDesc = it.levelDesc,
                memberStatus = it.memberStatus,
                score = it.score,
                sex = it.sex,
                remark = it.remark,
                experience = it.experience,
                //以下为两个充值余额字段
                payBalance = it.payBalance,
                giveBalance = it.giveBalance,
                physicalCardNo = it.physicalCardNo
            )
        }
    }

    /**
     * 计算会员升级的经验值
     * @param memberLevel 会员当前等级
     * @param experience 会员历史总经验
     */
    private fun calMemberNexLevelExp(memberLevel: MemberLevel, experience: String?) {
        // curExp is only used for the "current/max" label; the progress math works on the raw
        // strings.
        val curExp = (experience.toSafeBigDecimal())
        // With no max experience for the level, the tip and value texts are cleared and the bar is
        // hidden before returning, so no progress is computed.
        val levelExp = if (memberLevel.currentLevelMaxExperience.isNullOrEmpty()) {
            binding.tvNextLevelValueTips.text = ""
            binding.tvCurrentLevelValue.text = ""
            binding.pbLevel.visibility = View.INVISIBLE
            return
        } else memberLevel.currentLevelMaxExperience.toSafeBigDecimal()
        val utils = BigDecimalUtils()
        // The remaining experience is max minus current, clamped at zero. Example: max 1000 and
        // experience 1200 give -200, which becomes 0 and marks the level as full.
        val diffExp = utils.subtract(memberLevel.currentLevelMaxExperience, experience)
            .toSafeBigDecimal().takeIf { it > BigDecimal.ZERO } ?: BigDecimal.ZERO
        binding.pbLevel.visibility = View.VISIBLE
        //升级进度
        val progress = when (levelExp > BigDecimal.ZERO) {
            // Progress is experience divided by max, times 100, and only for a positive max, which
            // avoids dividing by zero. Example: 300 of 1000 gives a progress of about 30.
            true -> utils.multiply(utils.divide(experience, memberLevel.currentLevelMaxExperience), "100")
                .toSafeBigDecimal()
            else -> BigDecimal.ZERO
        }
        // 当前的经验进度
        val maxProgress = BigDecimal("100")
        // While experience is still needed and progress is under 100, the bar shows the progress
        // rounded to scale 0; otherwise it is pinned at 100.
        binding.pbLevel.progress = if (diffExp != BigDecimal.ZERO && progress < maxProgress) progress.toBigDecimalWithScale(0)
            .toInt() else 100
        binding.tvNextLevelValueTips.text =
            when (diffExp != BigDecimal.ZERO && progress < maxProgress) {
                // The tip fills the remaining experience into a string resource and colors it with
                // two shades. The else branch shows the max-level text.
                true -> memberLevel.string(cn.pelvidor.lib.common.R.string.common_up_level_need_exp, diffExp.toBigDecimalWithScale(0).toString())
                    .buildSpanned(R.color.uikit_black_666666,R.color.uikit_black_333333)
                else -> memberLevel.string(cn.pelvidor.lib.common.R.string.common_member_max_level)
            }
        // Builds the "current/max" label with the current value bold, in the main color and at 1.2
        // times the size, followed by a plain "/max".
        val expStr = buildSpannedString {
            bold {
                color(ColorUtils.getColor(R.color.uikit_main)) {
                    scale(1.2f) {
                        append(curExp.toBigDecimalWithScale(0).toString())
                    }
                }
            }
            append("/${levelExp.toBigDecimalWithScale(0)}")
        }
        binding.tvCurrentLevelValue.text = expStr
        logI("会员升级的经验值： currentLevelExperience=$curExp, currentLevelMaxExperience=$levelExp, upLevelExperience=$diffExp, currentProgress=$progress")
    }

    /**
     * Hooks the status popup to llRight and anchors it on tvMore. Each item opens a confirmation
     * dialog, and only the dialog's confirm button changes the member.
     */
    private fun bindPopupList(data: List<MemberQueryBean>) {
        binding.llRight.bindPopupList(
            { data },
            show = { vb, item -> vb.tvName.run {
                    // Items whose isEnable is false are drawn grey and ignored on selection; a
                    // null isEnable counts as enabled.
                    text = item?.key
                    setTextColor(ColorUtils.getColor(if (item?.isEnable != false) R.color.uikit_333333 else R.color.uikit_black_999999))
                }
            },
            itemSelect = { popupWindow, item ->
                if (item?.isEnable == false) return@bindPopupList
                val isToEnable = item?.type == MemberStatusType.ENABLE_MEMBER
                NoticeDialog(
                    title = if (isToEnable) "确认启用该会员?" else "确认停用该会员?",
                    content = if (isToEnable) "启用后，会员相关权益将恢复" else "停用后，储值金额、积分及会员权益都将同步锁定，将无法继续使用",
                    enter = Pair(if (isToEnable) "确认启用" else "确认停用") {
                        // ENABLE_MEMBER starts the enable request; any other item type starts the
                        // stop request. Both are for memberId.
                        if (isToEnable) {
                            viewStateModel.openMember(memberId)
                        } else {
                            viewStateModel.stopMember(memberId)
                        }
                        // The popup is dismissed right after the dialog is shown, so only the
                        // dialog is left on screen.
                        dismiss()
                    },
                    cancel = Pair("取消") { dismiss() },
                    rightColor = if (isToEnable) R.color.uikit_main else R.color.uikit_f33b04
                ).show(childFragmentManager)
                popupWindow.dismiss()
            },
            showOrClose = {},
            layout = { layoutInflater, viewGroup ->
                ItemPopTextBinding.inflate(layoutInflater, viewGroup, false)
            },
            anchorView = binding.tvMore
        )
    }

    /**
     *编辑会员信息
     */
    private val editMemberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The launcher is registered in a property initializer, before the fragment starts, as
        // registerForActivityResult requires. Only RESULT_OK reloads the detail; a cancelled edit
        // leaves the state as it is.
        if (it.resultCode == Activity.RESULT_OK) {
            //刷新会员详情
            logI("从编辑页面返回，刷新会员详情")
            viewStateModel.getMemberDetail(memberId)
        }
    }

    private fun goEditMemberInfo() = scopeLife {
        // If no member is loaded, the edit page is not opened.
        val memberInfo = viewStateModel.awaitState().memberInfo ?: return@scopeLife
        // The edit page gets the whole MemberInfo and the EDIT_INFO page type as arguments.
        val intent = MemberCommonActivity.intent(requireContext(), Bundle().also {
            it.addArgs(memberInfo, "MEMBER_INFO")
            it.addArgs(MemberPageType.EDIT_INFO.type, "PAGE_TYPE")
        })
        editMemberLauncher.launch(intent)
    }

    /**
     * isScore picks the score view over the balance view. The dialog shows the summary from
     * queryMemberManageSummary in the state at click time.
     */
    private fun showMemberRechargeInfoDialog(isScore: Boolean = false) {
        scopeLife {
            val dialog = MemberStatisticInfoDialog.newInstance()
            val state = viewStateModel.awaitState()
            dialog.memberSummary = state.memberSummary
            dialog.isShowScore = isScore
            // showAllowingStateLoss allows the dialog to be shown even after the fragment's state
            // has been saved.
            dialog.showAllowingStateLoss(childFragmentManager)
        }
    }


    /**
     * 核销和补录弹窗
     */
    private fun showMemberHxAndBlDialog() {
        logI("showMemberHxAndBlDialog = called")
        scopeLife {
            val dialog = MemberHxAndBlDialog.newInstance()
            val state = viewStateModel.awaitState()
            // The dialog keeps the memberInfo snapshot from when it opened, and its callbacks read
            // the member number from that snapshot.
            dialog.memberInfo = state.memberInfo
            dialog.goHxOrBl = { isHx, rechargeMoney, payableAmount, sendMoney, sendScore, password ->
                if (isHx) {
                    // The isHx flag chooses manual payment here; otherwise the request is a manual
                    // recharge. Empty text fields are sent as null so the request leaves them out,
                    // and the password is passed as entered.
                    viewStateModel.memberBalanceManualPay(
                        amount = rechargeMoney.ifEmpty { null },
                        memberNo = dialog.memberInfo?.memberNo.orEmpty(),
                        password = password,
                        score = sendScore.ifEmpty { null },
                        giveBalance = sendMoney.ifEmpty { null },
                        payBalance = payableAmount.ifEmpty { null }
                    )
                } else {
                    viewStateModel.memberBalanceManualRecharge(
                        amount = rechargeMoney.ifEmpty { null },
                        memberNo = dialog.memberInfo?.memberNo.orEmpty(),
                        password = password,
                        score = sendScore.ifEmpty { null },
                        giveBalance = sendMoney.ifEmpty { null },
                        payBalance = payableAmount.ifEmpty { null}
                    )
                }
            }
            // The callback is set before the dialog is shown, so any confirm inside the dialog
            // reaches the view model.
            dialog.showAllowingStateLoss(childFragmentManager)
        }
    }
}
