/*
 * LinearLayout base that builds its views and starts observing host state once attached.
 * Subclasses implement setupViews and observeViewModel, get ViewModels with hostViewModel and
 * start collection with launchAndCollect. Collection runs in the host's lifecycle scope, restarts
 * each time the host returns to STARTED, and is cancelled when this view detaches.
 */
package cn.pelvidor.lib.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 提供自动绑定生命周期的基类 View
 */
abstract class BaseLifecycleLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the jobs launched since the last attach and is cleared on detach, so a reattach starts
     * empty.
     */
    private val collectJobs = mutableListOf<Job>()

    /**
     * 懒加载获取宿主（ViewModelStoreOwner）作用域内的 ViewModel。
     */
    protected inline fun <reified T : ViewModel> hostViewModel() = lazy {
        // Runs on first access, which must come after attach, and yields the host's shared
        // instance for that class.
        val owner = findViewTreeViewModelStoreOwner() ?: error("该 View 尚未附加到具有 ViewModelStoreOwner 的宿主上")
        ViewModelProvider(owner)[T::class.java]
    }

    /**
     * 在宿主生命周期至少为 STARTED 时执行 block，离开该状态时取消，重新进入时再次执行。
     */
    protected fun launchAndCollect(block: suspend CoroutineScope.() -> Unit) {
        // Must be called while attached, for example from observeViewModel, or it throws.
        val parentOwner = findViewTreeLifecycleOwner()
            ?: error("该 View 尚未附加到具有 LifecycleOwner 的宿主上")
        // The job belongs to the host's scope and is also cancelled when this view detaches.
        collectJobs += parentOwner.lifecycleScope.launch {
            // Suspends until the host is destroyed, cancelling block when the host drops below
            // STARTED and relaunching it on re-entry.
            parentOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                block()
            }
        }
    }

    /**
     * 附加到窗口时初始化视图并开始观察 ViewModel，编辑模式下跳过。
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor there is no host, so setup is skipped.
        if (isInEditMode) return
        setupViews()
        observeViewModel()
    }

    override fun onDetachedFromWindow() {
        // Each attach calls observeViewModel again, so without this, a detach followed by a
        // reattach would leave duplicate collectors running.
        collectJobs.forEach { it.cancel() }
        collectJobs.clear()
        super.onDetachedFromWindow()
    }


    abstract fun setupViews()
    abstract fun observeViewModel()
}
