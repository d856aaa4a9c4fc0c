/*
 * Holds three fixed sets of service base URLs, one per deployment environment, each built as a
 * TestUrlConfig from the same twelve named arguments. Nothing here picks among them; callers read
 * whichever property they need.
 */
package cn.pelvidor.lib.common.mmkv

/**
 * 单例对象，用于管理所有环境的配置
 */
object TestUrlConstants {


    /**
     * Internal-network configuration: plain-HTTP hosts given by IP and port. It is the only one of
     * the three with isReleaseKey false.
     */
    val TEST_CONFIG = TestUrlConfig(
        loginUrl = "http://192.168.10.42:9014",
        baseUrl = "http://192.168.10.42:12011",
        baseNewUrl = "http://192.168.10.42:9098",
        payUrl = "http://192.168.15.66:8079/lcsw",
        orderUrl = "http://192.168.10.42:9081",
        h5RoutUrl = "http://192.168.0.243:9140/shop/goodsH5/#",
        coreUrl = "http://192.168.10.36:7002",
        crmUrl = "http://192.168.10.36:8080",
        marketUrl = "null",
        fcUrl = "http://cashier-order-test.fc-gateway.example",
        ossUrl = "http://common-test.oss-bucket.example/",
        isReleaseKey = false
    )

    /**
     * UAT configuration: most services are path segments under one gateway host. Its payUrl and
     * ossUrl are identical to those of ONLINE_CONFIG.
     */
    val UAT_CONFIG = TestUrlConfig(
        loginUrl = "http://uat2.pay-gateway.example/oauth-cashier",
        baseUrl = "http://uat2.pay-gateway.example/api-cashier",
        baseNewUrl = "http://uat2.pay-gateway.example/retail-cashier",
        payUrl = "http://pay.pay-gateway.example/lcsw",
        orderUrl = "http://uat2.pay-gateway.example/ls-cashier-order",
        h5RoutUrl = "http://inst.pay-gateway.example/web_cashier_uat/#",
        coreUrl = "http://uat2.pay-gateway.example/core-cashier",
        crmUrl = "http://uat2.pay-gateway.example/crm-cashier",
        marketUrl = "null",
        fcUrl = "http://cashierload-uat.fc-gateway.example",
        ossUrl = "http://oss-cashier.file-store.example/",
        isReleaseKey = true
    )

    /**
     * Production configuration: each service has its own host rather than a path. In all three
     * configs, ossUrl keeps a trailing slash and h5RoutUrl ends with '#', while the other URLs end
     * without one.
     */
    val ONLINE_CONFIG = TestUrlConfig(
        loginUrl = "http://oauth-cashier.cashier-api.example",
        baseUrl = "http://api-cashier.cashier-api.example",
        baseNewUrl = "http://ls-goods-cashier.cashier-api.example",
        payUrl = "http://pay.pay-gateway.example/lcsw",
        orderUrl = "http://ls-cashier-order.cashier-api.example",
        h5RoutUrl = "http://m.pay-gateway.example/cashier/goodsH5/index.html#",
        coreUrl = "http://core-cashier.cashier-api.example",
        crmUrl = "http://crm-cashier.cashier-api.example",
        marketUrl = "null",
        fcUrl = "http://cashier-order-up.cashier-api.example",
        ossUrl = "http://oss-cashier.file-store.example/",
        isReleaseKey = true
    )
}
