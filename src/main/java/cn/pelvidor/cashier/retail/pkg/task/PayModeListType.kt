/*
 * Captures List<XPayMode> as a Gson TypeToken so that its generic type survives erasure.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode
import com.google.gson.reflect.TypeToken

private class PayModeListType : TypeToken<List<XPayMode>>() {}
