/*
 * Each call returns a new SaasPromotionEngine for either EngineType; until initialize succeeds, it
 * returns only no-discount fallback bills.
 */
package cn.pelvidor.cashier.retail.pkg.engine

object PromotionEngineFactory {

    fun createEngine(type: EngineType): IPromotionEngine {
        return when (type) {
            EngineType.QUICK_JS -> SaasPromotionEngine()
            EngineType.J2V8 -> SaasPromotionEngine()
        }
    }
}
