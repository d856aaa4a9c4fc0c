/*
 * A receipt line-item record whose amounts, quantities and flags are all held as strings, mostly
 * defaulting to "0" or an empty string. Each new instance gets a generated id and productSaleNo
 * from IdWorkerUtils. Three predicates classify the line by productType and weightWay. reset moves
 * the line to another order under a new id.
 */
package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.common.utils.IdWorkerUtils

/**
 * desc   : 小票详情表
 */
class XOrderDetail {

    var itemData: String? = null

    var productSaleType: String? = null

    /**
     * @deprecated 行匹配已改用 [productSaleNo]；仅保留数据库列以兼容历史数据
     */
    @Deprecated(message = "行匹配已改用 productSaleNo；仅保留数据库列以兼容历史数据")
    var uid: String = ""

    var id: String = IdWorkerUtils.nextIdSafe()

    /**
     * Generated once at construction, and reset never changes it, so a line keeps the same
     * productSaleNo when it is moved to another order.
     */
    var productSaleNo: String = IdWorkerUtils.generateProductSaleNo()

    var orderNo: String = ""

    var tenantId: String = ""

    var storeId: String = ""

    var showNumber: String = "0"

    var productId: String = ""

    var productName: String = ""

    var productType: String = ""

    var packageType: String = "0"

    var specType: String = "0"

    var weightWay: String = ""

    var priceVolatile: String = ""

    var parentId: String = ""

    var barCode: String = ""

    var productImgUrl: String = ""

    var subNo: String = ""

    var unitId: String = ""

    var unitName: String = ""

    var shortName: String = ""

    var specId: String = ""

    var specName: String = ""

    var categoryId: String = ""

    var categoryName: String = ""

    var brandId: String = ""

    var brandName: String = ""

    /**
     * Quantities and money values are decimal text, not numbers, so callers must parse them before
     * doing arithmetic.
     */
    var quantity: String = "0"

    var salesQuantity: String = "0"

    var prodUnitAmt: String = "0"

    var purchasePrice: String = "0"

    var prodSalesAmt: String = "0"

    var prodSubtotalDiscAmt: String = "0"

    var originalSubtotalAmt: String = "0"

    var prodPrice: String = "0"

    var prodSubtotalAmt: String = "0"

    var bargainReason: String = ""

    var discountAmount: String = "0"

    var prodPaidAmt: String = "0"

    var prodDiscAmt: String = "0"

    // 商品参与的营销活动
    var promotionInfo: String = ""

    var invStatus: String = "0"

    var memo: String = ""

    var createUser: String = ""

    var createDate: String = ""

    var modifyUser: String = ""

    var modifyDate: String = ""

    var refundStatus: String = "0"

    // 退货可退金额
    var refundProdPaidAmt: String = "0"

    /**
     * 套餐退货可退金额最终金额 = 可退商品总金额 + 可退套餐总金额
     */
    var refundPackagePaidAmt: String = "0"
    /**
     * 商品可退金额 * 数量
     */
    var refundProdTotalPaidAmt: String = "0"

    // 退货可退金额 (售价*数量 + 优惠),例如 ，10.5*1 + (-5.25*1)
    var refundProdDiscAmt: String = "0"

    var refundProdSalesAmt: String = ""

    var refundQuantity: String = "0"

    // 多个商品，【，】分隔
    var refundProductNo: String = ""

    /**
     * Both checks must hold. For example, productType "1" with weightWay "3" is non-standard but
     * is neither weighed nor counted.
     */
    fun isWeightProduct(): Boolean {
        return productType == "1" && weightWay == "1"
    }

    fun isCountProduct(): Boolean {
        return productType == "1" && weightWay == "2"
    }

    /**
     * Broader than the two checks above: any line with productType "1" passes, whatever weightWay
     * holds.
     */
    fun isNonStandardProduct(): Boolean {
        return productType == "1"
    }

    // 指定到某一订单号，并刷新明细主键
    fun reset(orderNo: String) {
        this.orderNo = orderNo
        // Only id is replaced. productSaleNo and every other field keep their values, so discount
        // rows matched by productSaleNo still line up.
        id = IdWorkerUtils.nextIdSafe()
    }
}
