/*
 * Wraps a fixed Fragment as a producer that returns that same instance.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
