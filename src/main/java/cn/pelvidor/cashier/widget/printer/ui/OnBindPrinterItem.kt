/*
 * Binds one printer row of the search list and wires its click. invoke reads the row's PrintDevice
 * model and binding, picks the hint text, icon and type label from connectionType, then makes the
 * row dim while pressed and, on a filtered click, runs PrintDeviceClick with that device and the
 * owning fragment.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import cn.telveza.lcpos.template.pkg.databinding.SettingAdapterSearchPrinterBinding
import com.drake.brv.BindingAdapter

/**
 * 绑定打印机列表项
 */
internal class OnBindPrinterItem(
    private val fragment: SearchPrinterFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val deviceModel = onBind.getModel<PrintDevice>()
        val binding = onBind.getBinding<SettingAdapterSearchPrinterBinding>()
        // Only "2", "3" and "4" are handled; any other value leaves tvName, ivType and tvType as
        // they were, and tvName gets a fixed hint, not the device's own name.
        when (deviceModel.connectionType) {
            "2" -> {
                binding.tvName.text = binding.string(R.string.common_same_net_pair_link)
                binding.ivType.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_wifi_printer)
                binding.tvType.text = binding.string(R.string.common_net_printer)
            }
            "3" -> {
                binding.tvName.text = binding.string(R.string.common_need_backward_bind)
                binding.ivType.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_cloud_printer)
                binding.tvType.text = binding.string(R.string.common_iprinter)
            }
            "4" -> {
                binding.tvName.text = binding.string(R.string.common_pair_link_by_bluetooth)
                binding.ivType.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_printer_connect_bluetooth_120)
                binding.tvType.text = binding.string(R.string.common_bluetooth_printer)
            }
        }
        onBind.itemView.apply {
            alphaWhenPress()
            // A new PrintDeviceClick is built on each click, capturing this row's device.
            setOnClickListenerFilterFast { PrintDeviceClick(deviceModel, fragment).invoke(it) }
        }
    }

}
