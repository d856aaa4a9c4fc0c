/*
 * Predicate object that is true for every activity type string except "10".
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

internal object ActivityTypeNotTen : (String) -> Boolean {
    override fun invoke(activityType: String): Boolean {
        return activityType != "10";
    }
}
