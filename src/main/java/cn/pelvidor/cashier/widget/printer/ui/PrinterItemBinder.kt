/*
 * Fills one printer row in a BRV list from a PrintDeviceItem. The connection type code picks the
 * icon and link label, and for cloud types also a preliminary link state. When the item has an IP,
 * the live entry in PrinterManager.connectedPrinters then decides the displayed state.
 */
package cn.pelvidor.cashier.widget.printer.ui

import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.BindingAdapter

import cn.telveza.lcpos.template.pkg.databinding.ItemAdaptedPrintersBinding
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceItem
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.device.printer.PrinterManager

internal object PrinterItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val model = onBind.getModel<PrintDeviceItem>()
        // The row binding is created once per holder and stored in viewBinding. Later binds of a
        // recycled holder reuse it instead of calling bind again.
        val item =
            onBind.viewBinding?.let { it as ItemAdaptedPrintersBinding }
                ?: ItemAdaptedPrintersBinding.bind(onBind.itemView).also {
                    onBind.viewBinding = it
                }

        item.tvSet.alphaWhenPress()
        item.tvUnbind.alphaWhenPress()
        item.tvTestPrint.alphaWhenPress()
        item.tvPrinterName.text = model.deviceName
        item.tvPrinterType.text = model.getSubTypeName()
        item.tvPrinterBrand.text = model.deviceBrandName
        item.tvPaperWidth.text = model.getPaperSize()
        // Types "2" and "4" set no link state here. Only the IP check below can fill it for them.
        when (model.connectionType) {
            /** 网络连接打印机 */
            "2" -> {
                item.ivPrinter.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_wifi_printer)
                item.tvLinkType.text = item.string(cn.pelvidor.lib.common.R.string.common_wifi)
            }
            /** 云打印机 */
            "3" -> {
                item.ivPrinter.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_cloud_printer)
                item.tvLinkType.text = item.string(cn.pelvidor.lib.common.R.string.common_iprinter)
                val tvLinkState = item.tvLinkState
                // Type "3" trusts the server's connectionStatus, where only "1" counts as
                // connected. Type "5" below is shown as connected unconditionally.
                if (model.connectionStatus == "1") {
                    tvLinkState.text = "已连接"
                    tvLinkState.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
                } else {
                    tvLinkState.text = "未连接"
                    tvLinkState.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_999999))
                }
            }
            /** 蓝牙连接打印机 */
            "4" -> {
                item.ivPrinter.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_bluetooth_printer)
                item.tvLinkType.text = item.string(cn.pelvidor.lib.common.R.string.common_bluetooth)
            }
            /** 云打印机 */
            "5" -> {
                item.ivPrinter.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_cloud_printer)
                item.tvLinkType.text = item.string(cn.pelvidor.lib.common.R.string.common_iprinter)
                val tvLinkState = item.tvLinkState
                tvLinkState.text = "已连接"
                tvLinkState.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
            }

            else -> {
                // An unknown type only logs, so the icon and link label keep whatever the holder
                // held before.
                logE("PrinterManageFragment", "打印机类型有误")
            }
        }
        // This check runs after the when block and overrides its state. For example, a type "3"
        // item with status "1" whose IP has no connected entry ends up shown as not connected in
        // the grey colour.
        if (!model.deviceIp.isNullOrEmpty()) {
            val tvLinkState = item.tvLinkState

            val printer = PrinterManager.connectedPrinters[model.deviceIp]
            if (printer?.isConnected == true) {
                tvLinkState.text = "已连接"
                tvLinkState.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
            } else {
                tvLinkState.text = "未连接"
                tvLinkState.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_999999))
            }
        }

    }
}
