/*
 * Second stage of the pre-hit chain, between PreHitActivityMapper and PreHitCollector.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHit
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHitType

import kotlinx.coroutines.flow.FlowCollector

/** 过滤 [PreHitActivityMapper] 的输出，只转发 CONFLICT 跟 MEMBER_CHOOSE 两种命中类型。 */
internal class PreHitTypeCollector(
    private val downstream: FlowCollector<CheckoutPreHit?>,
) : FlowCollector<CheckoutPreHit?> {
    override suspend fun emit(value: CheckoutPreHit?) {
        // A null pre-hit gives a null type, which matches neither constant, so nulls are dropped
        // here.
        val type = value?.type
        if (type == CheckoutPreHitType.CONFLICT || type == CheckoutPreHitType.MEMBER_CHOOSE) downstream.emit(value)
    }
}
