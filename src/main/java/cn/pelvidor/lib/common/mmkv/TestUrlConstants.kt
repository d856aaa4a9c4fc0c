package cn.pelvidor.lib.common.mmkv

/**
 * 单例对象，用于管理所有环境的配置
 */
object TestUrlConstants {


    val TEST_CONFIG = TestUrlConfig(
        saasUrl = "http://192.168.10.42:9014",
        psUrl = "http://192.168.10.42:12011",
        simpleCashierUrl = "http://192.168.10.42:9098",
        wechatPayUrl = "http://192.168.15.66:8079/lcsw",
        cashierOrderUrl = "http://192.168.10.42:9081",
        goodsH5Url = "http://192.168.0.243:9140/shop/goodsH5/#",
        cpsUrl = "http://192.168.10.36:7002",
        tmsUrl = "http://192.168.10.36:8080",
        tpsUrl = "null",
        fcUrl = "http://cashier-order-test.fc-gateway.example",
        ossUrl = "http://common-test.oss-bucket.example/",
        isTextConfig = false
    )

    val UAT_CONFIG = TestUrlConfig(
        saasUrl = "http://uat2.pay-gateway.example/oauth-cashier",
        psUrl = "http://uat2.pay-gateway.example/api-cashier",
        simpleCashierUrl = "http://uat2.pay-gateway.example/retail-cashier",
        wechatPayUrl = "http://pay.pay-gateway.example/lcsw",
        cashierOrderUrl = "http://uat2.pay-gateway.example/ls-cashier-order",
        goodsH5Url = "http://inst.pay-gateway.example/web_cashier_uat/#",
        cpsUrl = "http://uat2.pay-gateway.example/core-cashier",
        tmsUrl = "http://uat2.pay-gateway.example/crm-cashier",
        tpsUrl = "null",
        fcUrl = "http://cashierload-uat.fc-gateway.example",
        ossUrl = "http://oss-cashier.file-store.example/",
        isTextConfig = true
    )

    val ONLINE_CONFIG = TestUrlConfig(
        saasUrl = "http://oauth-cashier.cashier-api.example",
        psUrl = "http://api-cashier.cashier-api.example",
        simpleCashierUrl = "http://ls-goods-cashier.cashier-api.example",
        wechatPayUrl = "http://pay.pay-gateway.example/lcsw",
        cashierOrderUrl = "http://ls-cashier-order.cashier-api.example",
        goodsH5Url = "http://m.pay-gateway.example/cashier/goodsH5/index.html#",
        cpsUrl = "http://core-cashier.cashier-api.example",
        tmsUrl = "http://crm-cashier.cashier-api.example",
        tpsUrl = "null",
        fcUrl = "http://cashier-order-up.cashier-api.example",
        ossUrl = "http://oss-cashier.file-store.example/",
        isTextConfig = true
    )
}
