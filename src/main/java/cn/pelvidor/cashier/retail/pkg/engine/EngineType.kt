/*
 * Names the engine kinds PromotionEngineFactory accepts; both values build a SaasPromotionEngine.
 */
package cn.pelvidor.cashier.retail.pkg.engine

enum class EngineType {
    QUICK_JS, J2V8
}
