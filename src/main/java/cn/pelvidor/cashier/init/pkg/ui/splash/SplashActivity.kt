/*
 * Hosts the splash screen by giving its base class a new SplashFragment.
 */
package cn.pelvidor.cashier.init.pkg.ui.splash

import cn.pelvidor.lib.base.mvi.BaseMviActivity

class SplashActivity : BaseMviActivity<SplashFragment>() {


    override fun fragment() = SplashFragment.newInstance()


}
