/*
 * Shows a bottom-anchored dialog with a QR code for collecting totalFee and reports the outcome
 * through queryCallBack. loadData generates a terminal trace and time and asks QrcodePayViewModel
 * for a pay URL, which setQr draws once the image view is laid out; that step also enables the
 * paid button. A payResult of success, failure or paying calls back with the offline flag false
 * and closes the dialog. The cashier can instead confirm payment through OfflineConfirmDialog,
 * which stops the query and calls back with the flag true. queryCallBack and onCancel are read
 * only when invoked, so they must be set before those events happen.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.fragment.app.viewModels

import cn.pelvidor.cashier.retail.pkg.databinding.DialogQrcodePayBinding
import cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel.QrcodePayViewModel
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.util.QRCodeUtil
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.payTime
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.PayResult
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import cn.pelvidor.lib.common.utils.speech.SpeechManager
import cn.pelvidor.lib.uikit.R

import com.drake.net.utils.scopeLife

import java.util.Date

import kotlinx.coroutines.launch

class QrcodePayDialog : BaseBindingDialogFragment<DialogQrcodePayBinding>() {

    /**
     * Read from the fragment arguments that newInstance fills with addArgs.
     */
    private val totalFee: String by args()

    private val qrcodePayViewModel by viewModels<QrcodePayViewModel>()

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        //扫码支付-任意处不关闭
        dialog?.window?.decorView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // getHitRect gives the decor view's bounds in its parent's coordinates, while
                // event.x and event.y are local to the view; a press outside those bounds only
                // highlights the content, because outside-touch cancel is turned off above.
                val rect = Rect()
                dialog?.window?.decorView?.getHitRect(rect)
                if (!rect.contains(event.x.toInt(), event.y.toInt())) {
                    //点击在弹窗区域之外，高亮提示
                    onOutsideClick()
                }
            }
            // Returning false leaves the touch unconsumed, so the window's normal touch handling
            // still runs.
            return@setOnTouchListener false
        }
    }

    override fun initView() {
        //点击了顾客不想要了
        binding.tvUserCancel.setOnClickListenerFilterFast {
            logD("点击了-顾客不想要了")
            //通知取消并关闭
            onCancel?.invoke()
            dismiss()
        }
        //更换付款方式
        binding.tvChange.setOnClickListenerFilterFast {
            logD("点击了-更换支付方式")
            // Closes without invoking queryCallBack or onCancel, so the caller gets no result for
            // this dialog.
            dismiss()

        }

        binding.ivTips.setOnClickListenerFilterFast {
            NoticeDialog(
                "离线码支付",
                "请确保顾客已完成支付，\n以避免发生漏单风险",
                "我知道了" to {
                    // The notice's button closes this payment dialog as well, not just the notice.
                    dismiss()
                }
            ).show(requireActivity().supportFragmentManager)
        }
        // Stays disabled until setQr receives a non-empty URL.
        binding.tvAdd.isEnabled = false
        //点击了 已收款，添加离线订单
        binding.tvAdd.setOnClickListenerFilterFast {
            logD("点击了-顾客已支付，收为离线订单")
            SpeechManager.offlineOrder()

            //确认已收款后，回调时传入离线状态
            confirmDialog = OfflineConfirmDialog(totalFee) {
                confirmDialog?.dismiss()
                //再次确认已收款
                scopeLife {
                    logD("手动确定收为离线订单")
                    // The query is stopped before calling back, and the button is disabled, so the
                    // offline order is reported once from here. Null time and trace become empty
                    // strings, and true marks the order as offline.
                    qrcodePayViewModel.cancelQuery()
                    //添加订单
                    binding.tvAdd.isEnabled = false
                    queryCallBack?.invoke(
                        qrcodePayViewModel.terminalTime ?: "",
                        qrcodePayViewModel.terminalTrace ?: "",
                        true,
                        qrcodePayViewModel.outTradeNo
                    )
                    dismissAllowingStateLoss()

                }
            }
            confirmDialog?.show(childFragmentManager)
        }
    }

    override fun loadData() {

        //终端流水号
        val terminalTrace = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.XS)
        val transTime = Date().payTime()
        qrcodePayViewModel.getQrcodePayUrl(totalFee, terminalTrace, transTime)

        // Both flows are collected only while the dialog is at least started.
        launchWhenStarted {
            launch {
                qrcodePayViewModel.loadingState.collect {
                    loading(it)
                }
            }
            launch {
                qrcodePayViewModel.toastFlow.collect {
                    toastBlack(it)
                }
            }
        }

        qrcodePayViewModel.qrcodePayState.observe(this) {
            it?.let {
                setQr(it)
            }
        }

        qrcodePayViewModel.payResult.observe(this) { result ->
            if (result.isSuccess() || result.isFail() || result.isPaying()) {
                queryCallBack?.invoke(
                    qrcodePayViewModel.terminalTime ?: "",
                    qrcodePayViewModel.terminalTrace ?: "",
                    false,
                    qrcodePayViewModel.outTradeNo
                )
                dismissAllowingStateLoss() //查询有结果，直接关闭
            } else {
                //其它状态，提示错误信息
                toastBlack(result.errorMsg())

            }

        }

    }

    private fun onOutsideClick() {
        //点击弹窗外侧，内容区域加边框闪动
        startHighlightAnimation(binding.clContent)
    }


    /**
     * Swaps in a red stroke background, then scales from 1.0 to 1.1 and back while fading to 0.8
     * alpha. With repeatCount 2, each 500 ms animation plays three times, about 1500 ms, with an
     * overshoot interpolator. On end the white background is restored.
     */
    private fun startHighlightAnimation(view: View) {
        view.setBackgroundResource(R.drawable.uikit_shape_stroke_f33b04_r4)
        val animX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f)
        val animY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f)
        animX.duration = 500
        animY.duration = 500
        animX.repeatCount = 2
        animY.repeatCount = 2

        val animAlpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.8f, 1.0f)
        animAlpha.duration = 500
        animAlpha.repeatCount = 2

        val animSet = AnimatorSet()
        animSet.playTogether(animX, animY, animAlpha)
        animSet.interpolator = OvershootInterpolator()

        animSet.start()
        // The listener is added after start, but the end event comes later, so it still fires.
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.setBackgroundResource(R.drawable.uikit_shape_white_4)
            }
        })
    }


    /**
     * The arguments are terminal time, terminal trace, the offline flag and outTradeNo.
     */
    var queryCallBack: ((String, String, Boolean, String?) -> Unit)? = null

    private var confirmDialog: OfflineConfirmDialog? = null

    var onCancel: (() -> Unit)? = null

    private fun setQr(url: String) {
        logD("Qrcode url=$url")
        // On an empty URL the paid button stays disabled, so offline confirmation cannot be
        // reached.
        if (url.isEmpty()) {
            toastBlack("数据异常 离线码支付失败")
            return
        }
        // Posting waits until the view is laid out, so width and height are its real size when the
        // bitmap is built.
        binding.ivQrcode.post {
            val bitmap =
                QRCodeUtil.createQRBitmap2(
                    url,
                    binding.ivQrcode.width,
                    binding.ivQrcode.height
                )
            binding.ivQrcode.setImageBitmap(bitmap)
        }

        binding.tvAdd.isEnabled = true
    }

    companion object {
        fun newInstance(totalFee: String): QrcodePayDialog {
            return QrcodePayDialog().apply {
                arguments = Bundle().addArgs(totalFee)
            }
        }
    }
}
