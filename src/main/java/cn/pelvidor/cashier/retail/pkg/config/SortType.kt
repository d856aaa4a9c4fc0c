package cn.pelvidor.cashier.retail.pkg.config

/**
 * Product list orders, as the sortType strings the sale-product queries take.
 */
enum class SortType(val type: String) {
    CREATE_DATE_ASC("create_date_asc"), CREATE_DATE_DESC("create_date_desc"),
    NAME_ASC("name_asc"), NAME_DESC("name_desc"),
    PRICE_ASC("price_asc"), PRICE_DESC("price_desc"),
    CUSTOM("custom")
}
