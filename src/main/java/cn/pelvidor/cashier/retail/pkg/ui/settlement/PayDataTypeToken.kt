/*
 * Gson TypeToken that carries the generic type nullable PrePayFlowAndDiscountBean for JSON
 * parsing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import com.google.gson.reflect.TypeToken

class PayDataTypeToken : TypeToken<PrePayFlowAndDiscountBean?>()
