/*
 * Collects the endpoint URLs used for goods, orders, refunds, printing, members and promotions.
 * Each URL is a computed getter that joins a base URL from Api with a fixed path. The base is
 * therefore read at each access, not once when the object is created.
 */
package cn.pelvidor.cashier.retail.pkg.net.api

import cn.pelvidor.lib.common.network.api.Api

object RetailApi {
    
    /**
     * The goods endpoints below are built on Api.BASE_URL_NEW.
     */
    val CLOUD_GOODS: String get() = "${Api.BASE_URL_NEW}/open/cloud/product/queryCloudGoodsLibrary"

    val ADD: String get() = "${Api.BASE_URL_NEW}/open/product/saveOrUpdate"

    val GOODS_UPDATE_PRICE: String get() = "${Api.BASE_URL_NEW}/open/product/updatePrice"

    /**
     * The order listing, detail, refund, source and sign queries all use Api.ORDER_URL.
     */
    val QUERY_ORDER_LIST: String get() = "${Api.ORDER_URL}/open/queryOrderList"

    val GET_ORDER_DETAIL: String get() = "${Api.ORDER_URL}/open/getOrderDetail"
    
    val ORDER_REFUND: String get() = "${Api.ORDER_URL}/open/order/refund"

    val GET_REFUND_INFO: String get() = "${Api.ORDER_URL}/open/order/getRefundInfo"

    val GET_REFUND_ORDER: String get() = "${Api.ORDER_URL}/open/getRefundOrder"

    val GET_ORDER_SOURCE: String get() = "${Api.ORDER_URL}/open/queryOrderSourceList"

    val QUERY_PMSIGN_LIST: String get() = "${Api.ORDER_URL}/open/queryPmSignList"

    /**
     * This is the only endpoint built on Api.LOGIN_URL, and the only one with an api/v2 path.
     */
    val QUERY_CASHIER_LIST: String get() = "${Api.LOGIN_URL}/api/v2/user/operatorList"

    /**
     * Inventory and unpacking go back to the Api.BASE_URL_NEW base used by the goods endpoints.
     */
    val BATCH_INVENTORY: String get() = "${Api.BASE_URL_NEW}/open/inventory/common/getBatchInventory"

    val AUTO_UNBOXING: String get() = "${Api.BASE_URL_NEW}/open/product/contact/unpackToSale"

    /**
     * Query and update of the electronic receipt status share the function/code path on
     * Api.CORE_URL.
     */
    val QUERY_ELECTRONIC_RECEIPT_STATUS: String get() = "${Api.CORE_URL}/open/function/code/queryStatus"

    val UPDATE_ELECTRONIC_RECEIPT_STATUS: String get() = "${Api.CORE_URL}/open/function/code/updateStatus"

    val ORDERDETAIL: String get() = "${Api.ORDER_URL}/open/get/order"

    val ORDER_COMPLETE: String get() = "${Api.ORDER_URL}/open/orderComplete"

    /**
     * Print template listing, applying a template and the shop code lookup all use Api.CORE_URL.
     */
    val PRINT_RECEIPT_TEMPLATE: String get() = "${Api.CORE_URL}/open/template/print/list"

    val TEMPLATE_PRINT_APPLY: String get() = "${Api.CORE_URL}/open/template/print/apply"

    val GET_SHOP_CODE_BY_STORE_ID: String get() = "${Api.CORE_URL}/open/store/getShopCodeByStoreId"

    val SHARE_PAY_CODE: String get() = "${Api.ORDER_URL}/open/sharePay/code"
    val SHARE_CANCEL_ORDER: String get() = "${Api.ORDER_URL}/open/sharePay/cancel"
    val PENDING_PAY_COUNT: String get() = "${Api.ORDER_URL}/open/order/pendingPayCount"

    /**
     * Only these two use Api.CRM_URL, and their paths start with pos instead of open.
     */
    val MEMBER_STATISTICS_RECHARGE: String get() = "${Api.CRM_URL}/pos/member/statistics/recharge"

    val MEMBER_TRADE_BALANCE_DATA: String get() = "${Api.CRM_URL}/pos/member/trade/getTradeBalance"
    
    /**
     * The last three endpoints all use Api.MARKET_URL under the open/activity path.
     */
    val GET_PROMOTION_JS_URL: String get() = "${Api.MARKET_URL}/open/activity/calUrl"

    val QUERY_PROMOTION_ACTIVITY: String get() = "${Api.MARKET_URL}/open/activity/query"
    
    val GET_USER_USE_COUNT: String get() = "${Api.MARKET_URL}/open/activity/member/use/query"
}
