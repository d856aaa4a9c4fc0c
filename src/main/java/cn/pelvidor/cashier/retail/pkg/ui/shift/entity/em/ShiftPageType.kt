/*
 * Identifies shift screens by an integer code, turns a code back into an entry and builds the
 * fragment for each screen. Calling fromType and then createFragment turns a stored integer into a
 * new fragment. Unknown codes end at NONE, which yields a plain empty Fragment.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em

import androidx.fragment.app.Fragment
import cn.pelvidor.cashier.retail.pkg.ui.shift.ShiftGoodSaleDetailFragment
import cn.pelvidor.cashier.retail.pkg.ui.shift.ShiftMainFragment
import cn.pelvidor.cashier.retail.pkg.ui.shift.ShiftRecordFragment
import cn.pelvidor.cashier.retail.pkg.ui.shift.ShiftViewReportFragment

enum class ShiftPageType(val type: Int) {
    NONE(0),
    SHIFT(1),
    GOOD_SALE_DETAIL(2),
    SHIFT_RECORD(3),
    SHIFT_RECORD_DETAIL(4),
    SHIFT_VIEW_REPORT(5);

    companion object {
        /**
         * Matches literal codes rather than ordinals, so 0, 6 or -1 all return NONE.
         */
        fun fromType(type: Int): ShiftPageType = when (type) {
            1 -> SHIFT;
            2 -> GOOD_SALE_DETAIL;
            3 -> SHIFT_RECORD;
            4 -> SHIFT_RECORD_DETAIL;
            5 -> SHIFT_VIEW_REPORT
            else -> NONE
        }
    }

    /**
     * Each call builds a new fragment instance.
     */
    fun createFragment(): Fragment = when (this) {
        // The record detail screen reuses the main shift fragment class.
        SHIFT, SHIFT_RECORD_DETAIL -> ShiftMainFragment()
        GOOD_SALE_DETAIL -> ShiftGoodSaleDetailFragment()
        SHIFT_RECORD -> ShiftRecordFragment()
        SHIFT_VIEW_REPORT -> ShiftViewReportFragment()
        else -> Fragment()
    }
}
