package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel

/**
 * 支持菊花态（loading）的 MvRx ViewModel 抽象基类。
 *
 * <ul>
 *   <li>{@link showLoading(String?)}  - 显示菊花，传入期望显示的文案</li>
 *   <li>{@link hideLoading()}        - 隐藏菊花</li>
 * </ul>
 *
 * 子类必须实现 {@link setLoadingState(S, Loading)} 将结果注入自定义 State 的 loading 字段。
 */
abstract class BaseMviViewModel<S : MavericksState>(initialState: S) : MavericksViewModel<S>(initialState) {

    /**
     * Loading is stored in state through setState, so the view shows or hides the dialog by
     * observing state, not by a direct call.
     */
    fun showLoading(msg: String? = null) {
        setState {
            setLoadingState(this, Loading(true, msg))
        }
    }

    fun hideLoading() {
        setState {
            // Loading(false) also clears any message passed to showLoading.
            setLoadingState(this, Loading(false))
        }
    }

    /**
     * 将 [loading] 写入 [state] 的 loading 字段并返回新 State。
     *
     * 子类示例：
     * ```kotlin
     * override fun setLoadingState(state: XxxState, loading: Loading): XxxState {
     *     return state.copy(loading = loading)
     * }
     * ```
     */
    protected abstract fun setLoadingState(state: S, loading: Loading): S
}
