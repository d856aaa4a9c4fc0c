/*
 * Adapts a PromotionCalculator into a suspend function that prices a CheckoutSessionState by
 * delegating to calculate.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

internal class CalculateWithPromotionCalculator(
    private val calculator: PromotionCalculator
) : suspend (CheckoutSessionState) -> PricingResult {
    override suspend fun invoke(state: CheckoutSessionState): PricingResult {
        return calculator.calculate(
            state = state
        )
    }
}
