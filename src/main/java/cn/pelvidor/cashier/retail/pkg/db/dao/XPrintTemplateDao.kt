/*
 * Room queries for print templates. Every read is limited to one template type and returned in
 * ascending sort order, and the deletes clear either all templates or a single type.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XPrintTemplateDao : BaseDao<XPrintTemplate> {

    @Query("DELETE FROM x_print_template")
    suspend fun deleteAll(): Int


    @Query("DELETE FROM x_print_template WHERE template_type = :templateType")
    suspend fun deleteAllByType(templateType: String): Int

    @Query("SELECT * FROM x_print_template WHERE template_type = :templateType ORDER BY sort ASC")
    suspend fun loadAll(templateType: String): List<XPrintTemplate>

    /**
     * The prefix is joined to '%' inside SQL, so a '%' or '_' within namePrefix also acts as a
     * LIKE wildcard.
     */
    @Query("SELECT * FROM x_print_template WHERE template_type = :templateType AND template_name like :namePrefix||'%' ORDER BY sort ASC")
    suspend fun getByNamePrefix(templateType: String, namePrefix: String): List<XPrintTemplate>

    /**
     * is_system here and is_used below are compared with 1, so rows holding any other value, null
     * included, are left out.
     */
    @Query("SELECT * FROM x_print_template where template_type = :templateType AND is_system = 1 ORDER BY sort ASC")
    suspend fun getSysTemplate(templateType: String): List<XPrintTemplate>

    @Query("SELECT * FROM x_print_template where template_type = :templateType AND is_used = 1 ORDER BY sort ASC")
    suspend fun getUsed(templateType: String): List<XPrintTemplate>
}
