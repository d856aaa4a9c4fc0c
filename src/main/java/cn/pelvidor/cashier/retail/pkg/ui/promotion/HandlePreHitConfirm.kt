/*
 * Handles the answer to a pre-hit prompt by storing it in the shared boolean ref; only on a yes
 * does it change the session.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHit
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHitType
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import kotlin.jvm.internal.Ref

internal class HandlePreHitConfirm(
    private val confirmed: Ref.BooleanRef,
    private val preHit: CheckoutPreHit,
    private val session: CheckoutSession,
    private val activity: ChoosePromotionActivity,
) : (Boolean) -> Unit {
    override fun invoke(choice: Boolean) {
        confirmed.element = choice
        if (choice) {
            // For a MEMBER_CHOOSE pre-hit, the member open discount is turned off before the
            // checked promotions are applied.
            if (preHit.type == CheckoutPreHitType.MEMBER_CHOOSE) {
                session.updateMemberOpenDiscount(false)
            }
            // toList passes a copy, so later changes to checkActivityIds do not alter the list
            // handed to the session.
            session.switchPromotionAndRecalculate(activity.checkActivityIds.toList(), false)
        }
    }
}
