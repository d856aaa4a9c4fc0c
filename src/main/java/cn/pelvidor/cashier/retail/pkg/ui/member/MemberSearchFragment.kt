/*
 * Member search screen. Typing 4 to 11 characters into the search field runs a list search through
 * the view model, while confirming a longer entry or scanning a member code looks up a single
 * member directly. The view model's state drives the view. List state switches between the result
 * list, the empty layout and the example layout, and records digits-only text as the phone number
 * to prefill registration. A non-null member info state logs the member into the checkout session
 * and closes the activity with a login-and-pay flag. Registration and scan search run as separate
 * activities whose results return through two launchers.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberSearchBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemMemberSearchBinding
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberAdjusted
import cn.pelvidor.cashier.retail.pkg.ext.loginInMember
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberPageType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberUserIdType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberSearchState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberSearchViewModel
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.finishActivityOk
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.phoneDesensitization
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.BarcodeTypeValidator
import cn.pelvidor.lib.common.utils.KeyboardUtils
import com.airbnb.mvrx.fragmentViewModel
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import cn.pelvidor.lib.common.R as CommonR
import cn.pelvidor.lib.uikit.R as UikitR

class MemberSearchFragment : BaseMviFragment<FragmentMemberSearchBinding>(),
    IScannerController by ScannerControllerImpl() {

    /**
     * Reads the session id from the hosting activity's intent and falls back to an empty string.
     * It uses requireActivity, so calling it while the fragment is not attached throws.
     */
    fun getCheckoutSessionId() = requireActivity().intent.getStringExtra("CHECKOUT_SESSION_ID") ?: ""

    /**
     * Holds the loading, list and member-info state that loadData subscribes to; goRegister reads
     * its latest state with awaitState.
     */
    private val viewStateModel: MemberSearchViewModel by fragmentViewModel()

    //标题
    private val searchTitle: String? by argsOrNull("SEARCH_MEMBER_TITLE")

    //是否从快捷收款入口进来
    private val isQuickCash: Boolean? by argsOrNull("IS_QUICK_CASH")

    //是否显示登录后收银按钮
    private val showAutoPay: Boolean? by argsOrNull("SHOW_AUTO_PAY")

    override fun viewCreated() {
        super.viewCreated()
        binding.includeTitle.apply {
            // Falls back to the fixed title when the argument is null or empty.
            tvTitle.text = searchTitle.takeIf { !it.isNullOrEmpty() } ?: "会员"
            ivBack.alphaWhenPress()
            ivBack.setOnClickListenerFilterFast {
                finishActivity()
            }
            tvRight.show()
            tvRight.text = "注册"
            tvRight.alphaWhenPress()
            tvRight.setOnClickListenerFilterFast {
                goRegister()
            }
        }
        // The row is shown only when SHOW_AUTO_PAY is exactly true; a missing argument counts as
        // false.
        binding.llLoginAndPay.visibility =
            if (showAutoPay == true) View.VISIBLE else View.GONE
        // The confirm key shows the login-and-pay label only when both the cached switch and
        // showAutoPay are on. For example, if the switch is on but showAutoPay is null, it shows
        // the plain confirm label.
        binding.ckKeyBroad.setConfirmText(
            binding.string(
                if (MemberCache.isLoginAnToPaySwitch) if (showAutoPay == true) CommonR.string.common_login_and_pay_1
                else CommonR.string.common_queding
                else CommonR.string.common_queding
            )
        )
        binding.switchButton.isChecked = MemberCache.isLoginAnToPaySwitch
        // Persists the switch state to the cache and relabels the confirm key; unlike the initial
        // label, this choice does not check showAutoPay.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            MemberCache.isLoginAnToPaySwitch = isChecked
            binding.ckKeyBroad.setConfirmText(
                binding.string(
                    if (MemberCache.isLoginAnToPaySwitch) CommonR.string.common_login_and_pay_1 else CommonR.string.common_queding
                )
            )
        }

        //disable默认键盘弹出
        binding.etSearch.let {
            // Suppresses the system soft keyboard so the custom keypad bound below is the only
            // input, and its confirm key runs toLoginMember.
            KeyboardUtils.disableShowInput(it)
            it.setFocus(true)
            binding.ckKeyBroad.bindInputViews(it)
            it.setComfirmEventListener {
                toLoginMember()
            }
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // With 3 characters, the example layout shows and the list is cleared. With 4 to
                // 11 characters, a toast-free search is posted 30 ms later, and it reads the
                // Editable's text at the moment it runs. With 12 or more, the list is cleared but
                // the example layout is not shown. Each change in range posts its own search, and
                // earlier posts stay queued.
                override fun afterTextChanged(s: Editable?) {
                    //少于4位时显示示例布局
                    if (s.toString().length < 4) {
                        showExampleLayout()
                    }
                    //延迟发送请求
                    if (s.toString().length in 4..11) {
                        binding.etSearch.postDelayed({
                            searchMember(s.toString(), false)
                        }, 30L)
                    } else {
                        //清空list
                        clearRv()
                    }
                }
            })
        }
        binding.ivScan.apply {
            alphaWhenPress()
            setOnClickListenerFilterFast {
                logI("扫码按钮点击")
                // The scanned value comes back through scanLauncher.
                scanLauncher.launch(Intent(requireContext(), MemberScanSearchActivity::class.java))
            }
        }

        //会员列表
        binding.rvMember.linear().setup {
            addType<MemberInfo>(R.layout.item_member_search)
            onBind {
                val item = getModel<MemberInfo>()
                val itemBinding = getBinding<ItemMemberSearchBinding>()
                // Shows only the masked phone when the nickname is null or empty; otherwise it
                // shows the nickname followed by the masked phone in parentheses.
                itemBinding.tvNickNameAndPhone.text =
                    if (item.nickName.isNullOrEmpty()) item.phone?.phoneDesensitization() else "${item.nickName}(${item.phone?.phoneDesensitization()})"
                itemBinding.memberLevelView.setData(MemberCache.queryCurrentMemberLevel(item.level))
            }
            onClick(R.id.ll_root) {
                val item = getModel<MemberInfo>()
                // Only memberStatus 1 may log in; any other value shows the stopped-member toast
                // and stops here.
                if (item.memberStatus != 1) {
                    toastBlack(this.string(CommonR.string.common_member_stop_tip))
                    return@onClick
                }
                // A null card number is sent as an empty string.
                queryMemberInfo(item.memberCardNo ?: "")
            }
        }.models = arrayListOf()

        //初始化empty布局的点击
        binding.llEmptyToRegister.apply {
            alphaWhenPress()
            setOnClickListenerFilterFast {
                goRegister()
            }
        }
    }

    private fun goRegister() {
        scopeLife {
            // Prefills the phone recorded when the last search came back empty, or an empty string
            // if none was recorded. Registration is asked to log the member in, and its success
            // closes this screen through registerMemberLauncher.
            val phone = viewStateModel.awaitState().currentNotRegisterPhone ?: ""
            registerMemberLauncher.launch(
                MemberCommonActivity.intent(
                    requireContext(),
                    Bundle().apply {
                        addArgs(MemberPageType.REGISTER.type, "PAGE_TYPE")
                        addArgs(getCheckoutSessionId(), "CHECKOUT_SESSION_ID")
                        addArgs(true, "IS_NEED_LOGIN_IN")
                        addArgs(phone, "SEARCH_PHONE")
                    }
                )
            )
        }
    }

    /**
     * 触发登录去结账
     */
    private fun toLoginMember() {
        // Branches on the text length. Empty text shows a toast. With 4 to 11 characters, a single
        // listed result is looked up directly; otherwise a search with toast runs. With more than
        // 11 characters, the text is looked up as a card number without an error toast. With 1 to
        // 3 characters, nothing happens.
        val length = binding.etSearch.textStr().length
        if (binding.etSearch.textStr().isEmpty()) {
            toastBlack(binding.string(CommonR.string.common_member_no_name_phone_plz))
        } else if (length in 4..11) {
            //列表只有一条数据时直接查询该会员
            if (!binding.rvMember.models.isNullOrEmpty() && binding.rvMember.models?.size == 1) {
                // If the only model is not a MemberInfo, a new MemberInfo's card number, or an
                // empty string, is queried instead.
                val info = binding.rvMember.models?.get(0) as? MemberInfo
                queryMemberInfo((info ?: MemberInfo()).memberCardNo ?: "")
                return
            }
            searchMember(binding.etSearch.textStr())
        } else if (length > 11) {
            queryMemberInfo(binding.etSearch.textStr(), showErrorToast = false)
        }
    }

    override fun loadData() {
        super.loadData()
        viewStateModel.apply {
            onEach(MemberSearchState::loading) {
                // Without a message from state, the fixed loading text is shown.
                loading(it.show, it.msg ?: "加载中")
            }
            // Also subscribing to listVersion lets a new version re-run this block even when the
            // list compares equal to the previous one; a null list does nothing.
            onEach(MemberSearchState::memberSearchListData, MemberSearchState::listVersion) { list, _ ->
                if (list != null) {
                    if (list.isNotEmpty()) {
                        binding.rvMember.show()
                        goneEmptyAndExampleLayout()
                        binding.rvMember.models = list
                    } else {
                        //显示empty提示
                        clearRv()
                        showEmptyLayout()
                        //设置提示用户去注册的手机号
                        val num: String = binding.etSearch.textStr()
                        // Only all-digit text is kept as the registration phone. For example,
                        // "1380" is kept, while text with letters becomes null.
                        val pure = if (num.isNotEmpty() && "^\\d+$".toRegex().matches(num)) {
                            num
                        } else {
                            null
                        }
                        logI("currentNotRegisterPhone = $pure")
                        setCurrentNotRegisterPhone(pure)
                    }
                }
            }
            onEach(MemberSearchState::memberSearchInfo) {
                if (it != null) {
                    // Passes whether the current session has an order adjustment, plus a callback;
                    // the callback clears that adjustment before logging the member in.
                    childFragmentManager.checkMemberAdjusted(
                        CheckoutSessionManager.find(
                            getCheckoutSessionId()
                        )?.state?.value?.orderAdjustment != null,
                        {
                            CheckoutSessionManager.find(getCheckoutSessionId())
                                ?.updateOrderAdjustment(null, null)
                            //登录成功后关闭页面并返回结果
                            if (it.loginInMember(getCheckoutSessionId(), isQuickCash == true)) {
                                finishActivityOk(
                                    Intent().putExtra(
                                        "RESULT_LOGIN_AND_PAY",
                                        if (showAutoPay == true &&
                                            MemberCache.isLoginAnToPaySwitch &&
                                            it.memberStatus == 1
                                        ) true else false
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        //扫码回调
        onScanResult(this) { result ->
            logD("扫码结果: $result")
            // An empty scan is ignored. A member code is looked up as a dynamic code. Any other
            // value is written into the search field, where the text watcher applies its length
            // rules.
            if (result.isNotEmpty()) {
                if (BarcodeTypeValidator.isMemberCode(result)) {
                    logD("扫码结果是会员码")
                    queryMemberInfo(result, userIdType = MemberUserIdType.DYNAMICCODE)
                } else {
                    logD("扫码结果不是会员码")
                    binding.etSearch.setText(result)
                    binding.etSearch.post {
                        // Posted so the cursor moves to the end after setText has been applied.
                        binding.etSearch.setSelection(binding.etSearch.textStr().length)
                    }
                }
            }
        }
    }

    /**
     * Defaults to showing a toast; the text watcher passes false so typing stays quiet.
     */
    private fun searchMember(searchValue: String, showToast: Boolean = true) {
        logI("searchMember() called with: searchValue = $searchValue, showToast=$showToast")
        viewStateModel.queryMemberListLoginIn(
            searchValue,
            showToast
        )
    }

    private fun queryMemberInfo(
        cardNo: String,
        showLoading: Boolean = true,
        showErrorToast: Boolean = true,
        userIdType: MemberUserIdType = MemberUserIdType.CARDNO
    ) {
        // Defaults to a card-number lookup with loading and error toasts; scans switch the id type
        // and long typed entries drop the error toast.
        logI("queryMemberInfo() called with: cardNo = $cardNo, showLoading = $showLoading, showErrorToast = $showErrorToast, userIdType = $userIdType")
        viewStateModel.queryMemberInfoLoginIn(
            cardNo,
            showLoading,
            showErrorToast,
            userIdType
        )
    }


    private fun showEmptyLayout() {
        logI("showEmptyLayout() called")
        // Shows the empty tip with a register prompt and hides the example layout;
        // llEmptyToRegister on this layout opens registration.
        binding.llEmpty.show()
        binding.tvEmptyTips.text =
            "未查询到会员信息，可#注册会员#".buildSpanned(UikitR.color.uikit_black_666666)
        binding.llExample.gone()
    }

    private fun showExampleLayout() {
        logI("showExampleLayout() called")
        binding.llEmpty.gone()
        binding.llExample.show()
        // Clears the recorded phone, so goRegister then sends an empty phone.
        viewStateModel.setCurrentNotRegisterPhone("")
    }

    private fun goneEmptyAndExampleLayout() {
        logI("goneEmptyAndExampleLayout() called")
        binding.llEmpty.gone()
        binding.llExample.gone()
    }

    private fun clearRv() {
        logI("clearRv() called")
        // Emptying the models also stops toLoginMember's single-result shortcut from matching
        // stale results.
        binding.rvMember.gone()
        binding.rvMember.models = arrayListOf()
    }

    //扫码搜索launcher
    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Only a non-empty SCAN_SEARCH_RESULT is passed to the scanner delegate's
                    // onResultInvoke; cancelled or other results are dropped.
                    val scanSearchResult = result.data?.getStringExtra("SCAN_SEARCH_RESULT")
                    if (!scanSearchResult.isNullOrEmpty()) {
                        this@MemberSearchFragment.onResultInvoke(scanSearchResult)
                    }
                }

                else -> {}
            }
        }

    //注册会员launcher
    private val registerMemberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // A successful registration closes this search screen; other result codes are
                // ignored.
                Activity.RESULT_OK -> {
                    logI("从注册页面注册成功，关闭搜索页面")
                    finishActivity()
                }
            }
        }
}
