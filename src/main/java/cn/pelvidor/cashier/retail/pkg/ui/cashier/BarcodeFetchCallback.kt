package cn.pelvidor.cashier.retail.pkg.ui.cashier

/**
 * 条码回调：从 ViewModel 拉取商品并加入购物车。
 */
internal class BarcodeFetchCallback(
    private val controller: ICashController,
    private val barcode: String,
    private val onAdded: () -> Unit
) : (String) -> Unit {
    /**
     * The argument is ignored; the barcode fixed at construction is fetched instead.
     */
    override fun invoke(ignored: String) {
        controller.cashViewModel().fetchSingleGoods(
            barcode,
            AddedProductHandler(controller, onAdded)::invoke
        )
    }
}
