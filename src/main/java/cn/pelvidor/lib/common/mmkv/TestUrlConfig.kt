/*
 * Bundles one set of service endpoint URLs and a release-key flag into an immutable value with
 * data-class equality and copy.
 */
package cn.pelvidor.lib.common.mmkv

data class TestUrlConfig(
    val loginUrl: String,
    val baseUrl: String,
    val baseNewUrl: String,
    val payUrl: String,
    val orderUrl: String,
    val h5RoutUrl: String,
    val coreUrl: String,
    val crmUrl: String,
    val marketUrl: String,
    val fcUrl: String,
    val ossUrl: String,
    val isReleaseKey: Boolean,
)
