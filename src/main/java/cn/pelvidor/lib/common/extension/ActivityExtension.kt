/*
 * Activity helpers that close a screen with a specific result code and an optional result Intent,
 * plus a toggle for a shared loading dialog on BaseActivity. Each finish helper sets the result
 * before calling finish, so the caller receives it.
 */
package cn.pelvidor.lib.common.extension

import android.app.Activity
import android.content.Intent
import cn.pelvidor.lib.base.BaseActivity
import cn.pelvidor.lib.common.widget.CommonLoadingDialog

const val RESULT_CODE_PAY_RESULT = 0x10086

/**
 * 备注填写
 */
const val RESULT_CODE_REMARK_RESULT = 0x10087

const val RESULT_CODE_CANCEL_PAY = 0x10088

/**
 * 关闭页面，返回RESULT_OK
 */
fun Activity.finishActivityOk(intent: Intent? = null) {
    setResult(Activity.RESULT_OK, intent)
    finish()
}


/**
 * 关闭页面，用于说明交易成功
 */
fun Activity.finishPayResult(intent: Intent? = null) {
    setResult(RESULT_CODE_PAY_RESULT, intent)
    finish()
}

/**
 * 取消支付回掉
 */
fun Activity.finishCancelPay(intent: Intent? = null){
    setResult(RESULT_CODE_CANCEL_PAY, intent)
    finish()
}


/**
 * 关闭页面，用于说明备注成功
 */
fun Activity.finishRemarkResult(intent: Intent? = null) {
    setResult(RESULT_CODE_REMARK_RESULT, intent)
    finish()
}


/**
 * 显示或关闭加载弹窗
 */
fun BaseActivity.loading(isShow: Boolean = true, content: String = "加载中", isCancel: Boolean = true) {
    // Any exception during the lookup is swallowed and leaves dialog null. A new dialog is shown
    // only when no fragment under this tag was found, and hiding with none found does nothing.
    var dialog: CommonLoadingDialog? = null
    try {
        dialog = supportFragmentManager.findFragmentByTag("CommonLoadingDialog") as? CommonLoadingDialog
    } catch (e: Exception) {
    }
    if (isShow) {
        if (dialog == null) {
            CommonLoadingDialog.newInstance(content, isCancel)
                .showNow(supportFragmentManager)
        }
    } else {
        dialog?.dismissAllowingStateLoss()
    }
}
