/*
 * Adds Mavericks execute variants for suspend lambdas, Flows and Deferreds that log failures
 * through Timber before the caller's reducer runs. Each wraps the reducer so that a Fail result
 * has its error logged, then passes the same Async on unchanged, so the state still records the
 * failure.
 */
package cn.pelvidor.lib.base.mvi

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KProperty1

import timber.log.Timber

abstract class BaseMviViewModel<S : MavericksState>(initialState: S) :
    MavericksViewModel<S>(initialState) {
  protected fun <T> (suspend () -> T).executeWithLogging(
      dispatcher: CoroutineDispatcher? = null,
      retainValue: KProperty1<S, Async<T>>? = null,
      reducer: S.(Async<T>) -> S
  ): Job {
    return execute(dispatcher, retainValue) {
      // Logging happens before reducing, for each Fail the execution emits; other Async values go
      // straight to the reducer.
      if (it is Fail) Timber.e(it.error)
      reducer(it)
    }
  }

  protected fun <T> Flow<T>.executeWithLogging(
      dispatcher: CoroutineDispatcher? = null,
      retainValue: KProperty1<S, Async<T>>? = null,
      reducer: S.(Async<T>) -> S
  ): Job {
    return execute(dispatcher, retainValue) {
      if (it is Fail) Timber.e(it.error)
      reducer(it)
    }
  }

  protected fun <T> Deferred<T>.executeWithLogging(
      dispatcher: CoroutineDispatcher? = null,
      retainValue: KProperty1<S, Async<T>>? = null,
      reducer: S.(Async<T>) -> S
  ): Job {
    return execute(dispatcher, retainValue) {
      if (it is Fail) Timber.e(it.error)
      reducer(it)
    }
  }
}
