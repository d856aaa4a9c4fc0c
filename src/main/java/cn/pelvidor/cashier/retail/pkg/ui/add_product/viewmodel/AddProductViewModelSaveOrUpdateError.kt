/*
 * Always hides loading. A non-null error also shows its message, or fallback text.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

fun AddProductViewModel.onSaveOrUpdateError(e: Throwable?) {
    hideLoading()
    e?.let { showToast(it.message ?: "系统异常") }
}
