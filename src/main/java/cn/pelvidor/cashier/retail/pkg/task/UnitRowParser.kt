/*
 * Turns one row of text fields into an XProductUnit, column by position, with an empty string for
 * each null field.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit

class UnitRowParser : suspend (Array<String?>) -> XProductUnit {


    override suspend fun invoke(fields: Array<String?>): XProductUnit {
        // Reads indexes 0 to 13: a row with fewer than 14 fields throws
        // ArrayIndexOutOfBoundsException, and extra fields are ignored.
        return XProductUnit().apply {
            version = fields[0] ?: ""
            id = fields[1] ?: ""
            tenantId = fields[2] ?: ""
            createUser = fields[3] ?: ""
            createDate = fields[4] ?: ""
            modifyUser = fields[5] ?: ""
            modifyDate = fields[6] ?: ""
            storeId = fields[7] ?: ""
            puName = fields[8] ?: ""
            type = fields[9] ?: ""
            builtIn = fields[10] ?: ""
            memo = fields[11] ?: ""
            dataStatus = fields[12] ?: ""
            source = fields[13] ?: ""
        }

    }

}
