/*
 * Shows a progress dialog whose seek bar and percentage text are moved by a timer, not by calls
 * from outside. initView styles the panel, installs a resized thumb, blocks touches on the bar,
 * and then starts an Interval bound to this fragment's lifecycle. Each tick updates the bar and
 * its label. The finish callback sets 100% and closes the dialog. dismiss stops the timer before
 * closing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.update

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentUpdateProcessBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.createRoundedRectDrawable
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.uikit.R.color.uikit_ffffff
import cn.pelvidor.lib.uikit.R.drawable.uikit_icon_procress
import com.blankj.utilcode.util.ColorUtils.getColor
import com.drake.net.time.Interval
import java.util.concurrent.TimeUnit

class UpdateProcessDialog :
    BaseBindingDialogFragment<FragmentUpdateProcessBinding>() {
    companion object {
        fun newInstance(): UpdateProcessDialog {
            return UpdateProcessDialog()
        }
    }

    /**
     * Created on first use in initView, and life(this) ties the timer to this fragment's
     * lifecycle.
     */
    private val interval by lazy {
        Interval(1000, 1, TimeUnit.MILLISECONDS).life(this)
    }

    override fun initView() {
        binding.llContent.background = createRoundedRectDrawable(
            getColor(uikit_ffffff),
            getDimenDp(16)
        )
        binding.tvTips.text = "正在努力更新中，请耐心等待～"
        binding.tvProcess.text = "新版本下载中"

        // 获取原始的Drawable资源
        val originalDrawable = BitmapFactory.decodeResource(resources, uikit_icon_procress)
        // 根据新的大小重新创建位图
        val scaledBitmap = Bitmap.createScaledBitmap(
            originalDrawable,
            getDimenDp(38), // 新的宽度
            getDimenDp(36), // 新的高度
            true // 缩放时使用双线性过滤
        )

        // 创建新的BitmapDrawable对象
        val newDrawable = BitmapDrawable(resources, scaledBitmap)
        // Bounds are set to the scaled bitmap's intrinsic size so the seek bar has a size to lay
        // out the thumb.
        newDrawable.setBounds(0, 0, newDrawable.intrinsicWidth, newDrawable.intrinsicHeight)
        binding.seekbar.thumb = newDrawable
        // Consuming every touch keeps the user from dragging the bar, so only the timer changes
        // its progress.
        binding.seekbar.setOnTouchListener { v, _ ->
            true
        }

        interval.subscribe {
            // The tick count is divided by 10 with whole-number division, so a count of 537 shows
            // 53%.
            binding.seekbar.progress = (it / 10).toInt()
            binding.tvProcess.text = "新版本下载中（${binding.seekbar.progress}%）"
        }.finish { _, _ ->
            binding.tvProcess.text = "下载完成"
            binding.seekbar.progress = 100
            // dismissAllowingStateLoss closes the dialog without throwing if the fragment's state
            // has already been saved.
            dismissAllowingStateLoss()
        }
        interval.start()
    }

    override fun width(): Int {
        return getDimenDp(292)
    }

    override fun loadData() {
    }

    /**
     * Stops the timer first so that no further tick updates the views after the dialog closes.
     */
    override fun dismiss() {
        interval.stop()
        super.dismiss()
    }
}
