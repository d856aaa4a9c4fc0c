/*
 * Nullable-field model of a print template: a top-level type plus a list of elements, each of
 * which may nest further elements through blocks, forming a tree.
 */
package cn.pelvidor.cashier.retail.pkg.bean

data class XPrintTemplateResp(
    var data: List<XPrintTemplateRespData>? = null,
    val type: String? = null,
) {
    data class XPrintTemplateRespData(
        var angel: String? = null,
        var barCodeHeight: String? = null,
        val blocks: List<XPrintTemplateRespData>? = null,
        var checked: Boolean? = null,
        var content: String? = null,
        val fontStyle: FontStyle? = null,
        val hasSize: Boolean? = null,
        var isShowLabel: Boolean? = null,
        val key: String? = null,
        val layout: Boolean? = null,
        val name: String? = null,
        val position: Position? = null,
        val required: Boolean? = null,
        val selected: Boolean? = null,
        val size: Size? = null,
        val type: String? = null,
    ) {
        data class Size(var height: String?, var width: String?)
        data class FontStyle(var fontSize: String? = null)
        data class Position(var x: String? = null, var y: String? = null)
    }
}
