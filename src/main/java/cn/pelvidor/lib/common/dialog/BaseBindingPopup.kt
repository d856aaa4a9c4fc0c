/*
 * Inflates a popup's content from a layout id, wraps it with the supplied binding function, and
 * calls the subclass setup hooks once the view exists.
 */
package cn.pelvidor.lib.common.dialog

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import razerdp.basepopup.BasePopupWindow

 abstract class BaseBindingPopup<VB : ViewBinding>(
    context: Context,
    layoutId: Int,
    private val bind: (View) -> VB
) : BasePopupWindow(context) {
    protected val binding: VB

    init {
        val view = createPopupById(layoutId);
        binding = bind(view)

        setContentView(view);
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The order is fixed: views first, then data, then listeners.
        initView()
        initData()
        initListener()
    }

    abstract fun initListener()

    abstract fun initData()

    abstract fun initView()


}
