/*
 * Holds a product tag's id and name, plus UI-only flags for selection, the add-tag entry and
 * deletability, marked transient.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

data class ProductTagVo(
    val tagId: String? = null,
    val tagName: String? = null,
    @Transient var isCheck: Boolean = false,
    /**
     * 是否为添加tag
     */
    @Transient val isAdd: Boolean = false,
    @Transient var isDeletable:Boolean =false
)
