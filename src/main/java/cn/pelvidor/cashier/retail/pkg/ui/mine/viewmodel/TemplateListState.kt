/*
 * Mavericks state for a print template list: the templates, null until set, and a loading flag.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate

import com.airbnb.mvrx.MavericksState

data class TemplateListState(
    val templateList: List<XPrintTemplate>? = null,
    val isLoading: Boolean = false,
) : MavericksState
