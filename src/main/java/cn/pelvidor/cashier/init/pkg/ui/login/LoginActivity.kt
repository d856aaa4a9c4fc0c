/*
 * Hosts the login screens through a NavHostFragment and is registered under two route paths. Up
 * navigation goes to the host's NavController first. After the base data loading, a coroutine
 * listens to the shared broadcast channel so that Config events start an automatic update check.
 */
package cn.pelvidor.cashier.init.pkg.ui.login

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import cn.pelvidor.cashier.init.pkg.R
import cn.pelvidor.cashier.init.pkg.databinding.InitActivityLoginBinding
import cn.pelvidor.cashier.init.pkg.router.InitRouterPath
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.common.UpdateDomain
import cn.pelvidor.lib.common.router.TheRouterPath
import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.taobao.update.common.Config
import com.therouter.router.Route
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

@Route(path = TheRouterPath.LOGIN_ACTIVITY)
@Route(path = InitRouterPath.LOGIN_ACTIVITY)
class LoginActivity : BaseBindingActivity<InitActivityLoginBinding>() {


    override fun onSupportNavigateUp(): Boolean {
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // navigateUp returns false when the controller has no destination to pop back to, so the
        // activity's default up handling runs instead.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }


    // Runs an automatic update check whenever a Config event is broadcast, until the activity is destroyed
    override fun loadData() {
        super.loadData()
        ChannelScope(this,Lifecycle.Event.ON_DESTROY).launch {
            // With an empty filter, every Config event passes the tag check, whatever its tag.
            val tags = arrayOf<String>()
            broadcastChannel.openSubscription().consumeEach { event ->
                if (event.event is Config) {
                    if (tags.isEmpty() || event.tag in tags) {
                        UpdateDomain.checkUpdateAuto()
                    }
                }
            }
        }
    }
}
