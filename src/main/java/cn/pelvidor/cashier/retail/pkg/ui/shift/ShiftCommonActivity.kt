/*
 * One activity hosts every shift screen. Each start helper puts a page type code, plus any data
 * that page needs, into a Bundle and launches this activity. When the activity asks for its
 * fragment, fragment() reads the code back, maps it through ShiftPageType and lets that type
 * create the fragment. The companion keeps the argument key names in one place.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftInfo
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ShiftPageType
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviActivity
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.argsOrNull

class ShiftCommonActivity : BaseMviActivity<Fragment>() {
    /**
     * This is null when the extras have no PAGE_TYPE entry, for example after start() with its
     * default empty Bundle.
     */
    private val pageType by argsOrNull<Int>(PAGE_TYPE)

    override fun fragment(): Fragment {
        // A missing page type falls back to code 0, and ShiftPageType.fromType decides which page
        // that code maps to.
        val type = ShiftPageType.fromType(pageType ?: 0)
        logI("pageType = $type")
        return type.createFragment()
    }

    companion object {
        // 入参 页面类型  Int.
        const val PAGE_TYPE = "PAGE_TYPE"

        // 入参 交班信息  ShiftInfo
        const val SHIFT_INFO = "SHIFT_INFO"

        // 入参 交班号  String
        const val SHIFT_NO = "SHIFT_NO"

        // 入参 实收金额  String
        const val SHIFT_ACTUAL_AMOUNT = "SHIFT_ACTUAL_AMOUNT"

        // 入参 商品销售  String
        const val SHIFT_GOOD_SALE_COUNT = "SHIFT_GOOD_SALE_COUNT"

        // 入参 打印数据bean
        const val PRINT_DATA = "PRINT_DATA"

        /**
         * The bundle's entries are copied into the intent as extras, so the default empty Bundle
         * gives an intent with no page type.
         */
        fun intent(context: Context, bundle: Bundle = Bundle()): Intent {
            return Intent(context, ShiftCommonActivity::class.java).apply { putExtras(bundle) }
        }

        fun start(context: Context, bundle: Bundle = Bundle()) {
            context.startActivity(intent(context, bundle))
        }

        // 打开交班主页： 交班页
        fun startShiftMain(context: Context) {
            logI("[打开交班主页]")
            val bundle = Bundle()
            // addArgs takes the value first and the key second, the reverse of the usual Bundle
            // put order.
            bundle.addArgs(ShiftPageType.SHIFT.type, PAGE_TYPE)
            start(context, bundle)
        }

        // 打开交班记录： 交班记录页
        fun startShiftRecord(context: Context) {
            logI("[打开交班记录]")
            val bundle = Bundle()
            bundle.addArgs(ShiftPageType.SHIFT_RECORD.type, PAGE_TYPE)
            start(context, bundle)
        }

        // 打开交班记录详情： 交接班记录详情页
        fun startShiftRecordDetail(context: Context, shiftNo: String) {
            logI("[打开交班记录详情]")
            val bundle = Bundle()
            bundle.addArgs(shiftNo, SHIFT_NO)
            bundle.addArgs(ShiftPageType.SHIFT_RECORD_DETAIL.type, PAGE_TYPE)
            start(context, bundle)
        }

        // 打开查看交班单： 查看交班详情页
        fun startShiftViewReport(context: Context, printBean: ShiftPrintBean) {
            logI("[打开查看交班单]")
            val bundle = Bundle()
            bundle.addArgs(printBean, PRINT_DATA)
            bundle.addArgs(ShiftPageType.SHIFT_VIEW_REPORT.type, PAGE_TYPE)
            start(context, bundle)
        }

        // 打开交班商品销售明细： 商品销售明细
        fun startShiftGoodSaleDetail(context: Context, shiftInfo: ShiftInfo, actualAmount: String, goodSaleCount: String, shiftNo: String) {
            logI("[打开交班商品销售明细]")
            val bundle = Bundle()
            // This page gets the most arguments: the ShiftInfo object, plus the shift number,
            // actual amount and goods sale count passed as strings.
            bundle.addArgs(shiftInfo, SHIFT_INFO)
            bundle.addArgs(shiftNo, SHIFT_NO)
            bundle.addArgs(actualAmount, SHIFT_ACTUAL_AMOUNT)
            bundle.addArgs(goodSaleCount, SHIFT_GOOD_SALE_COUNT)
            bundle.addArgs(ShiftPageType.GOOD_SALE_DETAIL.type, PAGE_TYPE)
            start(context, bundle)
        }
    }
}
