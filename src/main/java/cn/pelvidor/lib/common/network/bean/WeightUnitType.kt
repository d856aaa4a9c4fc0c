/*
 * Weight units, each holding the label that calculateUnit matches case-insensitively.
 */
package cn.pelvidor.lib.common.network.bean

enum class WeightUnitType constructor(val unit: String) {
    KG("kg"),
    G("g"),
    GJ("公斤"),
    J("斤")
}
