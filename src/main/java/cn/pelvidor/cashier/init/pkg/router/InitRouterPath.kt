/*
 * Holds router path constants for this module, each formed by appending a page segment to the
 * private module base path.
 */
package cn.pelvidor.cashier.init.pkg.router

/**
 * 模块 init Router 路径
 */
object InitRouterPath {
    private const val MODULE_INIT: String = "http://cn.pelvidor/init"

    //-------------------------------------------Fragment/Activity-------------------------------------------

    /**
     * 登录页
     */
    const val LOGIN_ACTIVITY: String = "$MODULE_INIT/login_activity"

}
