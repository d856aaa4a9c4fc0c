/*
 * Wraps an optional list of incremental download results, one item per download data type.
 */
package cn.pelvidor.cashier.retail.pkg.net.bean

//任务data
data class Response4Task(
    val incrDataResult: List<Item4Task>? = null
){
    /**
     * Every field is a nullable string defaulting to null, so callers must null-check each value.
     */
    data class Item4Task(
        val downloadDataType: String? = null,
        val currVersion: String? = null,
        val latestVersion: String? = null,
        val incrFileName: String? = null,
        val resultCode: String? = null,
    )
}
