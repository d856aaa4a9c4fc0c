/*
 * Route path constants for screens, each made by joining a base prefix from ConstKt with an
 * activity name, so every path stays a compile-time constant usable in annotations.
 */
package cn.pelvidor.lib.common.router

object TheRouterPath {
    /**
     * 登录页面
     */
    const val LOGIN_ACTIVITY = ROUTE_MAIN + "LoginActivity"

    /**
     * 零售首页
     */
    const val RETAIL_HOME_ACTIVITY = ROUTE_MAIN + "RetailHomeActivity"

    /**
     * 测试地址配置
     */
    const val TEST_CONFIG_ACTIVITY = ROUTE_MAIN + "TestUrlConfigActivity"

    /**
     * 修改密码
     */
    const val CHANGE_PSW_ACTIVITY = ROUTE_MAIN + "ChangePswActivity"

    /**
     * 打印机管理
     */
    const val PRINTER_MANAGER_ACTIVITY = ROUTE_PRINTER_MANAGE + "PrinterManagerActivity"
}
