/*
 * A view model for the retail home screen that fetches the shared-pay pending count and broadcasts
 * it as an app event, resolves an order's detail from the local database or else the network, and
 * reconciles the logged-in cashier's shift log. Lookups run in scopeLife coroutines and report
 * back through an event or a callback. Shift binding is a suspend function whose reads and writes
 * share one Room transaction.
 */
package cn.pelvidor.cashier.retail.pkg.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import androidx.room.withTransaction
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftLogDao
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.OrderRepository
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.pendingPayCount
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.queryOrderDetailFromNet
import cn.pelvidor.cashier.retail.pkg.ui.shift.ShiftManager
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ShiftStatusEnum
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.currentTimestampStr
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.GsonHelper
import com.drake.channel.sendEvent

class RetailHomeViewModel : ViewModel() {
    val orderRepository = OrderRepository()
    /**
     * Opened on first access; shiftLogDao is derived from it, so the DAO also opens the database
     * lazily.
     */
    val db: AppDataBase by lazy { AppDataBase.getDatabase() }
    val shiftLogDao: XShiftLogDao by lazy { db.xShiftLogDao() }

    fun getSharePayCount() {
        scopeLife {
            runCatching {
                pendingPayCount().await()
            }.onSuccess {
                // The flag is nullable, so null counts as failure; failures and exceptions send no
                // event.
                if (it.success == true) {
                    sendEvent(AppEvent.SharePayCountEvent(false, it.data))
                }
            }
        }
    }

    fun getOrderDetail(orderNo: String?, callback: (orderDetailEntity: OrderDetailEntity?) -> Unit) {
        // A null order number answers null at once without starting a coroutine.
        val orderId = orderNo ?: let {
            callback.invoke(null)
            return
        }
        scopeLife {
            val orderEntity = orderRepository.queryOrderById(orderId)
            // An order stored locally is served from the database and the network is skipped.
            if (orderEntity) {
                val orderDetail = orderRepository.queryOrderDetail(orderId)
                callback.invoke(orderDetail)
                return@scopeLife
            }
            runCatching {
                queryOrderDetailFromNet(orderId).await()
            }.onSuccess {
                when (it.success == true) {
                    true -> {
                        // The payload is parsed from JSON into OrderDetailEntity.
                        val orderDetailEntity = GsonHelper.fromJson(it.data, OrderDetailEntity::class.java)
                        callback.invoke(orderDetailEntity)
                    }

                    // On an unsuccessful reply or an exception, only a log line is written and the
                    // callback is never invoked.
                    false -> {
                        logD("获取分享付订单失败${it.message}")
                    }
                }
            }.onFailure {
                logD("获取分享付订单失败${it.message}")
            }
        }
    }

    suspend fun bindShiftInfo() {
        //检测是否登录
        val loginEntity = InitCache.loginInfo ?: return
        // Without login info or a user id, the database is not touched.
        val cashierId = loginEntity.userId ?: return
        //开启事务
        db.withTransaction {
            //判断是否存在班次列表
            val shiftList = shiftLogDao.getShiftListByCashierId(cashierId)
            if (shiftList.isEmpty()) {
                //创建班次日志，写入数据库
                val shiftLog = ShiftManager.createShiftLog()
                shiftLogDao.insert(shiftLog)
                return@withTransaction
            }

            //判断是否存在上班中的班次
            val workingShift = shiftList.find {
                it.shiftStatus == ShiftStatusEnum.ON_DUTY.status
            }

            if (workingShift == null) {
                //创建班次日志，写入数据库
                val shiftLog = ShiftManager.createShiftLog()
                shiftLogDao.insert(shiftLog)
                return@withTransaction
            }

            //如果有上班中的班则更新修改时间
            workingShift.apply {
                // This change is written back only if checkAutoShift runs its callback.
                modifyDate = currentTimestampStr()
            }
            //设置缓存班次号
            InitCache.shiftNo = workingShift.shiftNo


            //判断是是否需要自动切换班次
            ShiftManager.checkAutoShift(workingShift,false) {
                //更新班次日志
                shiftLogDao.update(workingShift)
            }
        }
    }
}
