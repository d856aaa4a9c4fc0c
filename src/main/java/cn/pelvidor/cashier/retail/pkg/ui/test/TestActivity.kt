/*
 * Test screen that links the key view to the input view and shows a toast when the input's confirm
 * listener fires.
 */
package cn.pelvidor.cashier.retail.pkg.ui.test

import android.os.Bundle
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityTestBinding
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.common.extension.toastBlack

class TestActivity:BaseBindingActivity<ActivityTestBinding>() {

    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)

        // The key view needs this link to the input view before its confirm listener can be
        // exercised.
        binding.key.bindInputViews(binding.input)
        binding.input.comfirmEventListener = {
            toastBlack("确定")
        }
    }

}
