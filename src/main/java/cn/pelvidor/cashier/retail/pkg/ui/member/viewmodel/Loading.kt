package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

/** 是否显示加载对话框 */
data class Loading(val show: Boolean = true, val msg: String? = null)
