/*
 * Shows member levels from MemberCache as a bottom-sheet list, marks one row with a check icon,
 * and on a row tap passes that level to selectCallback and closes. Callers set lastSelectLevel and
 * selectCallback before showing the dialog. loadMemberData picks the starting row by matching each
 * level's number, as text, against lastSelectLevel. selectLevelPosition is the state shared by the
 * bind, check and load steps. onBind reads it to show or hide the icon. onChecked and
 * loadMemberData write it, and each check change rebinds every row.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.dialog

import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.DialogMemberLevelSelectBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemMemberLevelSelectBinding
import cn.pelvidor.cashier.retail.pkg.ext.levelIcon
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberLevel
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

class MemberLevelSelectDialog : BaseBindingDialogFragment<DialogMemberLevelSelectBinding>() {

    // 等级
    private var memberLevelBindingAdapter: BindingAdapter? = null

    /**
     * Adapter position of the row whose check icon is visible.
     */
    private var selectLevelPosition = 0

    var selectCallback: ((MemberLevel) -> Unit)? = null

    /**
     * Matched against level.toString() of each cached level; null picks the first level.
     */
    var lastSelectLevel: String? = null


    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        binding.ivClose.alphaWhenPress()
        binding.ivClose.setOnClickListenerFilterFast {
            dismissAllowingStateLoss()
        }
        // 等级
        memberLevelBindingAdapter = binding.rvLevel.linear().divider {
            setColorRes(cn.pelvidor.lib.uikit.R.color.uikit_e6ebf4)
            setDivider(1.dimenDp)
        }.setup {
            addType<MemberLevel>(R.layout.item_member_level_select)
            onBind {
                val typeItemBinding = getBinding<ItemMemberLevelSelectBinding>()
                typeItemBinding.ivLevelIcon.setImageResource(getModel<MemberLevel>().levelIndex.levelIcon())
                typeItemBinding.tvLevelName.text = getModel<MemberLevel>().levelName
                val onBind = typeItemBinding.ivSelect
                // Only the row at selectLevelPosition shows ivSelect; every other row hides it, so
                // one icon is visible at a time.
                if (selectLevelPosition == layoutPosition) {
                    onBind.show()
                } else {
                    onBind.gone()
                }

            }
            onChecked { position, checked, isAllChecked ->
                if (checked) {
                    selectLevelPosition = position
                }
                // Rebinds all rows, not only the changed one, so the previously checked row hides
                // its icon.
                notifyItemRangeChanged(0, itemCount)
            }
            onClick(R.id.ll_root) {
                // All checks are cleared before the tapped row is checked, so one row stays
                // checked when the callback fires.
                checkedAll(false)
                setChecked(layoutPosition, true)
                val model = this@setup.getModel<MemberLevel>(layoutPosition)
                selectCallback?.invoke(model)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun loadData() {
        loadMemberData(MemberCache.getMemberLevelList())
    }


    private fun loadMemberData(list: List<MemberLevel>?) {
        // A null or empty list leaves the list unset and selectLevelPosition unchanged.
        if (list == null || list.isEmpty()) return
        // Example: levels 1, 2, 3 with lastSelectLevel "2" finds the second item, so indexOf is 1
        // and position 1 is checked. With "9" nothing matches, indexOf is -1 and the first row is
        // used.
        val data = if (lastSelectLevel != null) list.firstOrNull { it.level.toString() == lastSelectLevel } else list.firstOrNull()
        val indexOf = if (data != null) list.indexOf(data) else -1
        selectLevelPosition = if (indexOf == -1) 0 else indexOf
        binding.rvLevel.models = list
        // Goes through the adapter created in initView; the null check skips this if that adapter
        // is absent.
        memberLevelBindingAdapter?.setChecked(selectLevelPosition, true)
    }

    companion object {

        fun newInstance(): MemberLevelSelectDialog = MemberLevelSelectDialog()
    }
}
