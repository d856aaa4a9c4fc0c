/*
 * A classic refresh footer that hides itself whenever the no-more-data state is set.
 */
package cn.pelvidor.lib.common.widget

import android.content.Context
import android.util.AttributeSet
import cn.pelvidor.lib.common.extension.gone
import com.scwang.smart.refresh.footer.ClassicsFooter

class HideNoMoreFooter : ClassicsFooter {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The view is hidden for both true and false, and super is never called, so the footer's own
     * no-more-data handling does not run.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        gone()
        return false
    }

}
