/*
 * Holds a mutable template value, initialized once from getDimenDp(3).
 */
package cn.pelvidor.lib.common.config

import cn.pelvidor.lib.common.extension.getDimenDp

object LabelTemplateConstant {
    var TEMPLATE_MM_PX = getDimenDp(3)
}
