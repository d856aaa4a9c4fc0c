/*
 * Shows a bottom dialog that lists the products a promotion activity applies to within one
 * checkout session. `newInstance` stores the activity and session ids in the fragment arguments.
 * `loadData` finds the session through `CheckoutSessionManager`, runs `calculateCandidates` in a
 * coroutine and passes the result to `render`, which sets the count title and the adapter list.
 * The window opens at half the screen height. A layout listener on the list then resizes it to fit
 * the content, clamped between half and two thirds of the screen.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.databinding.DialogPromotionGoodsBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemPromotionGoodsBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import kotlinx.coroutines.launch

class PromotionGoodsDialog : BaseBindingDialogFragment<DialogPromotionGoodsBinding>() {

    companion object {
        private const val TAG = "PromotionGoodsDialog"
        private const val KEY_ACTIVITY_ID = "key_activity_id"
        private const val KEY_SESSION_ID = "key_session_id"
        /**
         * These are fractions of screen height. The minimum is both the first height and the
         * floor, and the maximum is the ceiling in `syncDialogHeight`.
         */
        private const val MIN_HEIGHT_RATIO = 0.5f
        private const val MAX_HEIGHT_RATIO = 2f / 3f

        fun newInstance(activityId: String?, sessionId: String? = null): PromotionGoodsDialog {
            return PromotionGoodsDialog().apply {
                arguments = Bundle().apply {
                    // A null id is left out of the bundle, so it reads back as null and `loadData`
                    // treats it as missing.
                    activityId?.let { putString(KEY_ACTIVITY_ID, it) }
                    sessionId?.let { putString(KEY_SESSION_ID, it) }
                }
            }
        }
    }

    private val activityId by argsOrNull<String>(KEY_ACTIVITY_ID)
    private val sessionId by argsOrNull<String>(KEY_SESSION_ID)

    private val goodsAdapter =
        object : BaseBindingQuickAdapter<MultipleQueryProduct, ItemPromotionGoodsBinding>() {
            override fun convert(
                itemBinding: ItemPromotionGoodsBinding,
                item: MultipleQueryProduct,
                position: Int,
                payloads: List<Any>?,
            ) {
                // The name falls back to the id when `pName` is blank. A spec is added in
                // full-width parentheses only when it is non-blank and differs from `pName`:
                // "Cola" with "500ml" gives "Cola（500ml）", while "Cola" with spec "Cola" gives
                // "Cola".
                val goodsName = item.pName.ifBlank { item.id }
                val extraSpec = item.specName.takeIf {
                    it.isNotBlank() && it != item.pName
                }
                itemBinding.tvGoodsName.text = extraSpec?.let { "$goodsName（$it）" } ?: goodsName
            }
        }

    override fun initView() {
        binding.ivClose.setOnClickListenerFilterFast { dismissAllowingStateLoss() }
        binding.ivBack.setOnClickListenerFilterFast { dismissAllowingStateLoss() }
        binding.rvGoods.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGoods.adapter = goodsAdapter
        // Every layout change of the list recomputes the dialog height, so the window resizes
        // after `submitList` changes the content.
        binding.rvGoods.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> syncDialogHeight() }
    }

    override fun loadData() {
        // A blank session id counts as absent, and `find` is not called for it.
        val session = sessionId?.takeIf { it.isNotBlank() }?.let(CheckoutSessionManager::find)
        // When the session or the activity is missing, the dialog renders the empty state (a zero
        // count and a toast) instead of querying.
        if (session == null || activityId.isNullOrBlank()) {
            PromotionLog.w("适用商品弹窗会话或活动缺失，sessionId=$sessionId, activityId=$activityId", tag = TAG)
            render(emptyList())
            return
        }

        loading(isShow = true)
        lifecycleScope.launch {
            // Any thrown failure is logged and becomes an empty list. The loading indicator is
            // hidden in both cases.
            val result = runCatching {
                session.calculateCandidates(activityId.orEmpty())
            }.onFailure { throwable ->
                PromotionLog.e("查询活动适用商品失败 activityId=$activityId", throwable, tag = TAG)
            }
            val data = result.getOrElse { emptyList() }
            loading(isShow = false)
            // The fragment may have been detached during the calculation. `render` also checks
            // this itself because it is called directly as well.
            if (!isAdded) return@launch
            render(data)
        }
    }

    private fun render(products: List<MultipleQueryProduct>) {
        if (!isAdded) return
        binding.tvTitle.text = string(cn.pelvidor.lib.common.R.string.common_shiyongshangpin_gongji, products.size)
        goodsAdapter.submitList(products)
        if (products.isEmpty()) {
            toastBlack(string(cn.pelvidor.lib.common.R.string.common_zanwushiyongyouhuideshangpin))
        }
        PromotionLog.d("适用商品弹窗渲染 activityId=$activityId, size=${products.size}", tag = TAG)
    }

    override fun gravity(): Int = Gravity.BOTTOM

    /**
     * The first window height is half the screen; for example, 1920 px gives 960.
     */
    override fun height(): Int {
        val screenHeight = resources.getDisplayMetrics().heightPixels
        return (screenHeight * MIN_HEIGHT_RATIO).toInt()
    }

    private fun syncDialogHeight() {
        if (!isAdded) return
        val root = binding.root
        val goodsList = binding.rvGoods
        // Before the first layout the heights are zero and no target can be computed.
        if (root.height <= 0 || goodsList.height <= 0) return

        val screenHeight = resources.getDisplayMetrics().heightPixels
        val minHeight = (screenHeight * MIN_HEIGHT_RATIO).toInt()
        val maxHeight = (screenHeight * MAX_HEIGHT_RATIO).toInt()
        // `nonListHeight` is everything around the list, and `computeVerticalScrollRange` is the
        // list's full content height. With a 1920 px screen (range 960–1280), root 960 and list
        // 800 give 160. Content of 1500 gives 1660, clamped to 1280; content of 300 gives 460,
        // raised to 960.
        val nonListHeight = root.height - goodsList.height
        val listContentHeight = goodsList.computeVerticalScrollRange()
        val targetHeight = (nonListHeight + listContentHeight).coerceIn(minHeight, maxHeight)
        // Skipping an equal height avoids calling `setLayout` again, which would trigger another
        // layout pass and another call to this listener.
        if (root.height == targetHeight) return

        val dialogInstance = dialog ?: return
        // The width stays at `width()`; only the height is changed.
        dialogInstance.window?.setLayout(width(), targetHeight)
    }
}
