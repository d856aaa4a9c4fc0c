/*
 * Shows a paged, searchable member list and keeps it in step with a Mavericks view model. Typing a
 * search, scanning, returning from the filter page and receiving member-change events all lead to
 * getMemberList. getMemberList reads the page number, page size, level and status from state plus
 * the current search text, then asks the view model to fetch. The state observer in loadData
 * renders each page that arrives. It replaces the list on page 1 and appends on later pages, and
 * it sets the trailing load state by comparing the record count with the page size.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeLife
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberManagerBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.member.adapter.MemberManagerAdapter
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberPageType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberManagerState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberManagerViewModel
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenPx2sp
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.BarcodeTypeValidator

class MemberManagerFragment : BaseMviFragment<FragmentMemberManagerBinding>(),
    IScannerController by ScannerControllerImpl() {

    /**
     * Holds the paging counters, the selected level and status, and the last fetched page, which
     * the observer in loadData renders.
     */
    private val viewStateModel: MemberManagerViewModel by fragmentViewModel()

    private val memberManagerAdapter by lazy { MemberManagerAdapter() }

    /**
     * Built in viewCreated, so loadData and the paging callbacks reach it through safe calls.
     */
    private var memberManagerAdapterHelper: QuickAdapterHelper? = null

    /**
     * 编辑页面返回，刷新会员管理
     */
    private val filterMemberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result applies. Both extras are stored even when null, and the list is
            // then fetched again with cleared data and a reset page number.
            if (it.resultCode == Activity.RESULT_OK) {
                logI("从编辑页面返回，刷新会员管理")
                val data: Intent? = it.data
                if (data != null) {
                    viewStateModel.setSelectMemberStatus(data.getStringExtra("SELECT_MEMBER_STATUS"))
                    viewStateModel.setSelectMemberLevel(data.getStringExtra("SELECT_MEMBER_LEVEL"))
                    getMemberList(true)
                }
            }
        }

    /**
     * 扫码搜索页面返回，按扫码结果搜索
     */
    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                val errorCode: String? = data?.getStringExtra("SCAN_SEARCH_RESULT")
                // The extra holds the scanned text despite the variable's name. A missing or empty
                // value is ignored, and anything else is passed to the scanner delegate's
                // onResultInvoke.
                if (!errorCode.isNullOrEmpty()) {
                    onResultInvoke(errorCode)
                }
            }
        }


    override fun viewCreated() {
        super.viewCreated()
        logI("viewCreated: 初始化会员管理页面")

        binding.ivBack.setOnClickListenerFilterFast {
            logI("返回按钮点击")
            finishActivity()
        }
        binding.llRight.alphaWhenPress()
        binding.llRight.setOnClickListenerFilterFast {
            logI("新增会员按钮点击")
            MemberCommonActivity.startRegister(requireContext())
        }

        // Clearing the field searches with isCheck false, so the empty keyword is accepted and the
        // list reloads without a text filter.
        binding.etSearch.setOnClearListener {
            logI("搜索输入框清空")
            goSearch(false)
        }

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // The search and done keys both run a checked search and consume the action. Any
                // other action returns false so default handling still runs.
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                    logI("软键盘搜索/完成按钮点击: keyword=${binding.etSearch.textStr()}")
                    goSearch()
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.ivScan.alphaWhenPress()
        binding.ivScan.setOnClickListenerFilterFast {
            logI("扫码按钮点击")
            scanLauncher.launch(Intent(requireContext(), MemberScanSearchActivity::class.java))
        }
        binding.ivFilter.alphaWhenPress()
        binding.ivFilter.setOnClickListenerFilterFast {
            logI("筛选按钮点击")
            goFilterMember()
        }

        binding.rvMember.linear().divider {
            orientation = DividerOrientation.GRID
            setDivider(12.getDimenDp())
        }
        // The adapter shows this built-in view whenever its list is empty, for example after page
        // 1 returns no records.
        memberManagerAdapter.stateView = createEmptyView()
        memberManagerAdapter.isStateViewEnable = true

        memberManagerAdapter.setOnItemClickListener { _, _, position ->
            val item = memberManagerAdapter.getItem(position)
            logI("查看会员详情: item=${item.toGsonString()}")
            MemberCommonActivity.startDetail(
                requireContext(),
                item?.id ?: ""
            )
        }

        memberManagerAdapterHelper = QuickAdapterHelper.Builder(memberManagerAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // The next page number is advanced first, and the fetch runs in the callback
                // without reload, so the observer appends the result.
                override fun onLoad() {
                    viewStateModel.nextPageNumber {
                        getMemberList()
                    }
                }

                // Retry fetches the current page number again without resetting it.
                override fun onFailRetry() {
                    getMemberList(false)
                }

                // Blocks next-page loading while pull-to-refresh is showing, so a page request
                // cannot overlap a reload.
                override fun isAllowLoading(): Boolean {
                    return !binding.swipeRefresh.isRefreshing
                }
            }).build()
        // The RecyclerView gets the helper's adapter, which wraps memberManagerAdapter with the
        // trailing load-state footer.
        binding.rvMember.adapter = memberManagerAdapterHelper?.adapter
        memberManagerAdapterHelper?.trailingLoadStateAdapter?.isAutoLoadMore = true

        binding.swipeRefresh.setOnRefreshListener {
            getMemberList(true)
        }
    }

    override fun loadData() {
        super.loadData()

        // Null is skipped because every reload first sets the data to null. Null records become an
        // empty list. With a page size of 20, 20 records leave loading open (NotLoading(false)),
        // while 7 records set None and stop further paging.
        viewStateModel.onEach(MemberManagerState::memberListData) {
            if (it != null) {
                val dataList = it.records?.toMutableList() ?: mutableListOf()
                val pageNumber = it.current
                val pageSize = it.size
                logI("会员列表数据更新: pageNumber=$pageNumber, dataSize=${dataList.size}")
                if (dataList.size < pageSize) {
                    logI("已加载全部数据")
                    memberManagerAdapterHelper?.trailingLoadState = LoadState.None
                } else {
                    memberManagerAdapterHelper?.trailingLoadState = LoadState.NotLoading(false)
                }
                binding.swipeRefresh.isRefreshing = false
                // Page 1 replaces the list and clears rows left from an earlier search. Any other
                // page number is appended.
                if (pageNumber == 1) {
                    logI("刷新列表数据")
                    memberManagerAdapter.submitList(dataList)
                } else {
                    logI("追加列表数据")
                    memberManagerAdapter.addAll(dataList)
                }
            }
        }
        // Any member change elsewhere reloads from the first page.
        receiveEvent<AppEvent.MemberInfoChangeEvent> {
            reloadData()
        }
        reloadData()
    }

    private fun reloadData() {
        // Turning the spinner on here also makes isAllowLoading false until the observer turns it
        // off again.
        binding.swipeRefresh.isRefreshing = true
        getMemberList(true)
    }

    override fun initListener() {
        super.initListener()
        // A scan fills the search box and places the cursor at the end after posting, so the new
        // text is laid out first. It then runs a checked search, which passes because the text is
        // not empty. The member-code check only logs.
        onScanResult(this) {
            logD("扫码结果: $it")
            if (it.isNotEmpty()) {
                binding.etSearch.setText(it)
                binding.etSearch.post {
                    binding.etSearch.setSelection(binding.etSearch.textStr().length)
                }
                goSearch()
                if (BarcodeTypeValidator.isMemberCode(it)) {
                    logD("扫码结果是会员码")
                } else {
                    logD("扫码结果是不会员码")
                }
            }
        }
    }

    private fun getMemberList(reload: Boolean = false) {
        scopeLife {
            if (reload) {
                // Clearing the data and resetting the page happen before awaitState, so the page
                // number read below is the reset one.
                viewStateModel.setMemberListData(null)
                viewStateModel.resetPageNumber()
            }
            val pageNumber = viewStateModel.awaitState().pageNumber
            val selectMemberLevel = viewStateModel.awaitState().selectMemberLevel
            var selectMemberStatus = viewStateModel.awaitState().selectMemberStatus
            // 状态为 "0" 时不按状态筛选
            if (selectMemberStatus == "0") {
                selectMemberStatus = null
            }
            val pageSize = viewStateModel.awaitState().pageSize
            // The keyword is read from the field at fetch time. Paging and retries therefore use
            // whatever text is there now, even if it changed after the search.
            val keyword = binding.etSearch.text.toString().trim()
            viewStateModel.getMemberList(
                phoneOrNameOrNo = keyword,
                level = selectMemberLevel,
                status = selectMemberStatus,
                pageNumber = pageNumber,
                pageSize = pageSize
            )
        }
    }

    fun goSearch(isCheck: Boolean = true) {
        binding.etSearch.text.toString().trim().let { keyword ->
            logI("搜索会员: keyword=$keyword, isCheck=$isCheck")
            // A checked search with empty text shows a toast and returns without reloading.
            if (isCheck && keyword.isEmpty()) {
                logI("搜索关键字为空，提示用户输入")
                toastBlack(string(cn.pelvidor.lib.common.R.string.common_member_no_name_phone_plz))
                return
            }
            reloadData()
        }
    }

    /**
     * A vertically centered layout holding a 200-dimen icon above the hint text.
     */
    fun createEmptyView(): View {
        return LinearLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
            addView(ImageView(requireContext()).apply {
                setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_empty_goods2)
                layoutParams = LinearLayout.LayoutParams(200.getDimenDp(), 200.getDimenDp())
            })

            addView(TextView(requireContext()).apply {
                text = "暂无会员信息"
                textSize = 16.getDimenPx2sp()
                setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_666666))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            })
        }
    }

    private fun goFilterMember() {
        scopeLife {
            // A null status or level is passed as an empty string. The result comes back through
            // filterMemberLauncher, which stores both selections and reloads the list.
            val memberStatus = viewStateModel.awaitState().selectMemberStatus ?: ""
            val selectMemberLevel = viewStateModel.awaitState().selectMemberLevel
            filterMemberLauncher.launch(
                MemberCommonActivity.intent(
                    requireContext(),
                    Bundle().apply {
                        addArgs(memberStatus, "SELECT_MEMBER_STATUS")
                        addArgs(selectMemberLevel ?: "", "SELECT_MEMBER_LEVEL")
                        addArgs(MemberPageType.MEMBER_FILTER.type, "PAGE_TYPE")
                    })
            )
        }
    }
}
