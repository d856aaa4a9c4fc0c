/*
 * Builds product listings for the sale screen by joining store relations with product, category,
 * brand, unit, extra, spec and inventory rows into MultipleQueryProduct results. Two builder
 * methods put together the WHERE and ORDER BY text at run time and hand it to @RawQuery executors,
 * while fixed @Query methods look products up by barcode or spec. The IFNULL defaults fill in
 * columns whose left-joined row is missing, for example invNum 0.0 and overSellFlag "1". The list
 * queries inner-join an active category of pcType '0', so products without such a category are
 * left out of them.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import cn.pelvidor.cashier.retail.pkg.config.SortType
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategoryRelation
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductStoreRelation

@Dao
interface XSaleProductDao {
    /**
     * Runs any query built by loadPListByCList and maps its columns onto MultipleQueryProduct by
     * name.
     */
    @RawQuery
    suspend fun loadProductListBy(query:SupportSQLiteQuery): List<MultipleQueryProduct>
    /**
     * Keyword search. The trimmed name is wrapped in % wildcards, so " cola " matches any product
     * whose name, pinyinCode or barCode contains "cola". The result is always the first 100 rows.
     */
    suspend fun queryProductsByNameBuildQuery(sortType:String,name:String): List<MultipleQueryProduct> {
        val sqlBuilder = StringBuilder()
        val whereClauses = mutableListOf<String>()
        // Holds the bound values for the ? placeholders, in the same order as the placeholders
        // appear in the WHERE text.
        val args = mutableListOf<Any>()

        // 基础SQL
        sqlBuilder.append("""
        SELECT p.id,
               p.pName,
               p.barCode,
               p.mnemonicCode,
               p.coverImageAddress,
               p.pType,
               p.weightWay,
               p.subNo,
               p.shortName,
               p.categoryId,
               p.brandId,
               ps.specId,
               ps.salePrice,
               ps.vipPrice,
               IFNULL(pe.overSellFlag,"1") AS overSellFlag,
               IFNULL(pi.invNum,0.0) AS invNum,
               IFNULL(pc.pcName, "") AS categoryName,
               IFNULL(pb.pbName, "") AS brandName,
               IFNULL(pu.id, "") AS unitId,
               IFNULL(pu.puName, "") AS unitName,
               IFNULL(pe.timePriceFlag,"0") AS timePriceFlag,
               IFNULL(pe.packageType,"0") AS packageType,
               IFNULL(pe.specType,"0") AS specType,
               IFNULL(sp.specName,"") AS specName
        FROM pos_product_store_relation ps
        INNER JOIN pos_product p ON ps.productId = p.id
        INNER JOIN pos_product_category_relation pcr ON ps.specId = pcr.specId AND  pcr.dataStatus = '1'
        INNER JOIN pos_product_category pc ON pcr.categoryId = pc.id AND  pc.dataStatus = '1' AND pc.pcType = '0' 
        LEFT JOIN pos_product_brand pb ON p.brandId = pb.id AND  pb.dataStatus = '1'
        LEFT JOIN pos_product_unit pu ON p.unitId = pu.id AND  pu.dataStatus = '1'
        LEFT JOIN pos_product_extra pe ON p.id = pe.productId AND  pe.dataStatus = '1'
        LEFT JOIN pos_product_spec sp ON p.id = sp.productId AND  sp.psStatus = '1'
        LEFT JOIN pos_product_inventory pi ON p.id = pi.productId AND ps.specId = pi.specId AND pi.dataStatus != '99'
        WHERE 
    """.trimIndent())

        // 商品状态为正常
        whereClauses.add("p.pStatus = '1'")

        // 商品规格状态为【可用】
        whereClauses.add("ps.spStatus = '1'")

        // 商品名称、简拼或条码包含关键字
        whereClauses.add("(p.pName LIKE ? OR p.pinyinCode LIKE ?  OR p.barCode LIKE ?)")
        // There are three copies because the keyword clause has three placeholders, bound left to
        // right.
        args.addAll(listOf("%${name.trim()}%","%${name.trim()}%","%${name.trim()}%"))

        // The base SQL ends with WHERE, so at least one clause must be present; here there are
        // always three.
        sqlBuilder.append(whereClauses.joinToString(" AND "))

        // 排序
        val orderBy = when (sortType) {
            "create_date_asc" -> "p.createDate ASC"
            "create_date_desc" -> "p.createDate DESC"
            "name_asc" -> "p.pinyinCode ASC"
            "name_desc" -> "p.pinyinCode DESC"
            "price_asc" -> "ps.salePrice ASC"
            "price_desc" -> "ps.salePrice DESC"
            "custom" -> "CAST(ps.showNumber AS INTEGER) DESC, p.createDate DESC"
            else -> "p.createDate DESC"
        }

        // An unknown sortType falls back to the newest creation date first. "custom" casts
        // showNumber to an integer, so under DESC "10" comes before "9", where text order would
        // put it after.
        sqlBuilder.append("\nORDER BY $orderBy")

        // 分页
        sqlBuilder.append("\nLIMIT 100 OFFSET 0")


        // Goes through queryProductsByName rather than loadProductListBy; both execute the raw
        // query in the same way.
        return queryProductsByName(SimpleSQLiteQuery(sqlBuilder.toString().trimIndent(), args.toTypedArray()))
    }
    /**
     * Resolves the category to its active spec ids through loadSpecIdByCid, then passes them with
     * the custom sort to loadProductBySid.
     */
    suspend fun loadLabelListByCid(goodsIgnoreCodes:List<String>,cId: String, onlyFB: Boolean, pIndex: Int, row: Int): List<MultipleQueryProduct> {
        return loadProductBySid(goodsIgnoreCodes,onlyFB,SortType.CUSTOM.type,loadSpecIdByCid(cId),pIndex,row)
    }
    /**
     * Lists products for a set of categories. Barcodes can be excluded, the list can be limited to
     * the weightWay values '1' and '2', and rows are paged. pIndex is used directly as the row
     * offset in LIMIT offset,count, so pIndex 20 and row 10 return rows 21 to 30 and not page 20.
     */
    suspend fun loadPListByCList(goodsIgnoreCodes:List<String>,cid: List<String>, onlyFB: Boolean, sortType: String, pIndex: Int, row: Int): List<MultipleQueryProduct> {
        val sqlBuilder = StringBuilder()
        val whereClauses = mutableListOf<String>()
        val args = mutableListOf<Any>()

        // 基础SQL
        sqlBuilder.append("""
        SELECT p.id,
               p.pName,
               p.barCode,
               p.mnemonicCode,
               p.coverImageAddress,
               p.pType,
               p.weightWay,
               p.subNo,
               p.shortName,
               p.categoryId,
               p.brandId,
               ps.specId,
               ps.salePrice,
               ps.vipPrice,
               IFNULL(pe.overSellFlag,"1") AS overSellFlag,
               IFNULL(pi.invNum,0.0) AS invNum,
               IFNULL(pc.pcName, "") AS categoryName,
               IFNULL(pb.pbName, "") AS brandName,
               IFNULL(pu.id, "") AS unitId,
               IFNULL(pu.puName, "") AS unitName,
               IFNULL(pe.timePriceFlag,"0") AS timePriceFlag,
               IFNULL(pe.packageType,"0") AS packageType,
               IFNULL(pe.specType,"0") AS specType,
               IFNULL(sp.specName,"") AS specName
        FROM pos_product_store_relation ps
        INNER JOIN pos_product p ON ps.productId = p.id
        INNER JOIN pos_product_category_relation pcr ON ps.specId = pcr.specId AND  pcr.dataStatus = '1'
        INNER JOIN pos_product_category pc ON pcr.categoryId = pc.id AND  pc.dataStatus = '1' AND pc.pcType = '0' 
        LEFT JOIN pos_product_brand pb ON p.brandId = pb.id AND  pb.dataStatus = '1'
        LEFT JOIN pos_product_unit pu ON p.unitId = pu.id AND  pu.dataStatus = '1'
        LEFT JOIN pos_product_extra pe ON p.id = pe.productId AND  pe.dataStatus = '1'
        LEFT JOIN pos_product_spec sp ON p.id = sp.productId AND  sp.psStatus = '1'
        LEFT JOIN pos_product_inventory pi ON p.id = pi.productId AND ps.specId = pi.specId AND pi.dataStatus != '99'
        WHERE 
    """.trimIndent())

        // 基本条件
        whereClauses.add("p.pStatus = '1'")
        // Accepts spec status '1' or '3', wider than the name search, which accepts only '1'.
        whereClauses.add("ps.spStatus IN ('1', '3')")

        // 忽略不需要查询条码
        if (goodsIgnoreCodes.isNotEmpty()) {
            // The codes are written into the SQL as quoted literals rather than bound, and each
            // single quote is doubled, so ab'c becomes 'ab''c'. The args list therefore stays
            // empty.
            val placeholders = goodsIgnoreCodes.joinToString(",") { "'${it.replace("'", "''")}'" }
            whereClauses.add("p.barCode NOT IN (${placeholders})")
        }

        // 添加类别过滤条件（使用IN语句）
        if (!cid.isNullOrEmpty()) {
            // Uses the same quoting. An empty list adds no category filter, so every category that
            // passes the inner joins is listed.
            val placeholders = cid.joinToString(",") { "'${it.replace("'", "''")}'" }
            whereClauses.add("pcr.categoryId IN (${placeholders})")
        }

        // 按称重方式过滤
        if (onlyFB) {
            whereClauses.add("p.weightWay IN ('1', '2')")
        }

        sqlBuilder.append(whereClauses.joinToString(" AND "))

        // 排序
        val orderBy = when (sortType) {
            "create_date_asc" -> "p.createDate ASC"
            "create_date_desc" -> "p.createDate DESC"
            "name_asc" -> "p.pinyinCode ASC"
            "name_desc" ->"p.pinyinCode DESC"
            "price_asc" -> "ps.salePrice ASC"
            "price_desc" -> "ps.salePrice DESC"
            "custom" -> "CAST(ps.showNumber AS INTEGER) DESC, p.createDate DESC"
            else -> "p.createDate DESC"
        }

        sqlBuilder.append("\nORDER BY $orderBy")

        // 分页
        sqlBuilder.append("\nLIMIT $pIndex,$row")


        // The whole string is trimmed with trimIndent once more after the WHERE, ORDER BY and
        // LIMIT parts are appended.
        return loadProductListBy(SimpleSQLiteQuery(sqlBuilder.toString().trimIndent(), args.toTypedArray()))
    }
    @RawQuery(observedEntities = [XProductStoreRelation::class,XProduct::class,XProductCategory::class,XProductCategoryRelation::class])
    suspend fun loadProductBySid(goodsIgnoreCodes:List<String>,onlyFB:Boolean, sortType:String,specIds: List<String>, pIndex: Int, row: Int): List<MultipleQueryProduct>
    //根据分类id查询商品规格id
    @Query("select S.specId from XProductCategoryRelation S where categoryId = :cid and dataStatus = '1'")
    suspend fun loadSpecIdByCid(cid: String): List<String>
    /**
     * Executes the keyword query built by queryProductsByNameBuildQuery.
     */
    @RawQuery
    suspend fun queryProductsByName(query: SupportSQLiteQuery):List<MultipleQueryProduct>
    /**
     * Exact barcode lookup for a product whose spec status is '1' or '3'. salePrice is replaced by
     * presentPrice when an x_time_price_relation row exists for the spec. messageType defaults to
     * 'n' when there is no item-group row. The category join is a LEFT join here, so a product
     * with no category is still found, with categoryId '-1'. With no ORDER BY, LIMIT 1 gives no
     * fixed choice when several specs share the barcode.
     */
    @Query(
        "SELECT p.id," +
                "p.pName," +
                "p.barCode," +
                "p.mnemonicCode," +
                "p.coverImageAddress," +
                "p.pType," +
                "p.weightWay," +
                "p.subNo," +
                "p.shortName," +
                "p.categoryId," +
                "p.brandId," +
                "IFNULL(hpr.presentPrice, ps.salePrice) AS salePrice," +
                "ps.vipPrice," +
                "IFNULL(pe.overSellFlag,\"1\") AS overSellFlag,\n" +
                "IFNULL(pi.invNum,0.0) AS invNum,\n" +
                "ps.specId,IFNULL(itg.messageType,'n') AS messageType,\n" +
                "CASE WHEN pcr.categoryId IS NULL THEN '-1' ELSE pcr.categoryId END AS categoryId,\n" +
                "IFNULL(pc.pcName, \"\") AS categoryName,\n" +
                "IFNULL(pb.pbName, \"\") AS brandName,\n" +
                "IFNULL(pu.id, \"\") AS unitId,\n" +
                "IFNULL(pu.puName, \"\") AS unitName,\n" +
                "IFNULL(pe.timePriceFlag,\"0\") AS timePriceFlag,\n" +
                "IFNULL(pe.packageType,\"0\") AS packageType,\n" +
                "IFNULL(pe.specType,\"0\") AS specType,\n" +
                "IFNULL(sp.specName,\"\") AS specName\n" +
                "FROM  pos_product_store_relation ps\n" +
                "INNER JOIN pos_product p ON ps.productId = p.id\n" +
                "LEFT JOIN pos_product_category_relation pcr ON ps.specId = pcr.specId AND pcr.dataStatus = '1' \n" +
                "LEFT JOIN pos_product_category pc ON pcr.categoryId = pc.id AND pc.dataStatus = '1'\n" +
                "LEFT JOIN pos_product_brand pb ON p.brandId = pb.id AND pb.dataStatus = '1'\n" +
                "LEFT JOIN pos_product_unit pu ON p.unitId = pu.id AND pu.dataStatus = '1'\n" +
                "LEFT JOIN pos_product_extra pe ON p.id = pe.productId AND pe.dataStatus = '1'\n" +
                "LEFT JOIN x_time_price_relation hpr ON ps.specId = hpr.specId\n" +
                "LEFT JOIN x_item_group_relation itg ON ps.specId = itg.specId\n" +
                "LEFT JOIN pos_product_spec sp ON p.id = sp.productId AND sp.psStatus = '1'\n" +
                "LEFT JOIN pos_product_inventory pi ON p.id = pi.productId AND ps.specId = pi.specId AND pi.dataStatus != '99'\n" +
                "WHERE ps.psStatus IN ('1','3') AND p.pStatus = '1' AND p.barCode = :barCode Limit 1"
    )
    suspend fun queryOneProductByCode(barCode: String): MultipleQueryProduct?


    @Query(
        "SELECT p.id," +
                "p.pName," +
                "p.barCode," +
                "p.mnemonicCode," +
                "p.coverImageAddress," +
                "p.pType," +
                "p.weightWay," +
                "p.subNo," +
                "p.shortName," +
                "p.categoryId," +
                "p.brandId," +
                "ps.salePrice," +
                "ps.vipPrice," +
                "IFNULL(pe.overSellFlag,\"1\") AS overSellFlag,\n" +
                "IFNULL(pi.invNum,0.0) AS invNum,\n" +
                "pcr.categoryId AS categoryId,\n" +
                "IFNULL(pc.pcName, \"\") AS categoryName,\n" +
                "IFNULL(pb.pbName, \"\") AS brandName,\n" +
                "IFNULL(pu.id, \"\") AS unitId,\n" +
                "IFNULL(pu.puName, \"\") AS unitName,\n" +
                "IFNULL(pe.timePriceFlag,\"0\") AS timePriceFlag,\n" +
                "IFNULL(pe.packageType,\"0\") AS packageType,\n" +
                "IFNULL(pe.specType,\"0\") AS specType,\n" +
                "IFNULL(sp.specName,\"\") AS specName\n" +
                "FROM  pos_product_store_relation ps\n" +
                "INNER JOIN pos_product p ON ps.productId = p.id\n" +
                "LEFT JOIN pos_product_category_relation pcr ON ps.specId = pcr.specId AND pcr.dataStatus = '1' \n" +
                "LEFT JOIN pos_product_category pc ON pcr.categoryId = pc.id AND pc.dataStatus = '1'\n" +
                "LEFT JOIN pos_product_brand pb ON p.brandId = pb.id AND pb.dataStatus = '1'\n" +
                "LEFT JOIN pos_product_unit pu ON p.unitId = pu.id AND pu.dataStatus = '1'\n" +
                "LEFT JOIN pos_product_extra pe ON p.id = pe.productId AND pe.dataStatus = '1'\n" +
                "LEFT JOIN pos_product_spec sp ON p.id = sp.productId AND sp.psStatus = '1'\n" +
                "LEFT JOIN pos_product_inventory pi ON p.id = pi.productId AND ps.specId = pi.specId AND pi.dataStatus != '99'\n" +
                "WHERE ps.psStatus = '1' AND p.pStatus = '1' AND p.barCode in (:barcodes)"
    )
    /**
     * Batch lookup by barcode; Room expands the list into one placeholder per item. Only spec
     * status '1' is accepted, no time price is applied, and categoryId comes back null for a
     * product with no category.
     */
    suspend fun queryNoCodeProductByCode(barcodes: List<String>):List<MultipleQueryProduct>



    /**
     * The parameter values are matched against specId in pos_product_spec (aliased ps here, not
     * the store relation), and only specId and pid are filled. The p.pStatus filter drops specs
     * with no product row, so the LEFT join acts like an inner join.
     */
    @Query(
        "select ps.specId,p.id as pid from pos_product_spec ps left join " +
                "pos_product p on ps.productId = p.id where ps.specId in (:pids) and ps.psStatus = '1' and p.pStatus = '1'"
    )
    suspend fun queryProductsByPid(pids: List<String>): List<MultipleQueryProduct>
}
