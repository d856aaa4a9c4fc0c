/*
 * Shows a full-screen HMS Scan Kit RemoteView that decodes codes inside a centered square, plays a
 * beep for each non-empty result, and either passes the first value to a callback or finishes the
 * activity with it. newInstance sets the type and the callback, and initView reads both to set up
 * the title bar, the tip text and how results are handled. An observer added at construction
 * forwards fragment lifecycle events to the RemoteView. A second observer on the view lifecycle
 * cancels the scan-line animation and releases the beep player.
 */
package cn.pelvidor.lib.common.devices.scanner

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.databinding.CommonFragmentScannerBinding
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.finishActivityOk
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setContractArgs
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toastBlack
import com.blankj.utilcode.util.AppUtils
import com.drake.net.utils.scopeLife
import com.huawei.hms.hmsscankit.RemoteView
import java.io.IOException
import kotlinx.coroutines.delay

class ScannerFragment : BaseMviFragment<CommonFragmentScannerBinding>() {
    companion object {
        /**
         * Both fields are read in initView; a null callback means a scan result finishes the
         * activity with that value instead of calling back.
         */
        fun newInstance(type: ScannerType, scanCallBack: ((String) -> Unit)? = null): ScannerFragment {
            val fragment = ScannerFragment()
            fragment.scanCallBack = scanCallBack
            fragment.type = type
            return fragment
        }
    }

    /**
     * Built in initView, so lifecycle events that arrive before then reach a null view and do
     * nothing.
     */
    private var remoteView: RemoteView? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * In dp; initView multiplies it by screen density to get the pixel side of the scan box.
     */
    private val SCAN_FRAME_SIZE = 300

    sealed class ScannerType {
        object ScanPay : ScannerType()

        object ScanProd : ScannerType()

        object Other : ScannerType()

        object ScanMemberCode : ScannerType()
    }

    private var scanCallBack: ((String) -> Unit)? = null
    private var type: ScannerType = ScannerType.ScanPay

    /**
     * Registered on the fragment lifecycle, not the view lifecycle, so it also sees events after
     * the view is gone; ON_CREATE falls to the else branch and is handled in initView.
     */
    init {
        //Manually bind lifecycle callbacks for the remoteView.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> remoteView?.onStart()
                    Lifecycle.Event.ON_RESUME -> remoteView?.onResume()
                    Lifecycle.Event.ON_PAUSE -> remoteView?.onPause()
                    Lifecycle.Event.ON_STOP -> remoteView?.onStop()
                    Lifecycle.Event.ON_DESTROY -> {
                        remoteView?.onDestroy()
                        // Removes itself after destroy so a later event can't reach the destroyed
                        // RemoteView.
                        lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)

        initMediaPlayer()

        // Pay and product modes hide the title bar and show only the tip; the other two modes show
        // a title whose back button closes the activity.
        when (type) {
            is ScannerType.ScanPay -> {
                binding.includeTitle.root.visibility = View.GONE
                binding.tvScanTip.show()
            }
            is ScannerType.ScanProd -> {
                binding.includeTitle.root.visibility = View.GONE
                binding.tvScanTip.text = "可直接扫顾客支付码收款"
                binding.tvScanTip.show()
            }
            is ScannerType.Other -> {
                binding.includeTitle.tvTitle.text = "扫码"
                binding.tvScanTip.gone()
                binding.includeTitle.ivBack.setOnClickListener {
                    finishActivity()
                }
            }
            is ScannerType.ScanMemberCode -> {
                binding.includeTitle.tvTitle.text = "扫一扫"
                binding.tvScanTip.text = "请扫描顾客会员码"
                binding.tvScanTip.show()
                binding.includeTitle.ivBack.setOnClickListener {
                    finishActivity()
                }
            }
        }
        // Scan line moves ivScan from 0 to 650 px down, then jumps back to the start each cycle.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.ivScan, "translationY", 0F, 650F
        )
        // Loops forever; cancelled by the finish branch of the result callback or when the view is destroyed.
        animator.duration = 2000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = LinearInterpolator()
        animator.start()
        // Player and animator go with the view; isPlaying is reset so that after a new view is
        // created and initMediaPlayer runs again, playBeep isn't stuck returning early.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    animator.cancel()
                    mediaPlayer?.release()
                    mediaPlayer = null
                    isPlaying = false
                }
            }
        })

        requireActivity()?.let { activity ->
            val screenDensity: Float = activity.resources.displayMetrics.density
            val screenWidth = activity.resources.displayMetrics.widthPixels
            val screenHeight = activity.resources.displayMetrics.heightPixels
            // Worked example: density 3.0 gives 900 px; on a 1080x2340 screen the box is left 90,
            // right 990, top 720, bottom 1620.
            val scanFrameSize = (SCAN_FRAME_SIZE * screenDensity).toInt()
            val rect = Rect()
            rect.left = screenWidth / 2 - scanFrameSize / 2
            rect.right = screenWidth / 2 + scanFrameSize / 2
            rect.top = screenHeight / 2 - scanFrameSize / 2
            rect.bottom = screenHeight / 2 + scanFrameSize / 2
            // Continuous scanning makes the result callback fire again and again while a code
            // stays in view.
            val scan =
                RemoteView.Builder().setContext(activity).setBoundingBox(rect).setContinuouslyScan(true)
                    .setFormat(8191).build()
            remoteView = scan
        }

        // Only the first result is used; a null or empty list, or a blank value, is ignored
        // without a beep.
        remoteView?.setOnResultCallback { result ->
            // Check the result.
            if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                    result[0].getOriginalValue()
                )
            ) {
                // 播放扫描提示音
                playBeep()

                val callBack = scanCallBack
                if (callBack != null) {
                    // Pausing stops the same code from being delivered over and over; scanning
                    // resumes 1000 ms after the callback returns, inside a coroutine so the wait
                    // doesn't block.
                    remoteView?.pauseContinuouslyScan()
                    scopeLife {
                        callBack.invoke(result[0].originalValue)
                        delay(1000)
                        remoteView?.resumeContinuouslyScan()
                    }
                } else {
                    // Without a callback, the scan ends the screen: the animation stops and the
                    // value goes back as an OK result through setContractArgs.
                    animator.cancel()
                    val intent = Intent()
                    finishActivityOk(intent.setContractArgs(result[0].originalValue))
                }
            }
        }

        // Any scan error shows a toast with the error code and closes the activity.
        remoteView?.setOnErrorCallback {
            toastBlack("扫码异常，错误码:${it}")
            finishActivity()
        }

        //Manually bind lifecycle callbacks for the remoteView.
        remoteView?.onCreate(savedInstanceState)

        //Add the scan view to the container.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.container.addView(remoteView!!, params)
    }

    /**
     * 初始化MediaPlayer
     */
    private fun initMediaPlayer() {
        // The player gets attributes but no data source here; playBeep resets it and loads the
        // sound each time. If creation throws, mediaPlayer stays null and playBeep returns
        // silently.
        try {
            mediaPlayer = MediaPlayer().apply {
                // 设置音频流类型为系统声音
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build()
                setAudioAttributes(audioAttributes)

                // 设置音量
                setVolume(1.0f, 1.0f)

                // 设置播放完成监听器
                setOnCompletionListener {
                    // Clearing the flag lets the next scan play a beep.
                    this@ScannerFragment.isPlaying = false
                }

                // 设置错误监听器
                setOnErrorListener { _, what, extra ->
                    logE("MediaPlayer 错误: what=$what, extra=$extra")
                    this@ScannerFragment.isPlaying = false
                    // Returning true marks the error as handled, so MediaPlayer doesn't also call
                    // the completion listener.
                    true
                }
            }
        } catch (e: Exception) {
            logE(e, "初始化 MediaPlayer 失败")
        }
    }

    /**
     * 是否正在播放
     */
    @Volatile
    private var isPlaying = false

    /**
     * 播放扫描提示音
     */
    private fun playBeep() {
        // While one beep is in progress, further results play no sound rather than restart it.
        if (isPlaying) return

        try {
            val context = requireContext()
            val mediaPlayer = this.mediaPlayer ?: return

            // Set before the async prepare; cleared only by the completion or error listener, the
            // catch blocks, or view destruction.
            isPlaying = true

            // 如果正在播放，先停止
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }

            // 重置 MediaPlayer
            mediaPlayer.reset()

            // 重新设置属性（reset 会清除之前的设置）
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .build()
            mediaPlayer.setAudioAttributes(audioAttributes)

            // 设置音量
            mediaPlayer.setVolume(1.0f, 1.0f)

            // 设置音频资源（从 raw 文件夹读取提示音）
            val packageName = AppUtils.getAppPackageName()
            val resourceId = R.raw.zxing_beep
            val uri = Uri.parse("android.resource://$packageName/$resourceId")
            mediaPlayer.setDataSource(context, uri)

            // 准备并播放（异步准备，避免阻塞）
            mediaPlayer.prepareAsync()
            // The listener is attached right after prepareAsync and starts playback once
            // preparation finishes.
            mediaPlayer.setOnPreparedListener {
                it.start()
            }

        } catch (e: IOException) {
            // Covers setDataSource failing; the general catch below handles state errors such as a
            // released player. Both clear the flag so a later scan can try again.
            logE(e, "播放扫描提示音失败")
            isPlaying = false
        } catch (e: Exception) {
            logE(e, "播放扫描提示音失败")
            isPlaying = false
        }
    }
}
