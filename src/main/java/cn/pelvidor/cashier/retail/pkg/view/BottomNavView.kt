/*
 * Builds a white bottom bar of three equal-width tabs in code, plus a hidden pill badge over the
 * order tab. A tap on a tab, or a call to selectTab, goes through onTabSelected. That method
 * repaints the icons and title colors of all three tabs. Once bind has stored a ViewPager2, it
 * also jumps the pager to page 0, 1 or 2 without animation. Before bind, selection only changes
 * how the tabs look, and updateOrderBadgeCount shows or hides the badge apart from tab selection.
 */
package cn.pelvidor.cashier.retail.pkg.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.allViews
import androidx.viewpager2.widget.ViewPager2
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenPx2sp
import cn.pelvidor.lib.common.extension.textColorId
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils

/**
 * 底部导航栏 View
 * 支持首页、订单、我的三个标签栏
 */
class BottomNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    // 标签类型
    enum class TabType {
        /**
         * onTabSelected maps each entry to a fixed page (HOME 0, ORDER 1, MINE 2) by name, not by
         * ordinal.
         */
        HOME, ORDER, MINE
    }

    // 标签视图
    private lateinit var homeTab: View
    private lateinit var orderTab: View
    private lateinit var mineTab: View

    private lateinit var orderBadge: TextView
    
    // ViewPager2 绑定
    private var mainViewpager: ViewPager2? = null
    
    init {
        // 设置背景色
        setBackgroundColor(ColorUtils.getColor(R.color.uikit_white))
        
        // 创建标签
        homeTab = createTab("首页", R.color.uikit_main, R.drawable.uikit_bottom_home)
        // Home starts highlighted and bind does not resync, so the bar shows home until a tab is
        // tapped or selectTab is called.
        orderTab = createTab("订单", R.color.uikit_black_666666, R.drawable.uikit_bottom_order_un)
        mineTab = createTab("我的", R.color.uikit_black_666666, R.drawable.uikit_bottom_mine_un)
        
        // 设置 ID
        homeTab.id = ConstraintLayout.generateViewId()
        // Ids are set before cloning because ConstraintSet keys every constraint by view id.
        orderTab.id = ConstraintLayout.generateViewId()
        mineTab.id = ConstraintLayout.generateViewId()
        
        // 添加到布局
        addView(homeTab)
        addView(orderTab)
        addView(mineTab)

        // The badge is added as a child with its own id before the clone, so the connects below
        // can target it.
        createBadgeView()


        // 创建 ConstraintSet
        val constraintSet = ConstraintSet()
        // clone copies the current children's layout params, so applyTo changes only what is set
        // on this set.
        constraintSet.clone(this)

        // 设置每个 Tab 的宽高为 0dp（匹配约束）
        // 设置每个 Tab 的 top、bottom 约束
        val tabIds = intArrayOf(homeTab.id, orderTab.id, mineTab.id)
        for (id in tabIds) {
            // 宽度和高度为 0dp（匹配约束）
            constraintSet.constrainWidth(id, 0)
            // A size of 0 means match-constraint: width comes from the chain and height from the
            // parent top/bottom links, so each tab fills the bar's full height.
            constraintSet.constrainHeight(id, 0)
            // 连接到父容器的 top 和 bottom
            constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        // 创建水平链，实现等分效果
        constraintSet.createHorizontalChain(
            ConstraintSet.PARENT_ID, ConstraintSet.LEFT,  // 左端连接到父容器左边
            ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,  // 右端连接到父容器右边
            tabIds, null, ConstraintSet.CHAIN_SPREAD)

        // The spread chain above with zero widths gives each tab an equal share, e.g. a 360px-wide
        // bar yields 120px per tab; the badge is pinned to the order tab's top-start corner.
        constraintSet.connect(orderBadge.id, ConstraintSet.START, orderTab.id, ConstraintSet.START)
        constraintSet.connect(orderBadge.id, ConstraintSet.TOP, orderTab.id, ConstraintSet.TOP)

        // 应用约束
        constraintSet.applyTo(this)
        
        // 设置点击监听
        setTabClickListener()
    }

    private fun createBadgeView() {
        orderBadge = TextView(context).apply {
            id = ConstraintLayout.generateViewId()
            setTextColor(Color.WHITE)
            textSize = 10f
            // Elevation draws the badge above the tab views, which have none set.
            elevation = getDimenDp(2).toFloat()
            setPadding(getDimenDp(4), getDimenDp(1), getDimenDp(4), getDimenDp(1))
            background = GradientDrawable().apply {
                setColor(ColorUtils.getColor(R.color.uikit_f33b04))
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so every corner is rounded except bottom-left, which stays square.
                cornerRadii = floatArrayOf(
                    getDimenDp(10).toFloat(),
                    getDimenDp(10).toFloat(),
                    getDimenDp(10).toFloat(),
                    getDimenDp(10).toFloat(),
                    getDimenDp(10).toFloat(),
                    getDimenDp(10).toFloat(),
                    0f,
                    0f
                )
            }
            // Translation is applied after layout, so the badge moves 65dp right and 2dp down from
            // its constrained corner without changing the constraints.
            translationX = getDimenDp(65).toFloat()
            translationY = getDimenDp(2).toFloat()
            // Hidden until updateOrderBadgeCount receives a positive count.
            visibility = View.GONE
        }
        addView(orderBadge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * 创建标签View（包含图标和文字）
     */
    private fun createTab(title: String, textColor:Int,iconResId: Int): View {
        val imageView = ImageView(context).apply {
            setImageResource(iconResId)

            layoutParams = LinearLayout.LayoutParams(getDimenDp(28), getDimenDp(28))
        }
        val textView = TextView(context).apply {
            // updateTabState finds the title by this tag, so changing it stops the title from
            // being recolored.
            tag = "tab_title"
            text = title
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            textColorId(textColor)
            textSize = getDimenPx2sp(12).toFloat()
        }

        // Starts at 0x0; the ConstraintSet in init gives the tab its real size, and gravity
        // centers the icon above the title.
        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ConstraintLayout.LayoutParams(0,0)

            gravity = Gravity.CENTER

            addView(imageView)
            addView(textView)

        }
        return linearLayout
    }

    fun updateOrderBadgeCount(count: Int) {
        // A count of zero or below hides the badge; 1 to 99 shows the number, and anything larger
        // shows 99+, each followed by a fixed label, e.g. 150 becomes 99+笔待收款.
        if (count > 0) {
            orderBadge.visibility = View.VISIBLE
            val displayText = if (count > 99) "99+" else count.toString()
            orderBadge.text = "$displayText" + "笔待收款"
        } else {
            orderBadge.visibility = View.GONE
        }
    }

    /**
     * 绑定 ViewPager2
     */
    fun bind(viewpager: ViewPager2) {
        // Only stores the reference; the pager's current page and the highlighted tab are not
        // synced here.
        this.mainViewpager = viewpager
    }
    
    /**
     * 设置标签点击监听
     */
    private fun setTabClickListener() {
        homeTab.setOnClickListener {
            onTabSelected(TabType.HOME)
        }
        orderTab.setOnClickListener {
            onTabSelected(TabType.ORDER)
        }
        mineTab.setOnClickListener {
            onTabSelected(TabType.MINE)
        }
    }
    
    /**
     * 处理标签切换
     */
    private fun onTabSelected(tabType: TabType) {
        // Every branch restyles all three tabs so that exactly one shows the highlight color and
        // selected icon, and reselecting the current tab repeats the same work.
        when (tabType) {
            TabType.HOME -> {
                updateTabState(homeTab,R.color.uikit_main, R.drawable.uikit_bottom_home)
                updateTabState(orderTab, R.color.uikit_black_666666,R.drawable.uikit_bottom_order_un)
                updateTabState(mineTab, R.color.uikit_black_666666,R.drawable.uikit_bottom_mine_un)
                // Passing false switches pages without smooth scrolling.
                mainViewpager?.setCurrentItem(0, false)
            }
            TabType.ORDER -> {
                updateTabState(homeTab, R.color.uikit_black_666666, R.drawable.uikit_bottom_home_un)
                updateTabState(orderTab, R.color.uikit_main, R.drawable.uikit_bottom_order)
                updateTabState(mineTab, R.color.uikit_black_666666, R.drawable.uikit_bottom_mine_un)
                mainViewpager?.setCurrentItem(1, false)
            }
            TabType.MINE -> {
                updateTabState(homeTab, R.color.uikit_black_666666, R.drawable.uikit_bottom_home_un)
                updateTabState(orderTab, R.color.uikit_black_666666, R.drawable.uikit_bottom_order_un)
                updateTabState(mineTab, R.color.uikit_main, R.drawable.uikit_bottom_mine)
                mainViewpager?.setCurrentItem(2, false)
            }
        }
    }

    /**
     * 更新标签状态（修改图标和文字颜色）
     */
    private fun updateTabState(view: View, textColor:Int,iconResId: Int ) {
        // allViews walks the tab itself and its descendants; the tab's LinearLayout matches
        // neither check, so only the icon and the tagged title change.
        view.allViews.forEach {
            if (it is ImageView) {
                it.setImageResource(iconResId)
            }
            if (it is TextView) {
                if (it.tag == "tab_title") {
                    it.textColorId(textColor)
                }
            }
        }
    }
    
    /**
     * 编程方式选择标签
     */
    fun selectTab(tabType: TabType) {
        // Takes the same path as a tap, including the pager jump when bound.
        onTabSelected(tabType)
    }
}
