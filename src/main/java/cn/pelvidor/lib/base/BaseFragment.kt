/*
 * Base Fragment that turns view creation into a fixed setup sequence and runs a one-time hook on
 * the first resume. Subclasses must supply loadData and initView, and the other hooks default to
 * no-ops. Lifecycle events are logged under the subclass's simple name plus the instance hash, so
 * separate instances can be told apart.
 */
package cn.pelvidor.lib.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cn.pelvidor.lib.base.log.logI

/**
 * About  : Fragment基类
 */
abstract class BaseFragment : Fragment() {


    abstract fun loadData()

    abstract fun initView(savedInstanceState: Bundle?, view: View)

    open fun initListener(){

    }

    open fun handleArgs(savedInstanceState: Bundle?) {

    }

    /**
     * 延时加载的方法
     */
    open fun lazyLoad() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        printLifeCycle("onViewCreated called ")
        // Arguments are read before views are built, listeners attach after views exist, and data
        // loads last so its results can reach ready views.
        handleArgs(savedInstanceState)
        initView(savedInstanceState, view)
        initListener()
        loadData()
    }

    /**
     * Once false, it stays false for this instance because onDestroyView does not reset it, so
     * lazyLoad runs only on the first resume.
     */
    var firstResume = true

    override fun onResume() {
        super.onResume()
        printLifeCycle("onResume() called with firstResume = $firstResume")
        if (firstResume) {
            lazyLoad()
            firstResume = false
        }
    }

    override fun onPause() {
        super.onPause()
        printLifeCycle("onPause() called")
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        printLifeCycle("onHiddenChanged called with hidden = $hidden")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        printLifeCycle("onDestroyView() called")
    }


    /**
     * Finishes the whole host activity, not just this fragment, and throws if the fragment is not
     * attached.
     */
    fun back() = requireActivity().finish()

    protected fun printLifeCycle(content: String) {
        val tag = this.javaClass.simpleName
        logI(tag, "${hashCode()}->$content")
    }
}
