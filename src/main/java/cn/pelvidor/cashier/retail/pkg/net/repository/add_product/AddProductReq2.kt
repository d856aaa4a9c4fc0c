/*
 * Holds the details of a product to be added as one immutable value, with prices, quantities and
 * identifiers kept as strings and the optional fields defaulting to null.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

/**
 * Callers may leave out any optional field; overSellFlag is the only one whose default is not null
 * (it is 1), and productId and productSpecId stay null unless passed.
 */
data class AddProductReq2(
    val productTypeEnum: String,
    val pName: String,
    val categoryId: String,
    val salePrice: String,
    val unitId: String,
    val unitName: String,
    val barCodeList: List<String>,
    val timePriceFlag: Int,
    val weightWay: String? = null,
    val mnemonicCode: String? = null,
    val overSellFlag: Int? = 1,
    val purPrice: String? = null,
    val invNum: String? = null,
    val vipPrice: String? = null,
    val steelyardCode: String? = null,
    val coverImageAddress: String? = null,
    val tagList: List<ProductTagVo>? = null,
    val slaveProductTypeEnum: String? = null,
    val productConcatList: List<ProductSlaveVo>? = null,

    val productId: String? = null,
    val productSpecId: String? = null,
)
