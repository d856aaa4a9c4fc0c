/*
 * Shows the current store's held orders in a full-screen dialog, where the user can resume one,
 * delete one, or clear them all. loadData reads each order with its detail lines in one Room
 * transaction and fills the adapter. Every click routes through runOperation, whose isProcessing
 * flag lets only one database or resume action run at a time. Deletes remove an order's row,
 * details and discounts together, then update the title count and call onClear.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.withTransaction
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.DialogTakeOrderBinding
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.TakeOrderAdapter
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.mmkv.InitCache
import com.drake.net.utils.scopeLife

/**
 * onClear runs after any deletion. onTakeOrder receives the chosen order, and its Boolean result
 * decides whether the dialog closes.
 */
class TakeOrderDialog(
    val onClear: suspend () -> Unit,
    val onTakeOrder: suspend (order: XOrder) -> Boolean
) :
    BaseBindingDialogFragment<DialogTakeOrderBinding>() {

    private val db by lazy { AppDataBase.getDatabase() }
    private val takeOrderAdapter by lazy { TakeOrderAdapter() }

    /**
     * runOperation sets this while work is running. Every click handler checks it, so taps during
     * a delete or resume are ignored.
     */
    private var isProcessing = false

    override fun initView() {
        binding.ivBack.setOnClickListener {
            if (!isProcessing) dismiss()
        }
        binding.tvRight.setOnClickListener {
            if (isProcessing) return@setOnClickListener
            NoticeDialog("温馨提示", "确认清空全部订单？", "清空" to {
                runOperation {
                    removeAll()
                }
                dismiss()
            }, "取消" to {
                dismiss()
            }).show(childFragmentManager)
        }
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this.context)
            takeOrderAdapter.addOnItemChildClickListener(R.id.vRemove) { a, v, p ->
                scopeLife {
                    if (isProcessing) return@scopeLife
                    a.getItem(p)?.let {
                        runOperation {
                            removeItem(it)
                        }
                    }
                }
            }
            takeOrderAdapter.addOnItemChildClickListener(R.id.vEnter) { a, v, p ->
                scopeLife {
                    if (isProcessing) return@scopeLife
                    a.getItem(p)?.let {
                        // Resuming shows no loading overlay, and the dialog stays open when
                        // onTakeOrder returns false.
                        runOperation(false) {
                            if (onTakeOrder.invoke(it.first)) {
                                dismiss()
                            }
                        }
                    }
                }
            }
            adapter = takeOrderAdapter
        }
    }

    override fun height(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun loadData() {
        scopeLife {
            runOperation {
                db.withTransaction {
                    // Each held order is paired with its detail lines; the reads share one
                    // transaction so the pairs match.
                    db.xOrderDao().findHangOrder(InitCache.storeId).map {
                        it to db.xOrderDetailDao().findByOrderNo(it.orderNo)
                    }.sortedByDescending {
                        it.first.modifyDate
                    }.toMutableList()
                }.apply {
                    binding.tvTitle.text = "取单(${this.size})"
                    takeOrderAdapter.submitList(this)
                }
            }
        }
    }

    private suspend fun removeItem(item: Pair<XOrder, List<XOrderDetail>>) {
        // The three deletes share one transaction, so an order is never left without its details
        // or discounts, nor the reverse.
        db.withTransaction {
            db.xOrderDao().deleteByOrderNo(item.first.orderNo)
            db.xOrderDetailDao().deleteByOrderNo(item.first.orderNo)
            db.xOrderDiscountDao().deleteByOrderNo(item.first.orderNo)
        }
        takeOrderAdapter.remove(item)
        // The count shows only while items remain, e.g. "取单(2)" after deleting one of three, and
        // plain "取单" once the list is empty.
        binding.tvTitle.text =
            "取单" + if (takeOrderAdapter.items.isNotEmpty()) "(${takeOrderAdapter.items.size})" else ""
        onClear.invoke()
    }

    private suspend fun removeAll() {
        db.withTransaction {
            // toList iterates over a snapshot of the adapter's items.
            takeOrderAdapter.items.toList().forEach {
                db.xOrderDao().deleteByOrderNo(it.first.orderNo)
                db.xOrderDetailDao().deleteByOrderNo(it.first.orderNo)
                db.xOrderDiscountDao().deleteByOrderNo(it.first.orderNo)
            }
        }
        takeOrderAdapter.submitList(emptyList())
        binding.tvTitle.text = "取单"
        onClear.invoke()
        dismiss()
    }

    private suspend fun runOperation(showLoading: Boolean = true, f: suspend () -> Unit) {
        // Returns without running f when another operation already holds the flag.
        if (isProcessing) return
        isProcessing = true
        // Blocks back-press and outside-tap dismissal while the work runs.
        isCancelable = false
        try {
            if (showLoading) loading(true, isCancel = false)
            f.invoke()
        } finally {
            isProcessing = false
            isCancelable = true
            if (showLoading) loading(false)
        }
    }
}
