/*
 * Writes a newly added product into the local database. It inserts the product row, its extra-info
 * row and its store relation, then the barcode and category rows parsed from the keys map. Finally
 * it deletes the rows of a recovered product and any original barcodes the form no longer lists.
 * Each row id comes from the keys map, and a missing key yields an empty id.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategoryRelation
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCode
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductExtra
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductStoreRelation
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.AddProductReq
import cn.pelvidor.cashier.retail.pkg.ui.add_product.entity.AddProductBaseInfoState
import cn.pelvidor.lib.common.extension.dateUnitStr2
import cn.pelvidor.lib.common.extension.expireHours
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.DateUtil

internal suspend fun savePreProduct(
        db: AppDataBase,
        keys: Map<String, String>,
        info: AddProductBaseInfoState,
        productReq: AddProductReq
) {
    // 插入数据
    val product = XProduct().apply {
        // The same product key is reused as productId in every dependent row below, which is how
        // all inserted rows link to this product.
        id = keys["lc_retail_product"] ?: ""
        pName = productReq.pName
        unitId = productReq.unitId
        unitName = productReq.unitName
        brandId = productReq.brandId ?: ""
        brandName = productReq.brandName ?: ""
        categoryId = productReq.categoryId
        categoryName = productReq.categoryName
        barCode = productReq.barCodeList.firstOrNull() ?: ""
        // Request enums become digit strings here: an UNCOMMON product gets pType 1, with
        // weightWay 1 for WEIGHING and 2 for any other value; every other product type gets 0 for
        // both.
        pType = if (productReq.productTypeEnum == "UNCOMMON") "1" else "0"
        weightWay = if (productReq.productTypeEnum == "UNCOMMON") {
            if (productReq.weightWay == "WEIGHING") "1" else "2"
        } else "0"
        pStatus = "1"
        showNumber = "0"
        createUser = InitCache.userName ?: ""
        createDate = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
    }
    db.xProductDao().insert(product)

    val extra = XProductExtra().apply {
        id = keys["lc_retail_product_extra"] ?: ""
        productId = keys["lc_retail_product"] ?: ""
        timePriceFlag = productReq.timePriceFlag ?: "0"
        productionDate = productReq.productionDate ?: ""
        // expireDays is converted by expireHours using the expire type; a null expireDays and a
        // null conversion result both store 0.
        expireDays = productReq.expireDays?.let {
            it.expireHours(productReq.expireType ?: "") ?: "0"
        } ?: "0"
        expireType = (productReq.expireType ?: "").dateUnitStr2()
        pNumber = productReq.barcodeLabel ?: ""
        goodsSpec = productReq.goodsSpec ?: ""
        goodsUnitId = productReq.goodsUnitId ?: ""
        productArea = productReq.productArea ?: ""
        batchFlag = productReq.batchFlag ?: "0"
        packageType = productReq.packageType ?: ""
        overSellFlag = "1"
        dataStatus = "1"
        createUser = InitCache.userName ?: ""
        createDate = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
    }
    db.xProductExtraDao().insert(extra)

    val relation = XProductStoreRelation().apply {
        id = keys["lc_retail_product_store_relation"] ?: ""
        productId = keys["lc_retail_product"] ?: ""
        specId = keys["lc_retail_product_spec"] ?: ""
        // salePrice falls back to 0 only when empty, while purPrice also covers null; the three
        // optional prices stay null when blank instead of defaulting.
        salePrice = productReq.salePrice.takeIf { it.isNotEmpty() } ?: "0"
        purPrice = productReq.purPrice.takeIf { !it.isNullOrEmpty() } ?: "0"
        vipPrice = productReq.vipPrice.takeIf { !it.isNullOrEmpty() }
        mallSalePrice = productReq.mallSalePrice.takeIf { !it.isNullOrEmpty() }
        mallVipPrice = productReq.mallVipPrice.takeIf { !it.isNullOrEmpty() }
        spStatus = "1"
        showNumber = Int.MAX_VALUE.toString()
        createUser = InitCache.userName ?: ""
        createDate = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
    }
    db.xProductStoreRelationDao().insert(relation)

    // 插入条码数据
    keys["lc_retail_product_code"]?.let { barcodeUids ->
        barcodeUids
                .split(",")
                .map {
                    // Each comma-separated entry has the form uid#barcode, so "a1#690123" yields
                    // Pair(a1, 690123); parts after a second # are ignored, and entries without #
                    // become null and are skipped below.
                    val spl = it.split("#")
                    if (spl.size > 1) Pair(spl[0], spl[1]) else null
                }
                .forEach { pair ->
                    if (pair != null) {
                        val uid = pair.first
                        val code = pair.second
                        db.xProductCodeDao().insert(XProductCode().apply {
                            id = uid
                            productId = keys["lc_retail_product"] ?: ""
                            barCode = code
                            dataStatus = "1"
                            createUser = InitCache.userName ?: ""
                            createDate = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
                        })
                    }
                }
    }

    // 分类关联关系
    keys["lc_product_category_relation"]?.let { categoryUidList ->
        categoryUidList
                .split(",")
                .mapNotNull {
                    // Category entries use the same uid#categoryId form; mapNotNull drops entries
                    // without #, so only parsed pairs become relation rows.
                    val spl = it.split("#")
                    if (spl.size > 1) Pair(spl[0], spl[1]) else null
                }
                .map { item ->
                    XProductCategoryRelation().apply {
                        id = item?.first ?: ""
                        categoryId= item?.second ?: ""
                        productId = keys["lc_retail_product"] ?: ""
                        specId = keys["lc_retail_product_spec"] ?: ""
                        dataStatus = "1"
                        createUser = InitCache.userName
                        createDate = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
                    }
                }
                .forEach { item ->
                    db.xProductCategoryRelationDao().insert(item)
                }
    }

    // 删除旧数据
    info.recoverProductId?.let {
        // For a recovered product, the old product row and store relation are removed after the
        // new rows are inserted; its old extra, barcode and category rows are not deleted here.
        db.xProductDao().deleteProduct(it)
        db.xProductStoreRelationDao().deleteRelation(it)
    }
    // 删除旧条码
    val delt = info.originalCode?.subtract(info.codes.map { it.second }.toSet())
    delt?.forEach { db.xProductCodeDao().deleteByBarcode(it) }
}
