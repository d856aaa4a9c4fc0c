/*
 * Builds an on-screen keypad whose layout is picked by modeValue. Value 0 gives a three-column
 * grid, and 2 gives a three-column grid with rounded corner keys and only inner divider lines. Any
 * other value gives a four-column grid plus a separate confirm button. Building needs the view's
 * final width and height, so it runs at once only if the view is already laid out, and otherwise
 * on the first layout change. Each mode fills rvKey through KeyboardAdapter, draws dividers with
 * KeypadItemDecoration and forwards every tapped KeyItemEntity to sendBordEvents.
 */
package cn.pelvidor.lib.common.widget.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.databinding.CommonItemKeyButtonBinding
import cn.pelvidor.lib.common.databinding.CommonKeypadViewBinding
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show

class CommonKeypadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseKeyBoardView(context, attrs) {

    /**
     * Line thickness subtracted when splitting the view's size into key sizes; it comes from the
     * same "0_5" dimension each KeypadItemDecoration gets as its line width, so keys leave room
     * for the lines.
     */
    val spacing = getDimenDp("0_5")

    private val binding = CommonKeypadViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read once in init to choose which keyboard to build; later changes do not rebuild the keys,
     * but KeypadItemDecoration still checks it on every draw.
     */
    var modeValue = 1 //1为15个键，0为12个键，2为无边框的12个键

    init {
        // When keyboard_mode is not set, the default of 1 selects the four-column layout.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            cn.pelvidor.lib.common.R.styleable.keyboard_view,
            0,
            0
        )
        modeValue = typedArray.getInt(R.styleable.keyboard_view_keyboard_mode, 1)
        typedArray.recycle()

        /**
         * view的生命周期，当初始化并附加到view树以后，
         * onMeasure拿到view的宽高，
         * onLayout拿到view左右上下四个位置的坐标，
         * onDraw绘制到逻辑上
         * 当首次view没有发生布局改变，所以不会触发OnLayoutChange的回调
         * 此时要判断当前view是否发生过布局更改或者请求重新布局
         */
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
            when (modeValue) {
                0 -> initKeyboard12()
                2 -> initKeyboard12NoBorder()
                else -> initKeyboard15()
            }
        } else {
            // Width and height are not final yet, so sizing the keys is put off until the first
            // layout change.
            this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removes itself first so the keyboard is built only once; each build adds
                    // another item decoration, so a second run would stack divider lines.
                    v.removeOnLayoutChangeListener(this)

                    when (modeValue) {
                        0 -> initKeyboard12()
                        2 -> initKeyboard12NoBorder()
                        else -> initKeyboard15()
                    }
                }
            })
        }
    }

    /**
     * Only changes the confirm button label; that button is sized, wired and shown only by
     * initKeyboard15.
     */
    fun setConfirmText(text: String) {
        binding.btnConfirm.text = text
    }

    /**
     * Sizes the four-column keys from the view's size and turns btnConfirm into a tall key.
     * Example with spacing 1 and a 403 by 403 view: rvWidth 400, normalWidth 100, normalHeight
     * (403 - 3) / 4 = 100, so confirm is 102 wide and 202 tall, two rows plus the lines around
     * them. Integer division drops any remainder.
     */
    private fun initKeyboard15() {
        val rvWidth = width - 3 * spacing
        val normalWidth = rvWidth / 4
        val normalHeight = (height - 3 * spacing) / 4

        val lpConfirm = binding.btnConfirm.layoutParams as ConstraintLayout.LayoutParams
        lpConfirm.width = normalWidth + 2 * spacing
        lpConfirm.height = normalHeight * 2 + 2 * spacing
        binding.btnConfirm.layoutParams = lpConfirm
        // Sends a made-up entity carrying KEYCODE_CONFIRM, so confirm reaches receivers the same
        // way as grid keys.
        binding.btnConfirm.setOnClickListenerFilterFast {
            // KeyBoardEditText treats this code as confirm.
            sendBordEvents(
                KeyItemEntity(
                    KeyCodeUtils.KEYCODE_CONFIRM,
                    "0",
                    false
                )
            )
        }
        binding.btnConfirm.alphaWhenPress()
        binding.btnConfirm.show()

        // Every key row gets normalHeight, so four rows plus three lines fill the view's height.
        val adapter = KeyboardAdapter(normalHeight)
        binding.rvKey.apply {
            layoutManager = CommonKeypadInitKeyboard15LayoutManager(4, context)
            this.adapter = adapter
            isNestedScrollingEnabled = false
            overScrollMode = OVER_SCROLL_NEVER
            addItemDecoration(
                KeypadItemDecoration(
                    4,
                    getDimenDp("0_5"),
                    Color.parseColor("#D6E0FD")
                )
            )
        }

        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            sendBordEvents(data)
        }

        adapter.submitList(KeyCodeUtils.key15Items())
    }

    /**
     * Three-column keypad without the confirm button; only row height is computed, since the grid
     * layout manager splits rvKey's width among its columns.
     */
    private fun initKeyboard12() {
        val normalHeight = (height - 3 * spacing) / 4

        val adapter = KeyboardAdapter(normalHeight)
        binding.rvKey.apply {
            layoutManager = CommonKeypadInitKeyboard12LayoutManager(context)
            this.adapter = adapter
            isNestedScrollingEnabled = false
            overScrollMode = OVER_SCROLL_NEVER
            addItemDecoration(
                KeypadItemDecoration(
                    3,
                    getDimenDp("0_5"),
                    Color.parseColor("#D6E0FD")
                )
            )
        }

        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            sendBordEvents(data)
        }

        adapter.submitList(KeyCodeUtils.key12Items())
    }

    /**
     * Same grid as initKeyboard12, but the adapter draws rounded corner keys and, with modeValue
     * 2, the decoration leaves out the outer border.
     */
    private fun initKeyboard12NoBorder() {
        val normalHeight = (height - 3 * spacing) / 4

        val adapter = KeyboardAdapter(normalHeight, true)
        binding.rvKey.apply {
            layoutManager = CommonKeypadInitKeyboard12NoBorderLayoutManager(context)
            this.adapter = adapter
            isNestedScrollingEnabled = false
            overScrollMode = OVER_SCROLL_NEVER
            addItemDecoration(
                KeypadItemDecoration(
                    3,
                    getDimenDp("0_5"),
                    Color.parseColor("#D6E0FD")
                )
            )
        }

        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            sendBordEvents(data)
        }

        adapter.submitList(KeyCodeUtils.key12Items())
    }

    /**
     * Binds one key per cell: the delete key shows ivDelete instead of text, and each cell's
     * height is forced to normalHeight. With is12ShowRound, the background is chosen by position
     * for a three-by-four grid, so positions 0, 2, 9 and 11 get the corner shapes.
     */
    class KeyboardAdapter(
        private val normalHeight: Int,
        private val is12ShowRound: Boolean = false
    ) : BaseBindingQuickAdapter<KeyItemEntity, CommonItemKeyButtonBinding>() {
        override fun convert(
            itemBinding: CommonItemKeyButtonBinding,
            item: KeyItemEntity,
            position: Int,
            payloads: List<Any>?
        ) {
            itemBinding.btnKey.text = item.key
            // Text and icon visibility are always opposite and both are set on every bind, so a
            // recycled cell never keeps another key's state.
            itemBinding.btnKey.visibility = if (item.code != KeyEvent.KEYCODE_DEL) {
                View.VISIBLE
            } else {
                View.GONE
            }

            itemBinding.ivDelete.visibility = if (item.code != KeyEvent.KEYCODE_DEL) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Assigning the params back, not just changing them, makes the new height take effect
            // on recycled cells.
            itemBinding.flKey.layoutParams = itemBinding.flKey.layoutParams.apply {
                height = normalHeight
            }

            // When false no background is set here and cells keep the item layout's own; when true
            // every branch sets one, so reused cells get the right shape.
            if (is12ShowRound) {
                when (position) {
                    0 -> {//左上角
                        itemBinding.flKey.setBackgroundResource(R.drawable.bg_key_button_selector_top_left)
                    }

                    2 -> { //右上角
                        itemBinding.flKey.setBackgroundResource(R.drawable.bg_key_button_selector_top_right)
                    }

                    9 -> { //左下角
                        itemBinding.flKey.setBackgroundResource(R.drawable.bg_key_button_selector_bottom_left)
                    }

                    11 -> { //右下角
                        itemBinding.flKey.setBackgroundResource(R.drawable.bg_key_button_selector_bottom_right)
                    }

                    else -> { //其它按钮
                        itemBinding.flKey.setBackgroundResource(R.drawable.bg_key_button_selector)
                    }
                }
            }

        }
    }

    /**
     * Reserves a lineWidth gap around cells in getItemOffsets and paints those gaps in onDrawOver.
     * As an inner class it reads modeValue to choose between a full grid and inner lines only.
     */
    inner class KeypadItemDecoration(
        private val spanCount: Int,
        private val lineWidth: Int,//上下左右于item之间的间隙
        private val lineColor: Int,
    ) : RecyclerView.ItemDecoration() {

        private val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = lineColor
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            // Rows among attached children, e.g. 12 keys / 3 columns = 4, so row 3 is the last; a
            // partly filled last row is not counted.
            val maxHeight = childCount / spanCount
            for (index in 0 until childCount) {
                val itemView = parent.getChildAt(index)
                val lp = itemView.layoutParams as RecyclerView.LayoutParams

                val position = lp.viewLayoutPosition
                // E.g. position 7 with 3 columns is column 1, row 2.
                val gridIndex = position % spanCount
                val gridHeight = position / spanCount

                val left = itemView.left - lp.leftMargin
                val right = itemView.right + lp.rightMargin
                val top = itemView.top - lp.topMargin
                val bottom = itemView.bottom + lp.bottomMargin

                // Full grid: only the first row draws a top line and only the first column a left
                // line, while every cell draws right and bottom, so no line is painted twice.
                if (modeValue != 2) {
                    if (gridHeight == 0)
                        c.drawRect(
                            left.toFloat(),
                            (top - lineWidth).toFloat(),
                            right.toFloat(),
                            top.toFloat(),
                            paint
                        ) //top
                    if (gridIndex == 0)
                        c.drawRect(
                            (left - lineWidth).toFloat(),
                            top.toFloat(),
                            left.toFloat(),
                            bottom.toFloat(),
                            paint
                        ) //left
                    c.drawRect(
                        right.toFloat(),
                        top.toFloat(),
                        (right + lineWidth).toFloat(),
                        bottom.toFloat(),
                        paint
                    ) // right
                    c.drawRect(
                        left.toFloat(),
                        bottom.toFloat(),
                        right.toFloat(),
                        (bottom + lineWidth).toFloat(),
                        paint
                    ) // bottom
                } else {
                    // Inner lines only: the last column skips its right line and the last row its
                    // bottom. With 12 keys in 3 columns, position 11 draws nothing and position 4
                    // draws both.
                    if (gridIndex != spanCount - 1) {
                        c.drawRect(
                            right.toFloat(),
                            top.toFloat(),
                            (right + lineWidth).toFloat(),
                            bottom.toFloat(),
                            paint
                        ) // right
                    }
                    if (gridHeight != maxHeight - 1) {
                        c.drawRect(
                            left.toFloat(),
                            bottom.toFloat(),
                            right.toFloat(),
                            (bottom + lineWidth).toFloat(),
                            paint
                        ) // bottom
                    }
                }

            }
        }

        /**
         * Reserves the space lines are drawn into. With 3 columns, position 0 gets lineWidth on
         * all four sides and position 4 gets (0, 0, lineWidth, lineWidth). In mode 2 the outer
         * gaps are still reserved, though no line is drawn there.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val position = lp.viewLayoutPosition
            val column = position % spanCount
            val row = position / spanCount

            //调整整个单元的内边距(划线宽度)，右边和下边一直空出一个线宽的距离
            //第一列的左边、第一行的上边也空出一个线宽的距离，其它为 0
            val left = if (column == 0) {
                lineWidth
            } else {
                0
            }
            val top = if (row == 0) {
                lineWidth
            } else {
                0
            }
            outRect.set(left, top, lineWidth, lineWidth)
        }
    }
}
