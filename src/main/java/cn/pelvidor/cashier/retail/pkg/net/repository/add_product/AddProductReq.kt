package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

/**
 * Prices, stock, flags and dates are all held as strings, so callers must format them. Of the
 * nullable fields, only timePriceFlag has no default and must always be passed, even as null.
 * overSellFlag defaults to 1 rather than null when omitted.
 */
data class AddProductReq(

    // 是否需要进销存，1需要，0 不需要 （含有库存和进价则需要进销存）
    val productTypeEnum: String,

    //商品名称
    val pName: String,
    //分类ID
    val categoryId: String,
    //分类名称
    val categoryName: String,
    //销售价格
    val salePrice: String,

    //单位ID
    val unitId: String,
    //单位名称
    val unitName: String,

    //条形码
    val barCodeList: List<String>,

    // 计件编号
    val timePriceFlag: String?,

    // 计价方式 1按计数 2按重量
    val weightWay: String? = null,

    // 进价
    val purPrice: String? = null,

    // 库存 需要进销存时需要传递此数值
    val invNum: String? = null,

    //商城会员价(多个规格时批量维护该价格)
    val vipPrice: String? = null,

    //商城原价(多个规格时不可用)
    val mallSalePrice: String? = null,

    //商城会员价(批量维护该价格)
    val mallVipPrice: String? = null,

    //生产日期
    val productionDate: String? = null,

    //有效期
    val expireDays: String? = null,

    //有效期类型：1天、2月
    val expireType: String? = null,

    // 贴标方式
    val barcodeLabel: String? = null,

    //品牌ID
    val brandId: String? = null,
    //品牌名称
    val brandName: String? = null,

    //商品描述
    val goodsSpec: String? = null,

    //规格ID(多规格集合的规格名称)
    val goodsUnitId: String? = null,
    //产地
    val productArea: String? = null,
    //批次标识
    val batchFlag: String? = null,
    //商品包装类别
    val packageType: String? = null,
    //商品包装关系
    val productPackageRelationListList: List<ProductPackageRelationListItem>? = null,
    val pStatus: String? = null,

    val productId: String? = null,

    val overSellFlag: Int? = 1,
)
