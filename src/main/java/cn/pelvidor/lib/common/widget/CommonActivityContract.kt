/*
 * Base for activity result contracts; it gives subclasses shared key strings for passing request
 * and result values.
 */
package cn.pelvidor.lib.common.widget

import androidx.activity.result.contract.ActivityResultContract

/**
 * @package: cn.pelvidor.lib.common.widget
 */
abstract class CommonActivityContract<I,O> : ActivityResultContract<I, O>(){
    companion object {
        const val requestKey : String = "CommonActivityContract.REQUEST"
        const val resultKey : String = "CommonActivityContract.RESULT"
    }
}
