/*
 * A Mavericks view-model base that sends loading changes through the subclass's setLoadingState,
 * so each state type decides where its Loading value lives; update exposes setState to internal
 * callers.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel

abstract class BaseMviViewModel<S : MavericksState>(
    initialState: S
) : MavericksViewModel<S>(initialState) {
    protected abstract fun setLoadingState(state: S, loading: Loading): S

    internal fun update(reducer: S.() -> S) = setState(reducer)

    fun showLoading(msg: String? = null) {
        setState { setLoadingState(this, Loading(true, msg)) }
    }

    fun hideLoading() {
        setState { setLoadingState(this, Loading(false, null)) }
    }
}
