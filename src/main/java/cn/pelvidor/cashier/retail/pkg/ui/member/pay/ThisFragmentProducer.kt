/*
 * A function object that always returns the fragment it was built with, serving as a fixed
 * Fragment producer.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import androidx.fragment.app.Fragment

internal class ThisFragmentProducer(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
