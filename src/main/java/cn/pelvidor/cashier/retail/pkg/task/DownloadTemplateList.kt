/*
 * Replaces the locally stored cashier-ticket print templates with the list fetched from the
 * server, logging failed replies and exceptions instead of throwing.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.TemplateType
import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate
import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.repository.templatePrintList
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.utils.GsonHelper
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.downloadTemplateList() {
    try {
        templatePrintList(TemplateType.CASHIER_TICKET.value).await().apply {
            if (success != true) {
                logE("downloadTemplatePrintList failed", message)
                // apply takes an inline lambda, so this return leaves downloadTemplateList itself
                // and the second apply never runs on a failed reply.
                return
            }
        }.apply {
            // A null parse result becomes an empty list, so the delete still runs and the table
            // ends up empty.
            val list = GsonHelper.fromJson<List<XPrintTemplate>>(data, object : TypeToken<List<XPrintTemplate>>() {}.type)
                    ?: ArrayList()

            val dao = AppDataBase.database.xPrintTemplateDao()
            // Deleting before inserting makes the table hold only the latest server list, not a
            // merge with old rows.
            dao.deleteAll()

            AppDataBase.database.xPrintTemplateDao().insert(list)
        }
    } catch (e: Exception) {
        logE("downloadTemplatePrintList catch", e.message)
    }
}
