package cn.pelvidor.cashier.retail.pkg.tickets

import cn.pelvidor.widget.ticktes.PrintRowEntity
import cn.pelvidor.widget.ticktes.PrintRowType

/**
 * Text used only for logging a row. A null value shows as empty, except Space, which shows 1 line.
 */
fun PrintRowEntity.readable()=when(type) {
    PrintRowType.Text -> "【单列(字体：$fontSizeStr)(位置：$alignStr)】${value ?: ""}"
    PrintRowType.MutiText -> "【多列(字体：$fontSizeStr)(位置：$alignStr)】${value ?: ""}"
    PrintRowType.Image -> "【图片】${value ?: ""}"
    PrintRowType.Separate -> if (extras?.isNotEmpty() == true) "----------${extras}----------"
    else "------------------------------"
    PrintRowType.QrCode -> "【二维码】${value ?: ""}"
    PrintRowType.BarCode -> "【条形码】${value ?: ""}"
    PrintRowType.Cut -> "【切纸】"
    PrintRowType.Space -> "(空行${value ?: 1}行)"
}
