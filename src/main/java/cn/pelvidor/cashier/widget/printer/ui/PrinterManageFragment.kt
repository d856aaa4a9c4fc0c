/*
 * Shows the shop's printers and lets each one be set up, unbound or test-printed.
 * queryPrintDevices merges printers stored in the device database (connection types "2" and "4")
 * with printers from the printDeviceList request (types "3" and "5"). It then shows either the
 * list or the empty view. A Refresh event, an IPrintDeviceUpdateEvent with a deviceId, or an
 * IPrintDeviceCountEvent each lead to a new query. Row clicks go to handler objects built around
 * this fragment, which call back into printTest, queryPrinterTest and receiptPrinterTest.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.telveza.lcpos.template.pkg.R
import cn.telveza.lcpos.template.pkg.databinding.FragmentPrinterManageBinding
import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.widget.printer.api.bean.PrinterAddActivityParcel
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceItem
import cn.pelvidor.cashier.widget.printer.api.repo.printDeviceList
import cn.pelvidor.cashier.widget.printer.event.IPrintDeviceCountEvent
import cn.pelvidor.cashier.widget.printer.event.IPrintDeviceUpdateEvent
import cn.pelvidor.cashier.widget.printer.mapper.PrinterMapper
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddViewModel
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.device.printer.PrinterManager
import com.airbnb.mvrx.fragmentViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeNetLife
import cn.pelvidor.lib.device.IPrinter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrinterManageFragment : BaseMviFragment<FragmentPrinterManageBinding>() {
    companion object {
        var deviceId = ""
    }

    val viewModel: PrinterAddViewModel by fragmentViewModel()                 //控制打印机列表的刷新状态


    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        //监听刷新事件
        receiveEvent<Refresh> {
            // The event's flag is only copied into view-model state; the onEach observer in
            // viewCreated runs the query.
            viewModel.setRefreshStatus(it.ifRefresh)
        }
    }

    override fun viewCreated() {
        super.viewCreated()
        //初始化适配器
        setListUiAndClick()

        binding.llAddPrinters.setOnClickListener {
            addPrinter()
        }


        //监听是否需要更新打印机列表
        viewModel.onEach(PrinterAddState::ifRefresh) {
            queryPrintDevices()
            // Resetting the flag lets a later Refresh event carrying true change the state again.
            viewModel.setRefreshStatus(false)
        }

        //打印机信息更新后重新加载列表
        receiveEvent<IPrintDeviceUpdateEvent> {
            // Updates without a deviceId leave the list as it is.
            if (it.deviceId != null) {
                loadData()
            }
        }

        //打印机数量变化后重新加载列表
        receiveEvent<IPrintDeviceCountEvent> {
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 监听打印机状态
         */
        lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // stops, so unbind results are handled only while the fragment is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUnbindResult(this@PrinterManageFragment)
            }
        }
    }

    private val printerItemBinder = PrinterItemBinder
    /**
     * Each factory builds a new handler holding this fragment, so row code can reach the internal
     * test methods.
     */
    private fun setClickListener() = PrinterItemClickHandler(this)
    private fun unbindClickListener() = PrinterManageUnbindClick(this)
    private fun testPrintClickListener() = PrinterManageLaunchClick(this)
    private fun queryPrintDevicesErrorHandler() = QueryPrintDevicesError
    private fun queryPrinterTestErrorHandler() = QueryPrinterTestError
    /**
     * As CoroutineScope extensions, these jobs run inside whichever scope launches them:
     * lifecycleScope or scopeNetLife.
     */
    private suspend fun CoroutineScope.printTestJob(printer: IPrinter, data: ByteArray) =
        sendPrintTest(printer, data, this@PrinterManageFragment)
    private suspend fun CoroutineScope.queryPrinterTestJob(deviceId: String) =
        runQueryPrinterTest(deviceId, this@PrinterManageFragment)
    private suspend fun CoroutineScope.receiptPrinterTestJob(deviceId: String) =
        runReceiptPrinterTest(deviceId, this@PrinterManageFragment)

    /**
     * 打印机列表
     */
    private var printerList = mutableListOf<PrintDeviceItem>()


    /**
     * 初始化rv
     */
    private fun setListUiAndClick() {
        // One row type is registered, and click handlers are chosen by the clicked view's id
        // within a row.
        binding.rvAdaptedPrinters.linear().setup {
            addType<PrintDeviceItem>(R.layout.item_adapted_printers)
            onBind(printerItemBinder)
            onClick(R.id.tv_set, setClickListener())
            onClick(R.id.tv_unbind, unbindClickListener())
            onClick(R.id.tv_test_print, testPrintClickListener())
        }
        binding.rvAdaptedPrinters.adapter?.notifyDataSetChanged()
    }



    /**
     * 添加打印机
     */
    private fun addPrinter() {
        // Models are null before the first load, so each count falls back to "0" and the names to
        // an empty list.
        val list = binding.rvAdaptedPrinters.bindingAdapter.models?.filterIsInstance<PrintDeviceItem>()
        PrinterAddActivity.start(
            requireContext(),
            PrinterAddActivityParcel(
                list?.count { it.deviceSubType == "1" }?.toString() ?: "0",
                list?.count { it.connectionType == "2" }?.toString() ?: "0",
                list?.count { it.connectionType == "3" || it.connectionType == "5" }?.toString() ?: "0",
                list?.count { it.connectionType == "4" }?.toString() ?: "0",
                list?.mapNotNull { it.deviceName } ?: emptyList()
            )
        )
    }

    /**
     * 刷新列表以更新打印机连接状态
     */
    private fun checkPrinterStatus() {
        // Rebinds every row so that each one shows its printer's current connection state.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.rvAdaptedPrinters.bindingAdapter.notifyDataSetChanged()
        }
    }


    override fun loadData() {
        super.loadData()
        queryPrintDevices()
    }

    /**
     * 查询打印机列表
     */
    private fun queryPrintDevices() {
        scopeNetLife {
            // 获取数据库和网络的打印机列表
            val printerDevicesFromDB = DeviceDataBase.database.printDeviceDao().loadAll()
            val snPrinters = printDeviceList().await()
            // 过滤并转换数据库中的打印机
            val filteredPrinterDevicesFromDB = printerDevicesFromDB.filter {
                it.connectionType == "2" || it.connectionType == "4"
            }.map { PrinterMapper.printDevice2PrintDeviceItem(it) }.run { toMutableList() }  // 从集合拷贝为可变集合
            // 请求成功时，将接口返回的打印机加入到列表最后
            if (snPrinters.success == true) {
                val newPrinters = snPrinters.deviceList().filter {
                    it.connectionType == "3" || it.connectionType == "5"
                }
                filteredPrinterDevicesFromDB.addAll(newPrinters)
            }
            // 更新rv
            printerList = filteredPrinterDevicesFromDB
            binding.rvAdaptedPrinters.models = printerList

            checkPrinterStatus()
            binding.rvAdaptedPrinters.bindingAdapter.clearFooter()
            // An empty result hides the list and shows llEmpty, and a non-empty one does the
            // opposite.
            binding.rvAdaptedPrinters.visibility = if (printerList.isEmpty()) View.GONE else View.VISIBLE
            binding.llEmpty.visibility = if (printerList.isEmpty()) View.VISIBLE else View.GONE
            binding.rvAdaptedPrinters.bindingAdapter.notifyDataSetChanged()
        }.catch(queryPrintDevicesErrorHandler()).finally {
            // Runs after success or error, so the loading indicator is always dismissed.
            loading(false)
        }
    }

    /**
     * 测试打印机
     * @param printDevice 打印机设备
     * @param printData 打印数据
     */
    internal fun printTest(printDevice: PrintDevice, printData: ByteArray) {
        // Only printers present in PrinterManager's connected map under this connectId can print.
        val printer = PrinterManager.connectedPrinters[printDevice.connectId]
        if (printer == null) {
            // With no connected printer, a toast is shown and no print job is started.
            toastBlack(string(cn.pelvidor.lib.common.R.string.common_print_not_connect))
            return
        }
        lifecycleScope.launch {
            printTestJob(printer, printData)
        }
    }

    /**
     * 查询打印机测试
     */
    internal fun queryPrinterTest(deviceId: String) {
        // Errors go to QueryPrinterTestError, and no loading state is changed here.
        scopeNetLife {
            queryPrinterTestJob(deviceId)
        }.catch(queryPrinterTestErrorHandler())
    }

    /**
     * 收银打印机测试
     */
    internal fun receiptPrinterTest(deviceId: String) {
        // Runs in lifecycleScope, so the test is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            receiptPrinterTestJob(deviceId)
        }
    }
}
