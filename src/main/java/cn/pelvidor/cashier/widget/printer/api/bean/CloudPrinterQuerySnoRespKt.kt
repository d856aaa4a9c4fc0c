/*
 * Brand names for which requirePrintKey returns true, resolved once from a string resource.
 */
@file:JvmName("CloudPrinterQuerySnoRespKt")

package cn.pelvidor.cashier.widget.printer.api.bean

import cn.pelvidor.lib.common.R

import com.blankj.utilcode.util.StringUtils

val needPrintKeyBrands: List<String> = listOf(StringUtils.getString(R.string.common_fei_e))
