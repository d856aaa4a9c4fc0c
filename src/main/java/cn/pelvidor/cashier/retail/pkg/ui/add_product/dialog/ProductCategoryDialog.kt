package cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory

/**
 * groupName is always empty here. The other fields are copied unchanged.
 */
fun XProductCategory.map2ProductCategoryItem(): ProductCategoryItem {
    return ProductCategoryItem(
        id,
        pcName,
        parentId,
        isPrimary,
        "",
        isDefault
    )
}
