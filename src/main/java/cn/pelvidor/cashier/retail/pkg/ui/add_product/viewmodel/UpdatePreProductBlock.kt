/*
 * Writes an edited product back into the local database. The main product row is always updated,
 * built from the request and the base-info state. The extra-info row and the store-price row are
 * updated only when a row already exists for the product id. Barcode rows are then inserted from
 * the primary keys the server returned, and leftover original barcodes are deleted. Each row is
 * stamped with the cached user name and the current time, and every step runs in sequence inside
 * this suspend call.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCode
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductExtra
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductStoreRelation
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.AddProductReq
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.PrimaryKeys
import cn.pelvidor.cashier.retail.pkg.ui.add_product.entity.AddProductBaseInfoState
import cn.pelvidor.lib.common.extension.dateUnitStr2
import cn.pelvidor.lib.common.extension.expireHours
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.DateUtil

internal suspend fun updatePreProductBlock(
    db: AppDataBase,
    productReq: AddProductReq,
    keys: List<PrimaryKeys>?,
    info: AddProductBaseInfoState
) {
    val xProduct = XProduct().apply {
        id = productReq.productId.orEmpty()
        pName = productReq.pName
        unitId = productReq.unitId
        unitName = productReq.unitName
        brandId = productReq.brandId.orEmpty()
        brandName = productReq.brandName.orEmpty()
        categoryId = productReq.categoryId
        categoryName = productReq.categoryName
        coverImageAddress = info.coverImageAddress.orEmpty()
        // Only the first barcode goes on the product row, and an empty list stores an empty
        // string.
        barCode = productReq.barCodeList.firstOrNull().orEmpty()
        pType = if (productReq.productTypeEnum == "UNCOMMON") "1" else "0"
        // For UNCOMMON products, "WEIGHING" maps to "1" and any other weighing way maps to "2";
        // every other product type gets "0".
        weightWay = if (productReq.productTypeEnum == "UNCOMMON") {
            if (productReq.weightWay == "WEIGHING") "1" else "2"
        } else "0"
        pStatus = "1"
        showNumber = "0"
        createUser = InitCache.userName.orEmpty()
        createDate = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
    }
    db.xProductDao().update(xProduct)

    // If no extra row exists for this product, the update is skipped and nothing is inserted in
    // its place.
    val disId = db.xProductExtraDao().findIdByPid(productReq.productId.orEmpty())
    if (disId != null) {
        val cXProductDis = XProductExtra().apply {
            id = disId
            productId = productReq.productId.orEmpty()
            timePriceFlag = productReq.timePriceFlag ?: "0"
            productionDate = productReq.productionDate.orEmpty()
            // A null expireDays, or a null result from expireHours for the given expireType, both
            // store "0".
            expireDays = productReq.expireDays?.let { days ->
                days.expireHours(productReq.expireType.orEmpty()) ?: "0"
            } ?: "0"
            expireType = productReq.expireType.orEmpty().dateUnitStr2()
            pNumber = productReq.barcodeLabel.orEmpty()
            goodsSpec = productReq.goodsSpec.orEmpty()
            goodsUnitId = productReq.goodsUnitId.orEmpty()
            productArea = productReq.productArea.orEmpty()
            batchFlag = productReq.batchFlag ?: "0"
            packageType = productReq.packageType.orEmpty()
            overSellFlag = "1"
            dataStatus = "1"
            createUser = InitCache.userName.orEmpty()
            createDate = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
        }
        db.xProductExtraDao().update(cXProductDis)
    }

    // Like the extra row, the store-price row is only updated, never created, so a missing row
    // leaves prices unchanged.
    val ccId = db.xProductStoreRelationDao().findIdByPid(productReq.productId.orEmpty())
    if (ccId != null) {
        val cXProductConfiguration = XProductStoreRelation().apply {
            id = ccId
            productId = productReq.productId.orEmpty()
            salePrice = productReq.salePrice.ifEmpty { "0" }
            // Null or empty purchase price becomes "0", while empty member and mall prices below
            // are stored as null instead.
            purPrice = productReq.purPrice.orEmpty().ifEmpty { "0" }
            vipPrice = productReq.vipPrice.orEmpty().ifEmpty { null }
            mallSalePrice = productReq.mallSalePrice.orEmpty().ifEmpty { null }
            mallVipPrice = productReq.mallVipPrice.orEmpty().ifEmpty { null }

            spStatus = "1"
            createUser = InitCache.userName.orEmpty()
            createDate = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
        }
        db.xProductStoreRelationDao().update(cXProductConfiguration)
    }

    // When several keys share a tableName, the last dataId wins.
    keys?.associate {
        it.tableName to it.dataId
    }?.toMutableMap()?.let { map ->
        map["lc_retail_product_code"]?.let { str ->
            // Each entry has the form "id#barcode"
            str.split(",").takeIf { it.isNotEmpty() }
                ?.map { pkStr ->
                    pkStr.split("#")
                        .takeIf { it.size > 1 }?.let {
                            // For example, "12#6901234" yields id "12" and barcode "6901234"; any
                            // parts after a second '#' are ignored.
                            it[0] to it[1]
                        }
                }?.forEach {
                    // Entries without '#' map to null and are skipped here, so an empty dataId
                    // inserts nothing.
                    it?.let { pk ->
                        val xProductCode = XProductCode().apply {
                            id = pk.first
                            productId = productReq.productId.orEmpty()
                            barCode = pk.second
                            dataStatus = "1"
                            createUser = InitCache.userName.orEmpty()
                            createDate = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
                        }
                        db.xProductCodeDao().insert(xProductCode)
                    }
                }
        }
    }

    // Delete original barcodes that are no longer among the current codes
    info.codes.map {
        // Second of each pair is the barcode string compared against originalCode.
        it.second
    }.let { codes ->
        info.originalCode?.subtract(codes.toSet())
    }?.forEach {
        db.xProductCodeDao().deleteByBarcode(it)
    }
}
