package cn.pelvidor.cashier.retail.pkg

import android.content.ContextWrapper
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.lib.common.CommonApp
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.bean.Response4Login

/** The retail module's view of the running application: its files, its database and the signed-in worker. */
class App private constructor(app: CommonApp) : ContextWrapper(app) {
    val appDatabase: AppDataBase get() = AppDataBase.database

    fun currentWorkerDao() = WorkerDao

    /** The signed-in worker, as the login stored it; get() fails when nobody is signed in. */
    object WorkerDao {
        fun get(): Response4Login = InitCache.loginInfo!!
    }

    companion object {
        fun app() = App(CommonApp.instance)
    }
}
