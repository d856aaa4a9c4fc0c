/*
 * Shows a bottom-anchored dialog with no title bar that lists option pairs in a RecyclerView and
 * reports the one the user taps. newInstance puts the title and the preselected id into the
 * arguments Bundle and sets the list, connection type and callback as fields. createView styles
 * the window and inflates the layout, initView binds rows and decides which row is checked, and
 * loadData fills the list. A row is checked when its second pair value matches checkedItem, or a
 * per-title default when no id was given. A tap passes the row to onSelected and closes the
 * dialog.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.telveza.lcpos.template.pkg.R
import cn.pelvidor.lib.base.BaseDialogFragment
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.utils.ItemDecorationPowerful

import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup

import cn.telveza.lcpos.template.pkg.databinding.ItemSettingBaseDialogBinding

class PrinterSettingBaseDialog : BaseDialogFragment() {
    /**
     * Assigned in createView and read by initView and loadData, so both must run after it.
     */
    lateinit var root: View
    /**
     * Holds the id (second pair value) of the row to show as selected; null makes binding fall
     * back to per-title defaults.
     */
    var checkedItem: String? = null
    var dataList: List<PrinterAddFragment.PairCheck> = emptyList()
    var onSelected: ((PrinterAddFragment.PairCheck) -> Unit)? = null
    /**
     * Compared with "3" only when the title selects the brand default; it is empty unless
     * newInstance receives a value.
     */
    var connectionType = ""

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Window settings come before inflation because requestWindowFeature must be called before
        // any content is set.
        this.dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            val window = this.window
            window?.let {
                // A transparent background and zero decor padding leave the inflated layout to
                // define the visible edges.
                it.setBackgroundDrawable(ColorDrawable(0))
                it.setGravity(Gravity.BOTTOM)
                it.decorView.setPadding(0, 0, 0, 0)
                it.setDimAmount(0.5f)
            }
        }
        root = inflater.inflate(R.layout.setting_layout_base_dialog, container, false)
        return root
    }

    override fun initView() {
        val title = arguments?.getString(TITLE)

        root.findViewById<TextView>(R.id.tvDialogTitle)!!.text = title
        checkedItem = arguments?.getString(CHECKED_ITEM)

        val rvAttribute = root.findViewById<RecyclerView>(R.id.rvAttribute)!!
        val ivCloseDialog = root.findViewById<ImageView>(R.id.ivCloseDialog)!!
        rvAttribute.addItemDecoration(
            ItemDecorationPowerful(
                1,
                ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_dde3f0), 1
            )
        )
        rvAttribute.linear()
            .setup {
                addType<PrinterAddFragment.PairCheck> { R.layout.item_setting_base_dialog }
                onBind {
                    val item = getModel<PrinterAddFragment.PairCheck>()
                    val binding = getBinding<ItemSettingBaseDialogBinding>()
                    val myContext = this@PrinterSettingBaseDialog
                    binding.apply {
                        tvAttribute.text = item.value.first
                        // Rows are matched by their second value, so the first value is only
                        // display text; checked is recomputed on every bind.
                        item.checked = if (myContext.checkedItem != null) {
                            item.value.second == myContext.checkedItem
                        } else {
                            // Default selection per setting when nothing is checked yet
                            item.value.second == when (title) {
                                "切纸方式" -> "0"
                                "走纸行数" -> "1"
                                "设备品牌" -> {
                                    // With connection type "3" the default is the first entry, so
                                    // dataList must not be empty here.
                                    if (myContext.connectionType == "3") {
                                        myContext.dataList[0].value.second
                                    } else {
                                        // Otherwise the default is the id of the row whose text
                                        // equals the common_qita string, or that string itself if
                                        // no row matches.
                                        myContext.dataList.find {
                                            it.value.first == string(cn.pelvidor.lib.common.R.string.common_qita)
                                        }?.value?.second ?: string(
                                            cn.pelvidor.lib.common.R.string.common_qita
                                        )
                                    }
                                }

                                else -> "0"
                            }
                        }

                        // The check mark and the text colour both follow item.checked: a row whose
                        // id equals checkedItem gets the main colour and a visible ivChecked.
                        tvAttribute.isChecked = item.checked
                        ivChecked.visibility = if (item.checked) View.VISIBLE else View.GONE
                        tvAttribute.setTextColor(
                            if (tvAttribute.isChecked) ColorUtils.getColor(
                                cn.pelvidor.lib.uikit.R.color.uikit_main
                            ) else ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_333333)
                        )
                    }
                }
                onClick(R.id.llItemBaseDialog) {
                    val item = getModel<PrinterAddFragment.PairCheck>()
                    // The list is redrawn before the callback runs, and then the dialog closes.
                    // dismissAllowingStateLoss does not throw if the state has already been saved.
                    // checkedItem is not changed here, so redrawn rows keep the earlier selection.
                    notifyDataSetChanged()
                    onSelected?.invoke(item)
                    dismissAllowingStateLoss()
                    logI("kkkkkdialogBrand", "click")
                }
            }
        // The close icon dismisses the dialog without calling onSelected.
        ivCloseDialog.setOnClickListener { this@PrinterSettingBaseDialog.dismiss() }
    }

    override fun loadData() {
        val rvAttribute = root.findViewById<RecyclerView>(R.id.rvAttribute)!!
        // Hands dataList to the adapter configured in initView, whose onBind block renders each
        // item.
        rvAttribute.setModels(dataList)
    }

    companion object {
        const val TITLE = "title"
        const val CHECKED_ITEM = "checked_item"

        fun newInstance(
            title: String = "",
            dataList: List<PrinterAddFragment.PairCheck>,
            checkedItemId: String?,
            connectionType: String = "",
            onSelected: (PrinterAddFragment.PairCheck) -> Unit
        ): PrinterSettingBaseDialog {
            // Only title and checkedItemId travel in the Bundle; the other three values are set
            // directly on the instance.
            val args = Bundle()
            val dialog = PrinterSettingBaseDialog()
            args.apply {
                putString(TITLE, title)
                putString(CHECKED_ITEM, checkedItemId)
            }

            dialog.arguments = args
            dialog.dataList = dataList
            dialog.connectionType = connectionType
            dialog.onSelected = onSelected
            return dialog
        }

    }
}
