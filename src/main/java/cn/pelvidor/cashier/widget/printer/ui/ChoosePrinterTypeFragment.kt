/*
 * Lists printer connection types, one row per PrinterType constant, and opens the matching search
 * screen when a row is tapped. The enum supplies both the rows and the click routing, so a new
 * constant adds a row. The bottom area pops the navigation stack.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cn.telveza.lcpos.template.pkg.R
import cn.telveza.lcpos.template.pkg.databinding.SettingAdapterSearchPrinterBinding
import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentChooseTypeBinding
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.loadPic
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class ChoosePrinterTypeFragment : BaseMviFragment<SettingFragmentChooseTypeBinding>() {

    /**
     * pic is a drawable id. type and hint are string ids, shown as the row's title and subtitle.
     */
    enum class PrinterType(val pic: Int, val type: Int, val hint: Int) {
        BLUETOOTH(
            cn.pelvidor.lib.uikit.R.drawable.uikit_icon_bluetooth_printer,
            cn.pelvidor.lib.common.R.string.common_bluetooth_connect,
            cn.pelvidor.lib.common.R.string.common_open_buletooth_pair_connect
        )
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        // The rows are the enum values in declaration order, assigned after setup. The 12dp
        // dividers also appear before the first row and after the last one.
        binding.rv.linear().divider {
            startVisible = true
            endVisible = true
            setDivider(12.dimenDp)
        }.setup {
            addType<PrinterType>(R.layout.setting_adapter_search_printer)
            onBind {
                val model = getModel<PrinterType>()
                val binding = getBinding<SettingAdapterSearchPrinterBinding>()
                binding.ivType.loadPic(model.pic)
                binding.tvType.text = binding.string(model.type)
                binding.tvName.text = binding.string(model.hint)
                itemView.alphaWhenPress()
                itemView.setOnClickListenerFilterFast {
                    // Only BLUETOOTH has a route. Any other constant falls into the empty else
                    // branch, so tapping it does nothing.
                    when (model) {
                        PrinterType.BLUETOOTH ->
                            findNavController().navigate(R.id.action_chooseprintertypefragment_to_bluetoothprintersearchfragment)
                        else -> {
                        }
                    }

                }
            }
        }.models = PrinterType.values().toList()

        // Tapping this area returns to the previous screen without choosing a type.
        binding.llSearchAdd.run {
            alphaWhenPress()
            setOnClickListenerFilterFast {
                findNavController().popBackStack()
            }
        }

    }

}
