/*
 * Shows the rules of one promotion activity, found by id in PromotionCache, in a dialog anchored
 * to the bottom of the screen. loadData runs in a coroutine and chooses one of three layouts:
 * ladder rule descriptions, a single cycle rule description, or a goods table built from the
 * activity's itemsDiscount entries according to its scope. The table builders get display names
 * from the local database (products by spec id, brands by tenant and store) or from
 * ProductCategoryRepo, and they drop any item they cannot resolve. bindRuleList and bindTable each
 * show their own container and hide the other, and both return early on empty input without
 * touching the views.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import cn.pelvidor.cashier.retail.pkg.databinding.DialogPromotionRuleBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemPromotionRuleBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemPromotionRuleGoodsBinding
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.entity.ActivityBean
import cn.pelvidor.cashier.retail.pkg.entity.SkuItem
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.ProductCategoryRepo
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.showOrGone
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.mmkv.InitCache
import java.math.BigDecimal
import kotlinx.coroutines.launch

class PromotionRuleDialog : BaseBindingDialogFragment<DialogPromotionRuleBinding>() {

    /**
     * May be null, because newInstance stores arguments only for a non-null id; loadData compares
     * cached activity ids against this value as it is.
     */
    private val activityId by argsOrNull<String>()

    companion object {
        fun newInstance(activityId: String?) = PromotionRuleDialog().apply {
            if (activityId != null) setArgs(activityId)
        }
    }

    override fun initView() {
        binding.ivClose.setOnClickListenerFilterFast { dismissAllowingStateLoss() }
        binding.ivBack.setOnClickListenerFilterFast { dismissAllowingStateLoss() }
    }

    override fun loadData() {
        lifecycleScope.launch {
            // The first cached activity with a matching id is used.
            val act = PromotionCache.getPromotionActivity().find { it.activityId == activityId }
            // An unknown activity shows a toast and closes the dialog before anything is bound.
            if (act == null) {
                toastBlack(string(R.string.common_hdxxygxqshzs))
                dismissAllowingStateLoss()
                return@launch
            }

            when {
                // Ladder is checked before cycle, so an activity with both flags shows only ladder
                // rules. Entries without a key are skipped and a null value becomes an empty
                // string; a missing ladder list gives an empty list, which bindRuleList ignores.
                act.hasLadderRule -> bindRuleList(act.benefit?.sillDiscountRule?.ladderDiscount?.mapNotNull {
                    val pref = it.key ?: return@mapNotNull null
                    val value = it.value ?: ""
                    act.formatLadderRuleDesc(pref, value, it.allDiscountSwitch, it.discountNum)
                } ?: emptyList())

                // A cycle rule always produces exactly one description entry.
                act.hasCycleRule -> bindRuleList(listOf(act.formatCycleRuleDesc()))
                else -> bindTable(buildTable(act))
            }
        }
    }

    private fun bindRuleList(desc: List<String>) {
        // An empty list leaves both containers exactly as they were.
        if (desc.isEmpty()) return
        binding.llRuleContainer.removeAllViews()
        desc.forEachIndexed { i, s ->
            val b = ItemPromotionRuleBinding.inflate(LayoutInflater.from(requireContext()), binding.llRuleContainer, false)
            // Rule labels are numbered from 1, so the third entry gets the label for 3.
            b.tvRuleLabel.text = binding.string(R.string.common_guize_mao, i + 1)
            b.tvRuleContent.text = s
            binding.llRuleContainer.addView(b.root)
        }
        // Showing the list and hiding the table is the reverse of what bindTable does, so only one
        // layout is visible.
        binding.llRuleContainer.show()
        binding.llRuleTable.gone()
    }

    /**
     * A null orgTitle or disTitle tells bindTable to hide that column header.
     */
    private data class RuleTable(
        val nameTitle: String,
        val discountTitle: String,
        val rows: List<RuleGoodsRow>,
        val orgTitle: String? = null,
        val disTitle: String? = null,
    )

    /**
     * A null name is shown as "-". A null or empty price hides that cell in the row.
     */
    private data class RuleGoodsRow(
        val name: String?,
        val discountText: String,
        val orgPrice: String? = null,
        val disPrice: String? = null,
    )

    /**
     * Returns null when there are no item discounts, which makes bindTable do nothing.
     */
    private suspend fun buildTable(act: ActivityBean): RuleTable? {
        val items = act.benefit?.itemsDiscount ?: return null
        if (items.isEmpty()) return null

        /**
         * For a null or unrecognised scope, each row shows the raw productId as its name and the
         * value with a currency label; items without a productId are dropped.
         */
        return when (act.dishCondition?.scope) {
            "SKU" -> buildSkuTable(act, items)
            "CATEGORY" -> buildCategoryTable(act, items)
            "BRAND" -> buildBrandTable(items)
            else -> {
                RuleTable(
                    string(R.string.common_shangpinmingcheng),
                    string(R.string.common_youhuizhekou),
                    items.mapNotNull { it.productId?.let { id -> RuleGoodsRow(id, it.value.addRmbLabel()) } }
                )
            }
        }
    }

    private suspend fun buildSkuTable(act: ActivityBean, items: List<SkuItem>): RuleTable {
        val type = act.benefit?.type
        // Only non-null spec ids are used in the product query.
        val specIds = items.mapNotNull { it.specId }.toMutableList()

        // With no spec ids the table has no rows, so bindTable will not show it.
        if (specIds.isEmpty()) {
            return RuleTable(
                nameTitle = string(R.string.common_shangpinmingcheng),
                discountTitle = string(R.string.common_tejiajine),
                rows = emptyList()
            )
        }

        // Products are loaded for the collected spec ids; any item whose spec id has no loaded
        // product is dropped from the rows below.
        val products = AppDataBase.database.xSaleProductDao().loadProductBySid(
            mutableListOf<String>(),
            false,
            "create_date_desc",
            specIds,
            0,
            Int.MAX_VALUE
        )

        val rows = when (type) {
            "RATE_DISCOUNT" -> items.mapNotNull { cfg ->
                val p = products.find { it.specId == cfg.specId } ?: return@mapNotNull null
                val org = p.salePrice.ignoreZero()
                // A rate value is read on a scale of ten, e.g. a value of 8.5 gives a ratio of
                // 0.85, and a sale price of 20 becomes 17.
                val ratio = cfg.value.toBigDecimalWithScale().divide(BigDecimal("10"))
                val dis = org.toBigDecimalWithScale().multiply(ratio).toPlainString().ignoreZero()
                RuleGoodsRow(
                    name = p.pName,
                    discountText = cfg.formattedValue(type),
                    orgPrice = org.addRmbLabel(),
                    disPrice = dis.addRmbLabel()
                )
            }

            "FIXED_DISCOUNT" -> items.mapNotNull { cfg ->
                val p = products.find { it.specId == cfg.specId } ?: return@mapNotNull null
                val org = p.salePrice.ignoreZero()
                // The fixed value is subtracted from the sale price, e.g. 20 minus 3 gives 17.
                val dis = org.toBigDecimalWithScale()
                    .subtract(cfg.value.toBigDecimalWithScale())
                    .toPlainString().ignoreZero()
                RuleGoodsRow(
                    name = p.pName,
                    discountText = cfg.formattedValue(type),
                    orgPrice = org.addRmbLabel(),
                    disPrice = dis.addRmbLabel()
                )
            }

            else -> {
                // For other benefit types only the original price is filled in, so the
                // discounted-price cell stays hidden.
                items.mapNotNull { cfg ->
                    val p = products.find { it.specId == cfg.specId } ?: return@mapNotNull null
                    RuleGoodsRow(
                        name = p.pName,
                        discountText = cfg.formattedValue(type.orEmpty()),
                        orgPrice = p.salePrice.ignoreZero().addRmbLabel()
                    )
                }
            }
        }

        // Column titles follow the same type split as the rows. disTitle is null for other types,
        // which hides that header to match the rows that have no discounted price.
        return RuleTable(
            nameTitle = string(R.string.common_shangpinmingcheng),
            discountTitle = when (type) {
                "RATE_DISCOUNT" -> string(R.string.common_youhuizhekou)
                "FIXED_DISCOUNT" -> string(R.string.common_jianmianjine)
                else -> string(R.string.common_tejiajine)
            },
            rows = rows,
            orgTitle = string(R.string.common_original_price),
            disTitle = when (type) {
                "RATE_DISCOUNT" -> string(R.string.common_zhekoujia)
                "FIXED_DISCOUNT" -> string(R.string.common_jianhoujia)
                else -> null
            }
        )
    }

    /**
     * Categories are matched by comparing each item's productId with the category id; unmatched
     * items are dropped. The rows carry no price columns, so only name and discount appear.
     */
    private suspend fun buildCategoryTable(act: ActivityBean, items: List<SkuItem>): RuleTable {
        val type = act.benefit?.type
        val categorys = ProductCategoryRepo().loadAllCategory()
        return RuleTable(
            nameTitle = string(R.string.common_category_name),
            discountTitle = when (type) {
                "RATE_DISCOUNT" -> string(R.string.common_youhuizhekou)
                "FIXED_DISCOUNT" -> string(R.string.common_jianmianjine)
                else -> string(R.string.common_tejiajine)
            },
            rows = items.mapNotNull {
                val name =
                    categorys.find { c -> c.id == it.productId }?.pcName ?: return@mapNotNull null
                RuleGoodsRow(
                    name,
                    it.formattedValue(type.orEmpty())
                )
            })
    }

    /**
     * Brands are loaded for the current tenant and store and matched by productId. If the brand
     * list is null, every row is dropped and the table stays hidden.
     */
    private suspend fun buildBrandTable(items: List<SkuItem>): RuleTable {
        val brands = AppDataBase.database.xProductBrandDao()
            .loadAll(InitCache.tenantId, InitCache.storeId)
        return RuleTable(
            nameTitle = string(R.string.common_brand_name),
            discountTitle = string(R.string.common_tejiajine),
            rows = items.mapNotNull {
                // The value is shown as an amount whatever the activity's benefit type is.
                val brand = brands?.find { b -> b.id == it.productId } ?: return@mapNotNull null
                RuleGoodsRow(
                    brand.pbName,
                    it.value.addRmbLabel()
                )
            })
    }

    private fun bindTable(table: RuleTable?) {
        // A null table or one with no rows changes nothing on screen.
        if (table == null || table.rows.isEmpty()) return
        binding.llRuleTableContainer.removeAllViews()

        binding.tvRuleNameTitle.text = table.nameTitle
        binding.tvRuleDescTitle.text = table.discountTitle

        // Price column headers are visible only when the table provides a title for them.
        binding.tvRuleOrgTitle.showOrGone(table.orgTitle != null)
        table.orgTitle?.let { binding.tvRuleOrgTitle.text = it }

        binding.tvRuleDisTitle.showOrGone(table.disTitle != null)
        table.disTitle?.let { binding.tvRuleDisTitle.text = it }

        table.rows.forEach { r ->
            val b = ItemPromotionRuleGoodsBinding.inflate(
                LayoutInflater.from(requireContext()), binding.llRuleTableContainer, false
            )
            b.tvGoodsName.text = r.name ?: "-"
            b.tvGoodsDesc.text = r.discountText

            // Price cells are shown or hidden per row, so rows in one table can differ. The
            // strike-through flag is OR-ed into paintFlags so the view's existing flags are kept.
            if (r.orgPrice.isNullOrEmpty()) b.tvGoodsOrg.gone() else {
                b.tvGoodsOrg.show()
                b.tvGoodsOrg.text = r.orgPrice
                // original price is shown struck through
                b.tvGoodsOrg.paintFlags = b.tvGoodsOrg.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            if (r.disPrice.isNullOrEmpty()) b.tvGoodsDis.gone() else {
                b.tvGoodsDis.show()
                b.tvGoodsDis.text = r.disPrice
            }

            binding.llRuleTableContainer.addView(b.root)
        }

        // The table becomes visible and the rule list is hidden, the reverse of bindRuleList.
        binding.llRuleTable.show()
        binding.llRuleContainer.gone()
    }

    /**
     * The dialog takes half the screen height in pixels, e.g. 960 on a 1920-pixel-high display.
     */
    override fun height(): Int = (resources.displayMetrics.heightPixels * 0.5f).toInt()
    override fun gravity(): Int = Gravity.BOTTOM
}
