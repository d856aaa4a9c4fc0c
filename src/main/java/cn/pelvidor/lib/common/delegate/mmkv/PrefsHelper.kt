/*
 * Keeps the user token in the MMKV store with ID cashier_app, opened lazily on first use, behind
 * an injectable singleton.
 */
package cn.pelvidor.lib.common.delegate.mmkv

import com.tencent.mmkv.MMKV
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefsHelper @Inject constructor() {

    companion object {
        const val KEY_TOKEN = "token"//用户token
    }

    private val mmkv by lazy { MMKV.mmkvWithID("cashier_app") }

    var token by mmkv.string(KEY_TOKEN, "")

}
