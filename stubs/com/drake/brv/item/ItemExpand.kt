// Stand-in for BRV (com.drake.brv), which no registry serves: a model whose sub-items BindingAdapter.expandOrCollapse shows or hides.
package com.drake.brv.item

interface ItemExpand {
    var itemGroupPosition: Int
    var itemExpand: Boolean
    val itemSublist: List<Any?>?
}
