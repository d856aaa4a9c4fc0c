/*
 * Keeps the cashier-ticket print templates and a loading flag in Mavericks state. loadAllTemplate
 * reads the stored templates from the local database, optionally sorts them, and publishes them
 * between setLoading(true) and setLoading(false). queryTemplatePrintApply sends an apply request
 * for one template id. Only on a successful response does it mark that template used and all
 * others unused, store them and publish the new list.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.TemplatePrintStatus
import cn.pelvidor.cashier.retail.pkg.db.entity.TemplateType
import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate
import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.repository.templatePrintApply
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.toGsonString
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.launch

class TemplateListViewModel(state: TemplateListState) :
    MavericksViewModel<TemplateListState>(state) {

    fun setTemplateList(list: List<XPrintTemplate>) {
        setState { copy(templateList = list) }
    }

    fun setLoading(isLoading: Boolean) {
        setState { copy(isLoading = isLoading) }
    }

    fun queryTemplatePrintApply(id: String) {
        viewModelScope.launch {
            // runCatching covers both the request and await, so a thrown failure is only logged
            // below; a response whose success is not true changes nothing and logs nothing.
            val retryResult = runCatching { templatePrintApply(id, TemplateType.CASHIER_TICKET.value).await() }
            if (retryResult.isSuccess && retryResult.getOrNull()?.success == true) {
                val list =
                    AppDataBase.database.xPrintTemplateDao().loadAll(TemplateType.CASHIER_TICKET.value)
                list.forEach {
                    it.templatePrintStatus =
                        if (it.id == id) TemplatePrintStatus.USED.value else TemplatePrintStatus.UNUSED.value
                }
                // Every row is written back so the stored statuses match the list being shown.
                AppDataBase.database.xPrintTemplateDao()
                    .insert(list.toMutableList())
                setTemplateList(list.toMutableList())
            }
            retryResult.exceptionOrNull()?.let { logE("queryTemplatePrintApply failed",it.message) }

        }
    }

    fun loadAllTemplate(updated: Boolean = false) {
        viewModelScope.launch {
            setLoading(true)
            val list = AppDataBase.database.xPrintTemplateDao().loadAll(TemplateType.CASHIER_TICKET.value)
            logI("排序前list=${list.toGsonString()}")
            val allList = list.toMutableList()
            if(updated){
                // 已使用的模板 (templatePrintStatus == "1") 排在前面，其次是 defaultType == "2" 的模板
                allList.sortWith(compareByDescending<XPrintTemplate> { it.templatePrintStatus == "1" }.thenByDescending { it.defaultType == "2" })
                logI("排序后list=${allList.toGsonString()}")
            }
            setTemplateList(allList)
            setLoading(false)
        }
    }
}
