/*
 * Gson TypeToken subclass that keeps the PrePayFlowAndDiscountBean type for deserialization.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import com.google.gson.reflect.TypeToken

internal class PrePayFlowAndDiscountBeanToken : TypeToken<PrePayFlowAndDiscountBean>()
