/*
 * Assigns generated identifiers to product lines: the ensure helpers fill only blank fields in
 * place, while the renewal returns a changed copy.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.lib.common.utils.IdWorkerUtils

fun Iterable<MultipleQueryProduct>.ensureSourceLineIds() {
    forEach { line ->
        if (line.sourceLineId.isBlank()) {
            line.sourceLineId = IdWorkerUtils.traceNo()
        }
    }
}

fun MultipleQueryProduct.ensureProductSaleNo() {
    if (productSaleNo.isBlank()) {
        productSaleNo = IdWorkerUtils.generateProductSaleNo()
    }
}

fun MultipleQueryProduct.withNewCartLineIdentity(): MultipleQueryProduct {
    return copy(
        productSaleNo = IdWorkerUtils.generateProductSaleNo(),
        sourceLineId = IdWorkerUtils.traceNo(),
        cartNo = "",
    )
}
