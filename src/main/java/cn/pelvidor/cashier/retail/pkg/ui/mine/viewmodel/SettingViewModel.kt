/*
 * Wraps two repository requests for the electronic receipt setting. Each runs inside scopeLife and
 * reports back through an optional callback. queryElectronicReceiptStatus parses the response's
 * data into an ElectronicReceiptBean. openElectronicReceipt sends the new open state and reports
 * success as a Boolean, with loading and toast feedback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel

import androidx.lifecycle.scopeLife

import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.repository.ElectronicReceiptBean
import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.repository.queryElectronicReceiptStatus
import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.repository.updateElectronicReceiptStatus
import cn.pelvidor.lib.base.BaseViewModel
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.errMsg

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {

    fun queryElectronicReceiptStatus(action: ((ElectronicReceiptBean) -> Unit)? = null) {
        scopeLife {
            runCatching {
                // repository request on the coroutine scope
                queryElectronicReceiptStatus().await()
            }.onSuccess {
                if (it.success == true) {
                    logD("queryElectronicReceiptStatus-data=${it.data}")
                    val beanJson = it.data
                    logD("BaseResponse3 data=$beanJson ")
                    // A parse failure is logged and becomes null, so the callback below still
                    // runs, with a default bean.
                    val bean = try {
                        val type = object : TypeToken<ElectronicReceiptBean>() {}.type
                        val bean = GsonUtils.fromJson<ElectronicReceiptBean>(beanJson, type)
                        bean
                    } catch (e: Exception) {
                        logD("BaseResponse3 catch e=$e ")
                        e.printStackTrace()
                        null
                    }
                    action?.invoke(bean ?: ElectronicReceiptBean())
                } else {
                    action?.invoke(ElectronicReceiptBean())
                }
            }.onFailure {
                // A thrown request also falls back to a default-constructed bean, so action always
                // gets a non-null bean, whatever the outcome.
                action?.invoke(ElectronicReceiptBean())
            }
        }
    }

    fun openElectronicReceipt(
        isOpen: Boolean,
        isFirst: Boolean = false,
        action: ((Boolean) -> Unit)? = null
    ) {
        scopeLife {
            runCatching { updateElectronicReceiptStatus(isOpen, isFirst).await() }
                .onSuccess {
                    if (it.success == true) {
                        action?.invoke(true)
                    } else {
                        action?.invoke(false)
                        // The server's message is shown first. The fixed fallback text appears
                        // only when message is null.
                        showToast(it.message ?: "服务异常")
                    }
                    hideLoading()
                }.onFailure {
                    action?.invoke(false)
                    hideLoading()
                    showToast(errMsg(it))
                }
        }.finally {
            launch {
                hideLoading()
                if (it != null) {
                    showToast(it.message ?: "系统异常")
                }
            }
        }
    }

}
