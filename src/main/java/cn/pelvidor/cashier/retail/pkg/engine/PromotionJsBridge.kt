package cn.pelvidor.cashier.retail.pkg.engine

/**
 * 封装 QuickJS 引擎的底层环境 Polyfill 和相互通信脚本。
 */
object PromotionJsBridge {

    /**
     * 注入 Polyfill 和交互逻辑的基础环境代码
     */
    val polyfillScript = """
        // 补丁 1：伪造一个 console 对象，拦截原本会报错的调用
        var console = {
            log: function() {},
            info: function() {},
            warn: function() {},
            error: function() {},
            debug: function() {}
        };
        
        // 补丁 2：将 Android 接口包装成 JS 期望的 function 形式
        // 这样 JS 脚本里判断 typeof __javaLogHandler === 'function' 就会返回 true
        var __javaLogHandler = function(logJson) {
            if (typeof __AndroidLogInterface !== 'undefined') {
                __AndroidLogInterface.invoke(logJson);
            }
        };
    """.trimIndent()

    /**
     * 调用 JS 引擎的算价入口
     */
    val calculatePromotionScript = """
        (function() {
            var rawJsonStr = __RequestProvider.getJson();
            var inputObj = JSON.parse(rawJsonStr);
            var resultObj = calculatePromotion(inputObj);
            return JSON.stringify(resultObj);
        })();
    """.trimIndent()

    /**
     * 调用 JS 引擎的候选商品查询入口
     */
    val calculateCandidateScript = """
        (function() {
            var rawJsonStr = __RequestProvider.getJson();
            var inputObj = JSON.parse(rawJsonStr);
            var resultObj = calculateCandidate(inputObj);
            return JSON.stringify(resultObj);
        })();
    """.trimIndent()
}
