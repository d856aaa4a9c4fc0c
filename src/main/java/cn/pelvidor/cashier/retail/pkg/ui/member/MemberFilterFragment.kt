/*
 * Shows a member filter screen with two four-column chip grids, one for member status and one for
 * member level, each drawn from a list held in MemberFilterViewModel state. Tapping a chip passes
 * its position to the view model, and the observers set up in loadData redraw the matching grid
 * whenever that list changes. The choices made last time arrive as fragment arguments and seed
 * both lists, with level options read from MemberCache. Confirm reads the current state and
 * returns the selected value of each list as result extras, under the same keys as the arguments.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberFilterBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemMemberFilterBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberQueryBean
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberFilterState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberFilterViewModel
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.finishActivityOk
import com.airbnb.mvrx.fragmentViewModel
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife

class MemberFilterFragment : BaseMviFragment<FragmentMemberFilterBinding>() {

    val viewStateModel: MemberFilterViewModel by fragmentViewModel()

    /**
     * Null when the caller passed no earlier choice. The same key is used for the result extra, so
     * a caller can send the returned value back in unchanged.
     */
    private val lastSelectMemberStatus by argsOrNull<String>("SELECT_MEMBER_STATUS")

    private val lastSelectMemberLevel by argsOrNull<String>("SELECT_MEMBER_LEVEL")

    override fun viewCreated() {
        super.viewCreated()
        logI("viewCreated: 初始化会员筛选页面，lastSelectMemberStatus=$lastSelectMemberStatus, lastSelectMemberLevel=$lastSelectMemberLevel")

        binding.toolbar.setOnLeftClickListener {
            logI("onClick: 点击返回按钮")
            finishActivity()
        }

        // The type code picks which view model setter a tap calls: 1 for status, 2 for level. Any
        // other code leaves taps without effect.
        initList(binding.rvMemberStatus, 1)
        logI("viewCreated: 会员状态列表UI初始化完成")
        initList(binding.rvMemberLevel, 2)
        logI("viewCreated: 会员等级列表UI初始化完成")

        binding.tvReset.setOnClickListener {
            logI("onClick: 点击重置按钮，恢复默认选中状态")
            viewStateModel.resetMemberFilterSelection()
        }

        binding.tvConfirm.setOnClickListener {
            logI("onClick: 点击确认按钮，准备回传筛选结果")
            confirmSelection()
        }
    }

    /**
     * The returned adapter is not used here. Its models are filled later by setModels in loadData.
     */
    private fun initList(rv: RecyclerView, type: Int): BindingAdapter {
        return rv.grid(spanCount = 4)
            .divider {
                orientation = DividerOrientation.GRID
                setDivider(8.dimenDp)
            }
            .setup {
                addType<MemberQueryBean>(R.layout.item_member_filter)
                onBind {
                    val binding = getBinding<ItemMemberFilterBinding>()
                    val model = getModel<MemberQueryBean>()
                    binding.tvFilterName.setText(model.key)
                    // The selected flag and the background swap together make up the highlighted
                    // look. Both are set on every bind, so recycled rows never keep a stale
                    // highlight.
                    binding.tvFilterName.isSelected = model.isSelect
                    binding.tvFilterName.setBackgroundResource(
                        if (model.isSelect) {
                            cn.pelvidor.lib.uikit.R.drawable.uikit_shape_f5fbff_stroke_157cf6_1_r20
                        } else {
                            cn.pelvidor.lib.uikit.R.drawable.uikit_shape_f4f6f9_r20
                        }
                    )
                }

                onClick(R.id.tv_filter_name) {
                    val model = getModel<MemberQueryBean>()
                    when (type) {
                        1 -> {
                            logI("onClick: 选中会员状态，position=$modelPosition, key=${model.key}, value=${model.value}")
                            // modelPosition indexes the list last given to setModels, which is the
                            // state list, so the position matches the entry the view model
                            // updates.
                            viewStateModel.setSelectMemberFilterMemberStatus(modelPosition)
                        }
                        2 -> {
                            logI("onClick: 选中会员等级，position=$modelPosition, key=${model.key}, value=${model.value}")
                            viewStateModel.setSelectMemberFilterMemberLevel(modelPosition)
                        }
                    }
                }
            }
    }

    private fun confirmSelection() {
        // The coroutine is bound to this lifecycle, so it is cancelled, and no result is set, if
        // the screen goes away before the state is read.
        scopeLife {
            // Only the first entry with isSelect set counts. If none is selected, the extra below
            // is written as a null value.
            val selectedStatus = viewStateModel.awaitState().filerMemberStatusList.firstOrNull { it.isSelect }
            val selectedLevel = viewStateModel.awaitState().filterMemberLevelList.firstOrNull { it.isSelect }
            logI("confirmSelection: 回传筛选结果，status=${selectedStatus?.key}(${selectedStatus?.value}), level=${selectedLevel?.key}(${selectedLevel?.value})")

            finishActivityOk(Intent().apply {
                putExtra("SELECT_MEMBER_STATUS", selectedStatus?.value)
                putExtra("SELECT_MEMBER_LEVEL", selectedLevel?.value)
            })
        }
    }

    override fun loadData() {
        // Each change to the list replaces all models in the grid, so a single new selection
        // rebinds every chip.
        viewStateModel.onEach(MemberFilterState::filerMemberStatusList) { list ->
            val selectedKey = list.firstOrNull { it.isSelect }?.key
            logI("updateStatusListUI: 刷新会员状态列表，共${list.size}项，当前选中：$selectedKey")
            binding.rvMemberStatus.setModels(list)
        }

        viewStateModel.onEach(MemberFilterState::filterMemberLevelList) { list ->
            val selectedKey = list.firstOrNull { it.isSelect }?.key
            logI("updateLevelListUI: 刷新会员等级列表，共${list.size}项，当前选中：$selectedKey")
            binding.rvMemberLevel.setModels(list)
        }

        logI("初始化会员状态列表，lastSelectMemberStatus=$lastSelectMemberStatus")
        // Status options are built inside the view model, while the level options below come from
        // the local cache. An empty cache gives an empty level grid.
        viewStateModel.initMemberFilterMemberStatusList(lastSelectMemberStatus)

        val levelList = MemberCache.getMemberLevelList()
        logI("初始化会员等级列表到筛选器，数据源共${levelList.size}项，lastSelectMemberLevel=$lastSelectMemberLevel")
        // The earlier choice is passed along with the level data, so the view model can mark the
        // matching level as selected when it builds the list.
        viewStateModel.initMemberFilterMemberLevelList(levelList, lastSelectMemberLevel)
    }
}
