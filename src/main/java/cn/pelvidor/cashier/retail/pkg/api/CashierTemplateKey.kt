package cn.pelvidor.cashier.retail.pkg.api

/**
 * Each constant carries the string used as its template field name, and keyName returns that
 * string unchanged. Editing a string changes the name callers receive, while renaming a constant
 * does not.
 */
enum class CashierTemplateKey(val key: String) : ITemplateKey {
    TICKET_HEADER_IMAGE("ticketHeaderImage"),
    /** 收银小票 - 店铺名称 */
    STORE_NAME("storeName"),
    DOCUMENT_TYPE("documentType"),
    TICKET_HEADER_INFO("ticketHeaderInfo"),
    PRODUCT_INFO("productInfo"),
    CHECKOUT_INFO("checkoutInfo"),
    /** 收银小票 - 实付金额 */
    ACTUAL_PRICE("actualPrice"),
    /** 收银小票 - 支付方式 */
    PAYMENT_METHOD("paymentMethod"),
    MEMBER_INFO("memberInfo"),
    RECEIPT_FOOTER_INFO("receiptFooterInfo"),
    SHUFFLE_CODE("shuffleCode"),
    RECEIPT_FOOTER_IMAGE("receiptFooterImage"),
    CHECK_OUT_TIME("checkOutTime"),
    /** 收银小票 - 订单号*/
    TRACE_NO("traceNo"),
    ORDER_NO("orderNo"),
    CASHIER_NAME("cashierName"),
    /** 商品展示 - 商品名称 */
    PRODUCT_NAME("productName"),
    /** 商品展示 - 原价 */
    ORIGIN_PRICE("originPrice"),
    /** 商品展示 - 现价 */
    PRICE("price"),
    /** 商品展示 - 应收 */
    KEY_ACTUAL("actual"),
    UNIT("unit"),
    /** 商品展示 - 现价 或 应收（根据商品情况展示） */
    AMT("amt"),
    /** 收银小票 - 合计商品数量 */
    PRODUCT_COUNT("productCount"),
    /** 顾客优惠 - 原价 */
    ORIGIN_AMT("originAmt"),
    /** 顾客优惠 - 优惠 */
    DIS_AMT("disAmt"),
    MEMBER_NAME("memberName"),
    MEMBER_PHONE("memberPhone"),
    UES_POINTS("uesPoints"),
    DEDUCT_AMT("deductAmt"),
    GIVE_POINTS("givePoints"),
    MEMBER_POINTS("memberPoints"),
    MEMBER_BALANCE("memberBalance"),
    /** 店铺地址 */
    STORE_ADDRESS("storeAddress"),
    /** 店铺电话 */
    STORE_PHONE("storePhone"),
    /** 备注信息 */
    REMARK("remark"),
    /** 商品详情 - 商品条码*/
    BAR_CODE("barCode");

    /**
     * Exposes key through ITemplateKey, so callers need only the interface.
     */
    override val keyName: String
        get() = key
}
