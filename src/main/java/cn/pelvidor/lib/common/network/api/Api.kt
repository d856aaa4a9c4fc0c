/*
 * Builds backend endpoint URLs by joining a service base with a fixed path. Each base getter takes
 * a value stored in HttpUrlCache first. Otherwise it falls back to InitCache URL data, login info
 * for OSS, or a fixed host for login. Endpoint getters append their path to one of those bases on
 * every read, so callers need no init call and keep no URL state of their own.
 */
package cn.pelvidor.lib.common.network.api

import cn.pelvidor.lib.common.mmkv.HttpUrlCache
import cn.pelvidor.lib.common.mmkv.InitCache

/**
 * Every URL here is a getter, so it is rebuilt on each access, from HttpUrlCache where a base was
 * stored there, else from InitCache. Cached URL data that
 * changes later takes effect at once. If that data is absent, the base is "" and the endpoint
 * becomes a bare path such as "/pos/member/query".
 */
object Api {

    /**
     * Unlike the other bases, this one falls back to a fixed host literal instead of InitCache. So
     * every LOGIN_URL-based endpoint below keeps a full host even when no URL data is cached.
     */
    val LOGIN_URL: String
        get() = HttpUrlCache.stored(HttpUrlCache::loginUrl) ?: "https://oauth-cashier.example"



    /**
     * Reads the lsGoodsUrl field, not a field named after this property. Only API_PRODUCT_DATA
     * builds on it here.
     */
    val BASE_URL_NEW: String
        get() = HttpUrlCache.stored(HttpUrlCache::newApiUrl) ?: InitCache.getUrlData()?.lsGoodsUrl ?: ""
    /**
     * Base for the pay-mode download, the OSS temporary permission and the three physical-card
     * endpoints.
     */
    val CORE_URL: String
        get() = HttpUrlCache.stored(HttpUrlCache::coreUrl) ?: InitCache.getUrlData()?.cashierCoreUrl ?: ""
    /**
     * Within this object only QUERY_MONEY_BOX_CONFIG is built on this base.
     */
    val BASE_URL: String
        get() = HttpUrlCache.stored(HttpUrlCache::apiUrl) ?: InitCache.getUrlData()?.apiUrl ?: ""
    /**
     * Base for the four open pay endpoints (wap, qrpay, query, barcodepay).
     */
    val PAY_URL: String
        get() = HttpUrlCache.stored(HttpUrlCache::payUrl) ?: InitCache.getUrlData()?.payUrl ?: ""
    /**
     * Reads lsOrderUrl and serves the aggregate pay and aggregate query endpoints.
     */
    val ORDER_URL: String
        get() = HttpUrlCache.stored(HttpUrlCache::orderUrl) ?: InitCache.getUrlData()?.lsOrderUrl ?: ""

    /**
     * Unlike the other bases, this one has no empty-string fallback. When nothing is stored, the
     * result is whatever InitCache.getFcUrl() returns.
     */
    val FC_URL : String
        get() = HttpUrlCache.stored(HttpUrlCache::fcUrl) ?: InitCache.getFcUrl()

    val WEB_URL: String
            get() = HttpUrlCache.stored(HttpUrlCache::h5RoutUrl) ?: (InitCache.getUrlData()?.h5RoutUrl.orEmpty()+"/goodsH5/index.html#")

    /**
     * Falls back to fileOssUrl from the login info rather than the URL data, so it yields "" while
     * InitCache.loginInfo is null.
     */
    val OSS_URL: String
        get() = HttpUrlCache.stored(HttpUrlCache::ossUrl) ?: InitCache.loginInfo?.fileOssUrl ?: ""
    /** Folder under the app's files dir that the product CSV files are downloaded to. */
    const val CSV_ROOT_PATH = "/product_csv/"
    /**
     * Base for all member, recharge and trade-flow endpoints below.
     */
    val CRM_URL: String
        get() = HttpUrlCache.stored(HttpUrlCache::crmUrl) ?: InitCache.getUrlData()?.crmUrl ?: ""
    val MARKET_URL: String
        get() = HttpUrlCache.stored(HttpUrlCache::marketUrl) ?: InitCache.getUrlData()?.marketUrl ?: ""

    /**
     * All account endpoints from here through OPEN_ACCESS_QUERY append to LOGIN_URL, so a change
     * to the stored loginUrl moves all of them together.
     */
    val LOGIN_API: String
        get() = LOGIN_URL + "/saas/login"
    val LOGIN_AGAIN: String
        get() = LOGIN_URL + "/saas/loginConfirm"
    val LOGOUT: String
        get() = LOGIN_URL + "/saas/logout"

    val SEND_SMS: String
        get() = LOGIN_URL + "/saas/sendSmsCode"
    val SEND_SMS_RESET: String
        get() = LOGIN_URL + "/saas/getResetpwdAuthCode"
    val RESET_PASSWORD: String
        get() = LOGIN_URL + "/saas/resetpwd"
    val REFRESH_TOKEN: String
        get() = LOGIN_URL + "/saas/refreshJwt"

    /**
     * Separate refresh path from REFRESH_TOKEN, used for the token tied to the FC_URL service.
     */
    val REFRESH_FC_TOKEN: String
        get() = LOGIN_URL + "/saas/refreshFcJwt"

    val AUTH_LIST: String
        get() = LOGIN_URL + "/saas/findAuthList"

    val UPDATE_PASSWORD : String
        get() = LOGIN_URL + "/saas/updatepwd"

    val OPEN_ACCESS_QUERY: String
        get() = LOGIN_URL +"/open/access/query"


    //增量更新商品
    val API_PRODUCT_DATA: String
        get() = BASE_URL_NEW +"/api/incr/productData"

    //OPEN_API 支付相关接口
    //网页 wap 支付接口
    val WAP_PAY: String
        get() = PAY_URL+"/open/wap/110/pay"
    //生成收款码支付
    val QR_PAY: String
        get() = PAY_URL +"/pay/open/qrpay"
    //支付查询
    val QR_QUERY: String
        get() = PAY_URL +"/pay/open/query"
    //条码支付/付款码支付
    val BARCODE_PAY: String
        get() = PAY_URL +"/pay/open/barcodepay"

    //获取支付方式
    val PAY_MODE_DOWNLOAD: String
        get() = CORE_URL +"/open/pay/master/pay/getPayMasterList"
    //上传订单
    val UPLOAD_ORDER: String
        get() = FC_URL +"/order/upload"


    //商品管理
    val WEB_GOODS_MANAGE: String
        get() = WEB_URL + "/pGoods/storeGoods"
    //类目查询
    val WEB_CATEGORY_LIST: String
        get() = WEB_URL + "/pCategory/list"
    //批量写入
    val WEB_BATCH_ADD: String
        get() = WEB_URL + "/pGoods/batchAdd"
    //查询库存
    val WEB_STOCK: String
        get() = WEB_URL + "/pStock/stock"
    //其它入库
    val WEB_IN_STOCK: String
        get() = WEB_URL + "/pStock/inStock"
    //其它出库
    val WEB_OUT_STOCK: String
        get() = WEB_URL + "/pStock/outStock"
    //报废申请
    val WEB_DISCOARDED: String
        get() = WEB_URL + "/pStock/discarded"
    //盘库录入
    val WEB_TALLY: String
        get() = WEB_URL + "/pStock/tally"
    //过期处理
    val WEB_EXPIRE_DATE: String
        get() = WEB_URL + "/pStock/expireDate"
    //库存调拨
    val WEB_TRANSFERINVENTORY: String
        get() = WEB_URL + "/pStock/transferinventory"
    //退货入库
    val WEB_RESTOCKED: String
        get() = WEB_URL + "/pStock/restocked"

    /**
     * Like the other WEB_ entries, this is a route inside the H5 page, not a separate server path.
     */
    val WEB_PLU: String
        get() = WEB_URL + "/pManage/plu"

    /**
     * Appends only "/", which gives the H5 root route, "#/" under the fallback base.
     */
    val WEB_ALL: String
        get() = WEB_URL + "/"

    //OSS 临时密钥
    val OSS_TEMPORARY_PERMISSION: String
        get() = CORE_URL + "/open/sts/ossSdkTempPermission"

    //会员查询
    val QUERY_MEMBER: String
        get() = CRM_URL +"/pos/member/terminal/querymember"

    //会员列表
    val MEMBER_LOGIN_LIST: String
        get() = CRM_URL +"/pos/member/query"

    //会员注册
    val MEMBER_REGISTER: String
        get() = CRM_URL +"/pos/member/terminal/registerMember"

    //会员信息查询
    val QUERY_MEMBER_DETAIL: String
        get() = CRM_URL +"/pos/member/manage/detail"
    //会员统计查询
    val QUERY_MEMBER_SUMMARY: String
        get() = CRM_URL +"/pos/member/manage/summary"
    //会员编辑
    val MEMBER_INFO_EDIT: String
        get() = CRM_URL +"/pos/member/manage/edit"
    //会员手动结算
    val MEMBER_BALANCE_MANUAL_PAY: String
        get() = CRM_URL +"/pos/member/balance/pay/manual"
    //会员手动充值
    val MEMBER_BALANCE_MANUAL_CHARGE: String
        get() = CRM_URL +"/pos/member/balance/recharge/manual"
    //启停用
    val MEMBER_ENABLE: String
        get() = CRM_URL +"/pos/member/manage/enable"
    /**
     * Pairs with MEMBER_ENABLE: both sit under /pos/member/manage and differ only in the last
     * segment.
     */
    val MEMBER_STOP: String
        get() = CRM_URL +"/pos/member/manage/stop"
    //会员等级数列表
    val MEMBER_LEVEL_LIST: String
        get() = CRM_URL +"/pos/member/trade/get/level/nums"
    //会员资料统计
    val MEMBER_STATISTICAL: String
        get() = CRM_URL +"/pos/member/manage/memberStatistical"
    //会员资料列表
    val MEMBER_LIST: String
        get() = CRM_URL +"/pos/member/manage/get/list"
    //会员充值流水
    val MEMBER_CHARGE_LIST: String
        get() = CRM_URL +"/pos/member/trade/rechargeTradeList"
    //会员余额交易流水
    val MEMBER_TRADE_LIST: String
        get() = CRM_URL +"/pos/member/trade/balanceTradeList"
    //会员积分 交易流水
    val MEMBER_SCORE_LIST: String
        get() = CRM_URL +"/pos/member/trade/scoreList"
    //活动列表
    val MEMBER_CHARGE_ACTIVITY: String
        get() = CRM_URL +"/pos/member/rule/recharge"
    //余额充值 现金支付
    val MEMBER_CHARGE_PAY_CASH: String
        get() = CRM_URL +"/pos/member/balance/recharge/cashPay"
    //会员充值 条码支付
    val MEMBER_CHARGE_PAY_BARCODE: String
        get() = CRM_URL +"/pos/member/balance/recharge/barcodePay"
    //充值支付结果查询
    val MEMBER_CHARGE_PAY_RESULT: String
        get() = CRM_URL +"/pos/member/balance/recharge/queryRecharge"


    //    physicalCard 实体发卡相关接口
    //    实体发卡
    val CARD_ISSUE: String
        get() = CORE_URL +"/open/physicalCard/issue"
    //     实体补卡
    val CARD_REPLACE: String
        get() = CORE_URL +"/open/physicalCard/replace"
    //     解绑或挂失
    val CARD_UN_BIND_OR_LOSS: String
        get() = CORE_URL +"/open/physicalCard/unBindOrLoss"

    //       聚合码
    val UNION_PAY: String
        get() = ORDER_URL+"/open/aggregate/pay"
    //    聚合码 查询
    val UNION_PAY_QUERY: String
        get() = ORDER_URL+"/open/aggregate/query"
    //     查询钱箱配置
    val QUERY_MONEY_BOX_CONFIG: String
        get() = BASE_URL+"/store/getStoreConfig"

}
