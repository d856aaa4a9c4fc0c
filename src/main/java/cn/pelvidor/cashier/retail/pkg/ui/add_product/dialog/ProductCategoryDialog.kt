/*
 * Shows a dialog for picking a product category from a two-level list and reports the pick through
 * a callback. Categories come from the arguments or, when that list is empty, from the repository.
 * getRvData turns the flat list into primary rows that hold their children. Typing calls search,
 * which stores the keyword, filters and expands the matching primaries, and rebinds. onBind reads
 * that keyword to highlight matches and compares each row's id with arg.current to mark the
 * selection. Tapping a primary that has children toggles it; tapping any other row calls onSelect
 * and closes the dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import cn.pelvidor.cashier.retail.pkg.databinding.DialogProductCategoryBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemProductCategoryBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemProductCategorySubBinding
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.ProductCategoryRepo
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.createRoundedDrawableWithCorners
import cn.pelvidor.lib.common.extension.createRoundedRectDrawable
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.invisible
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.showOrGone
import cn.pelvidor.lib.common.extension.showOrInvisible
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory

/**
 * Converts a stored category into a dialog item, taking the primary and default flags from the
 * entity and leaving groupName empty.
 */
fun XProductCategory.map2ProductCategoryItem(): ProductCategoryItem {
    return ProductCategoryItem(
        id,
        pcName,
        parentId,
        isPrimary(),
        "",
        isDefault()
    )
}

class ProductCategoryDialog : BaseBindingDialogFragment<DialogProductCategoryBinding>() {

    companion object {

        /**
         * The callback is kept in a field, while only the args go through setArgs.
         */
        fun newInstance(
            args: ProductCategoryArgs = ProductCategoryArgs(),
            onSelect: ((ProductCategoryItem) -> Unit)? = null
        ): ProductCategoryDialog {
            val dialog = ProductCategoryDialog()
            dialog.onSelect = onSelect
            dialog.setArgs(args)
            return dialog
        }
    }

    private val arg: ProductCategoryArgs by args()

    /**
     * Current search text. search sets it, and onBind passes it to buildHighlightedText so that
     * rebound rows show the highlight.
     */
    private var keyword: String? = null

    private var onSelect: ((ProductCategoryItem) -> Unit)? = null

    override fun initView() {
        binding.llContent.background = createRoundedDrawableWithCorners(
            ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_white),
            getDimenDp(16),
            getDimenDp(16)
        )
        binding.tvTitle.text = "商品分类"
        binding.etSearch.hint = "请输入分类名称"
        binding.llSearch.background = createRoundedRectDrawable(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_f4f6f9), getDimenDp(4))

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An empty box searches with an empty key, which restores the full tree. Otherwise the
            // whole box text is the key. The clear icon shows only while there is text.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    search("")
                } else {
                    search(binding.etSearch.text.toString())
                }
                binding.ivClean.showOrGone(!s.isNullOrEmpty())
            }
        })

        binding.ivClean.setOnClickListenerFilterFast {
            binding.etSearch.setText("")
        }

        binding.etSearch.setOnEditorActionListener { _, _, _ ->
            KeyboardUtils.hideSoftInput(requireActivity())
            false
        }

        binding.emptyView.setTextTitle("暂无搜索结果")

        scopeLife {
            // Load the categories only when none were handed in
            if (arg.categoryList.isEmpty()) {
                // Loaded items go into arg.categoryList itself, so later searches filter the same
                // list without loading again.
                arg.categoryList.addAll(ProductCategoryRepo().loadAllCategory().map { it.map2ProductCategoryItem() })
            }
            // The list is flat, so the count covers both primary and child entries. With 10 or
            // more entries the list is fixed at 500dp high.
            if (arg.categoryList.size > 9) binding.mRecycler.apply {
                layoutParams = layoutParams.apply {
                    height = getDimenDp(500)
                }
            }

            binding.mRecycler.linear().setup {
                addType<ProductCategoryItem> { if (isPrimary) R.layout.item_product_category else R.layout.item_product_category_sub }
                onBind     {
                    val item = getModel<ProductCategoryItem>()
                    if (itemViewType == R.layout.item_product_category) {
                        val itemBinding = getBinding<ItemProductCategoryBinding>()
                        // A primary with children shows an up or down arrow according to its
                        // expand state, and is never marked as selected.
                        if (item.isPrimary && item.sublist.isNotEmpty()) {
                            itemBinding.ivArrow.setImageResource(if (item.itemExpand) cn.pelvidor.lib.uikit.R.drawable.uikit_icon_arrow_black_up_16 else cn.pelvidor.lib.uikit.R.drawable.uikit_icon_arrow_black_down_16)
                            itemBinding.ivArrow.layoutParams = itemBinding.ivArrow.layoutParams.apply {
                                this.width = getDimenDp(16)
                                this.height = getDimenDp(16)
                            }
                            itemBinding.ivArrow.showOrInvisible(item.itemSublist.isNotEmpty())
                            itemBinding.tvName.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_333333))
                            itemBinding.tvName.text = item.name
                        } else {
                            // A primary without children acts as a selectable row. Its 20dp icon
                            // becomes the check mark when its id equals the current id; otherwise
                            // its name is highlighted against the keyword.
                            itemBinding.ivArrow.layoutParams = itemBinding.ivArrow.layoutParams.apply {
                                this.width = getDimenDp(20)
                                this.height = getDimenDp(20)
                            }
                            if (arg.current?.id == item.id) {
                                itemBinding.ivArrow.show()
                                itemBinding.tvName.text = item.name
                                itemBinding.ivArrow.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_blue_check)
                                itemBinding.tvName.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
                            } else {
                                itemBinding.ivArrow.invisible()
                                itemBinding.tvName.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_333333))
                                itemBinding.tvName.text = buildHighlightedText(item.name, keyword)
                            }
                        }
                        // The divider is hidden only when the next model's id is "-1". On the last
                        // row getModelOrNull gives null, which is not "-1", so the divider stays.
                        itemBinding.line.showOrGone(this@setup.getModelOrNull<ProductCategoryItem>(layoutPosition + 1)?.id != "-1")
                    } else {
                        val itemBinding = getBinding<ItemProductCategorySubBinding>()
                        if (arg.current?.id == item.id) {
                            itemBinding.ivCheck.show()
                            itemBinding.tvName.text = item.name
                            itemBinding.tvName.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
                        } else {
                            itemBinding.ivCheck.gone()
                            itemBinding.tvName.text = buildHighlightedText(item.name, keyword)
                        }
                        itemBinding.line.showOrGone(this@setup.getModelOrNull<ProductCategoryItem>(layoutPosition + 1)?.id != "-1")
                    }
                }
                onClick(R.id.root_category) {
                    val item = getModel<ProductCategoryItem>()
                    // Only a primary with children toggles expansion. Every other row is passed to
                    // onSelect, and then the dialog closes.
                    if (item.isPrimary && item.sublist.isNotEmpty())
                        this@setup.expandOrCollapse(layoutPosition)
                    else {
                        onSelect?.invoke(item)
                        dismissAllowingStateLoss()
                    }
                }
            }.models = getRvData(arg.categoryList)
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * An empty key rebuilds the full tree and hides the empty view. Any other key keeps only
     * primaries whose own name, or any child's name, contains it, and marks them expanded so the
     * children show. For key "tea", a primary "Drinks" with child "Green tea" is kept and opened,
     * while "Snacks" with no match is dropped.
     */
    private fun search(key: String) {
        keyword = key
        binding.mRecycler.apply {
            if (key.isEmpty()) {
                this.models = getRvData(arg.categoryList)
                binding.emptyView.gone()
                return
            } else {
                val data = getRvData(arg.categoryList).filter {
                    return@filter it.isPrimary && (it.name.contains(key) || (it.sublist as List<ProductCategoryItem>).any { it.name.contains(key) })
                }
                data.forEach {
                    it.itemExpand = true
                }
                this.models = data
                binding.emptyView.showOrGone(data.isEmpty())
            }
        }
    }

    /**
     * Returns only the primaries, sorted by name in descending order, so "A" and "B" come out as
     * "B" then "A". Each primary gets the children whose parentId equals its id. Sublists are
     * cleared first because the same objects are reused on every call. Children whose parent is
     * missing from the list are left out.
     */
    private fun getRvData(list: List<ProductCategoryItem>): List<ProductCategoryItem> {
        val data = mutableListOf<ProductCategoryItem>()
        val primary = list.filter { it.isPrimary }.sortedByDescending { it.name }
        val sub = list.filter { !it.isPrimary }.groupBy { it.parentId }
        data.addAll(primary)
        data.forEach {
            it.sublist.clear()
            it.sublist.addAll(sub[it.id] ?: listOf())
        }
        return data
    }

    /**
     * Colors each occurrence of keyword in text, matching in lower case but copying the original
     * characters. For "Green Tea" with "tea", "Green " is plain and "Tea" is highlighted. A null
     * or empty text or keyword returns the text unchanged, or "" when the text is null.
     */
    fun buildHighlightedText(
        text: String?,
        keyword: String?,
        highlightColor: Int = ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main)
    ): CharSequence {
        if (text.isNullOrEmpty() || keyword.isNullOrEmpty()) return text ?: ""

        val lowerText = text.lowercase()
        val lowerKeyword = keyword.lowercase()

        var startIndex = 0
        val spanBuilder = SpanUtils()

        while (true) {
            // Each search resumes after the last match, so matches never overlap: "aaa" with "aa"
            // colors the first two letters and leaves the third plain.
            val index = lowerText.indexOf(lowerKeyword, startIndex)
            if (index == -1) break

            if (index > startIndex) {
                spanBuilder.append(text.substring(startIndex, index))
            }

            spanBuilder.append(text.substring(index, index + keyword.length))
                .setForegroundColor(highlightColor)

            startIndex = index + keyword.length
        }

        if (startIndex < text.length) {
            spanBuilder.append(text.substring(startIndex))
        }

        return spanBuilder.create()
    }

    override fun gravity(): Int = Gravity.BOTTOM

    override fun loadData() {
    }
}
