/*
 * Plays lists of raw audio resource ids one after another on a single MediaPlayer. playQueue sends
 * each list into an unbounded channel, and one consumer coroutine started at construction reads
 * the lists in arrival order. For each id, suspendPlay suspends until the completion or error
 * listener resumes it. stopAll drains the queued lists, stops the player and resumes the pending
 * suspension. release cancels the scope and frees the player, so later calls cannot play anything.
 */
package cn.pelvidor.lib.common.utils.speech

import android.media.MediaPlayer
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
class MediaPlayerUtil {
    // 播放器实例
    private val mediaPlayer = MediaPlayer()

    // 互斥锁（确保顺序播放）
    private val mutex = Mutex()

    // 协程作用域（主线程 + SupervisorJob）
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // 播放队列通道
    private val playChannel = Channel<List<Int>>(Channel.UNLIMITED)

    // 当前正在等待播放结束的挂起点
    @Volatile
    private var currentContinuation: CancellableContinuation<Unit>? = null

    init {
        // 启动队列消费者协程
        coroutineScope.launch {
            // The loop runs on the main thread and handles one list at a time, so an earlier list
            // finishes before a later one starts.
            for (mediaQueue in playChannel) {
                processPlayList(mediaQueue)
            }
        }
    }

    /**
     * 提交播放队列（排队依次播放）
     */
    fun playQueue(medias: List<Int>) {
        // A send into an unlimited channel never suspends. Once release has cancelled the scope,
        // this launch does not run and the list is dropped.
        coroutineScope.launch {
            playChannel.send(medias)
        }
    }

    private suspend fun processPlayList(medias: List<Int>) {
        for (mediaId in medias) {
            mutex.withLock {
                suspendPlay(mediaId)
            }
        }
    }

    /**
     * 播放单个资源（挂起直到播放结束）
     */
    private suspend fun suspendPlay(mediaId: Int): Unit = suspendCancellableCoroutine { continuation ->
        currentContinuation = continuation
        try {
            // reset returns the player to idle, so setDataSource is allowed even after the
            // previous id completed, failed or was stopped.
            mediaPlayer.reset()
            val uri =
                Uri.parse("android.resource://${AppUtils.getAppPackageName()}/$mediaId")
            mediaPlayer.setDataSource(Utils.getApp(), uri)
            mediaPlayer.setOnPreparedListener {
                it.start()
            }
            mediaPlayer.setOnCompletionListener {
                // The isActive checks stop a second resume from throwing, for example when stopAll
                // has already resumed this continuation.
                if (continuation.isActive) continuation.resume(Unit)
            }
            mediaPlayer.setOnErrorListener { _, what, extra ->
                Timber.e("MediaPlayer Error: $what, $extra")
                if (continuation.isActive) continuation.resume(Unit)
                true // 错误处理完成
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Timber.e(e)
            if (continuation.isActive) continuation.resume(Unit) // 失败也视为完成
        }
        // 取消时停止播放
        continuation.invokeOnCancellation {
            mediaPlayer.stop()
        }
    }

    /** 主动停止当前播音 */
    fun stopAll() {
        // 清空 Channel 队列并停止当前播放
        while (!playChannel.isEmpty) {
            playChannel.tryReceive()
        }
        mediaPlayer.stop()
        // The continuation is captured before the launch, so the one resumed is the one pending
        // when stopAll was called.
        val pending = currentContinuation
        coroutineScope.launch {
            if (pending != null && pending.isActive) pending.resume(Unit)
        }
    }

    /** 释放资源 */
    fun release() {
        coroutineScope.cancel() //  直接取消作用域
        mediaPlayer.release()
    }
}
