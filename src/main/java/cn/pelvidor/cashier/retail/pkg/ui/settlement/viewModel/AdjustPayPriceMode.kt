package cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel

/**
 * 整单改价
 */
enum class AdjustPayPriceMode(val value: Int) {
    /**
     * The value codes are fixed at 3, 4 and 5, not declaration indexes.
     */
    ZHENGDANGAIJIA(3), //整单改价
    ZHENGDANJIANMIAN(4), //整单减免
    ZHENGDANDAZHE(5), //整单打折
}
