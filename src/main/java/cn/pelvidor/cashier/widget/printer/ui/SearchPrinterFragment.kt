/*
 * The fragment lists nearby Bluetooth printers and lets the user pick one. Picking opens the
 * printer's port, and a connect event for that same printer navigates to the Bluetooth or Ethernet
 * add screen. Discovery broadcasts go from printerDiscoveryReceiver to
 * PrinterManager.handleBluetoothBroadcast and come back through discoveryCallback, which sets the
 * view model's Bluetooth finished flag. checkBluetooth gates each scan, and the permission and
 * enable launchers call scanPrinters again with true or false. selectedPrinter and openPortCalled
 * are shared by the list click handler and the printer listener.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import cn.telveza.lcpos.template.pkg.R
import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentSearchPrinterBinding
import cn.telveza.lcpos.template.pkg.databinding.SettingLayoutSearchPrinterResultBinding
import cn.pelvidor.cashier.ui_new.printer.bluetooth.BluetoothPrinterAddFragment
import cn.pelvidor.cashier.widget.printer.api.bean.PrinterAddActivityParcel
import cn.pelvidor.cashier.widget.printer.ui.ethernet.EthernetPrinterAddFragment
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddActivityViewModel
import cn.pelvidor.cashier.widget.printer.viewmodel.SearchPrinterState
import cn.pelvidor.cashier.widget.printer.viewmodel.SearchPrinterViewModel
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.logStr
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loadEllipsis
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.stopAnimator
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.visible
import cn.pelvidor.lib.common.utils.ItemDecorationPowerful
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.log.SdkLog
import cn.pelvidor.lib.device.printer.IPrinterListener
import cn.pelvidor.lib.device.printer.bluetooth.BaseBTPrinter
import cn.pelvidor.lib.device.printer.ethernet.BaseEthernetPrinter

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchPrinterFragment :
    cn.pelvidor.lib.base.mvi.BaseMviFragment<SettingFragmentSearchPrinterBinding>() {
    val classTag: String = this::class.java.simpleName
    val parcel: PrinterAddActivityParcel by args()

    private val activityViewModel: PrinterAddActivityViewModel by activityViewModel()

    /**
     * Resolved lazily through requireContext, so the first read must happen while the fragment is
     * attached. The value is null when the system has no Bluetooth adapter, which checkBluetooth
     * reports with a toast.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        val bluetoothManager =
            requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    /**
     * Handles the answer to the system enable-Bluetooth request that checkBluetooth launches.
     * RESULT_OK retries with scanPrinters(true); any other code, including the user backing out,
     * shows a toast and calls scanPrinters(false).
     */
    private val requestEnableBluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                scanPrinters(true)
            } else {
                toastBlack(string(cn.pelvidor.lib.common.R.string.common_lan_ya_wei_kai_qi))
                scanPrinters(false)
            }
        }
    private val adaptedPrinterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            refreshPrinterSearch()
        }

    // BroadcastReceiver for printer discovery
    private val printerDiscoveryReceiver = object : BroadcastReceiver() {
        // A null intent is ignored. Every intent that reaches here matches the filter built in
        // onStart and is passed on unchanged together with discoveryCallback.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                SdkLog.d(classTag, "Received broadcast: ${it.action}")
                cn.pelvidor.lib.device.printer.PrinterManager.handleBluetoothBroadcast(
                    it,
                    discoveryCallback
                )
            }
        }
    }

    // Discovery callback implementation
    private val discoveryCallback =
        object : cn.pelvidor.lib.device.printer.PrinterManager.DiscoveryCallback {
            // Clears the Bluetooth finished flag, then runs SearchPrinterPrinterFound for each
            // bonded device before any discovered ones arrive. The second loop only logs bonded
            // devices whose address equals the deviceIp of a PrintDevice loaded in loadData.
            override fun onDiscoveryStarted() {
                viewModel.setBluetoothFinished(false)
                logI(classTag, "bluetooth Discovery started")
                // bondedDevices may be null, and then both loops are skipped. The set is read once
                // here, before the coroutine starts.
                val pairedDevices: Set<BluetoothDevice>? = bluetoothAdapter?.bondedDevices
                lifecycleScope.launch {
                    val bluetoothJob = async {
                        pairedDevices?.forEach { device ->
                            logI(classTag, "binded device: ${device.address}")
                            bluetoothAdapter ?: return@forEach
                            SearchPrinterPrinterFound(this@SearchPrinterFragment, device)()
                        }
                        pairedDevices?.forEach {
                            bindDevices?.find { print ->
                                print.deviceIp == it.address
                            }?.let { printDevice ->
                                logI(
                                    classTag,
                                    "bindPrint: ${printDevice.deviceName} ${printDevice.deviceIp}"
                                )
                            }
                        }
                    }
                    bluetoothJob.await()
                }
            }

            override fun onPrinterFound(printer: BluetoothDevice) {
                logI(classTag, "bluetooth onPrinterFound")
                // Runs inside lifecycleScope on the main dispatcher, so the UI work is dropped
                // once the fragment's lifecycle is destroyed. The adapter check stops the work
                // when the device has no Bluetooth.
                lifecycleScope.launch(Dispatchers.Main) {
                    bluetoothAdapter ?: return@launch
                    SearchPrinterPrinterFound(this@SearchPrinterFragment, printer)()
                }
            }

            override fun onDiscoveryFinished(printers: List<BluetoothDevice>) {
                logI(classTag, "bluetooth onDiscoveryFinished")
                // The printers list passed in is not used; results have already been delivered one
                // at a time through onPrinterFound.
                viewModel.setBluetoothFinished(true)
            }
        }

    var bindDevices: List<PrintDevice> = emptyList()

    private var _resultBinding: SettingLayoutSearchPrinterResultBinding? = null

    /**
     * Throws if read before initView sets _resultBinding, so every caller must run after initView.
     */
    internal val resultBinding get() = _resultBinding!!

    internal var loadingJob: Job? = null

    internal val viewModel: SearchPrinterViewModel by fragmentViewModel()
    internal var selectedPrinter: IPrinter? = null
    internal var openPortCalled = false
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so navigation and toasts only
     * happen while the view exists.
     */
    val listener = object : IPrinterListener {
        override fun onPrinterConnected(printer: IPrinter) {
            logD(classTag, "onPrinterConnected() called with: printer = $printer")
            // The identity check means only events for the exact instance taken from the list are
            // acted on. A different object for the same device is ignored.
            if (selectedPrinter !== printer) return
            when (printer) {
                is BaseBTPrinter -> {
                    findNavController().navigate(
                        R.id.action_searchprinterfragment_to_bluetoothprinteraddfragment,
                        Bundle().addArgs(
                            BluetoothPrinterAddFragment.BluetoothPrinterAddFragmentParcel(
                                printer.bluetoothName,
                                printer.deviceID
                            )
                        )
                    )
                }
                is BaseEthernetPrinter -> {
                    // Only the IP from ipPort is passed on; the parcel's second field is null.
                    findNavController().navigate(
                        R.id.action_searchprinterfragment_to_ethernetprinteraddfragment,
                        Bundle().addArgs(
                            EthernetPrinterAddFragment.EthernetPrinterAddFragmentParcel(
                                printer.ipPort.ip, null
                            )
                        )
                    )
                }
            }
        }

        // A disconnect before any port was opened, for example right after initView resets
        // openPortCalled, is ignored without a toast.
        override fun onPrinterDisconnect(printer: IPrinter) {
            logD(classTag, "onPrinterDisconnect() called with: printer = $printer")
            // 确保当前选中的打印机已断开
            if (selectedPrinter !== printer) return

            // 根据之前是否打开过端口来判断连接状态
            if (openPortCalled) {
                // 如果之前调用过openPort()但现在断开了，说明连接失败
                toastBlack(string(cn.pelvidor.lib.common.R.string.common_printer_linked_failed))

                // 重置蓝牙状态
                viewModel.setBluetoothLinkState()
                viewModel.refreshBluetoothLinkState()
            }
        }
    }

    override fun handleArgs(savedInstanceState: Bundle?) {
        super.handleArgs(savedInstanceState)
        logD(
            classTag,
            "intent.extras:${requireActivity().intent.extras.logStr()},arguments:${arguments.logStr()}"
        )
        // The parcel comes from the fragment arguments and is stored in the activity-scoped view
        // model, so other fragments in the same activity can read it.
        activityViewModel.setActivityParcel(parcel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cn.pelvidor.lib.device.printer.PrinterManager.registerPrinterStateListener(listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cn.pelvidor.lib.device.printer.PrinterManager.unregisterPrinterStateListener(listener)
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        logI(
            classTag,
            "initView() called with: savedInstanceState = $savedInstanceState, view = $view"
        )

        // 重置printer port状态
        openPortCalled = false

        // The result views are bound from the same root view as the main binding, so both bindings
        // refer to one layout tree.
        _resultBinding = SettingLayoutSearchPrinterResultBinding.bind(binding.root)

        with(resultBinding) {
            tvCardTitle.loadEllipsis("搜索附近打印机中")
            rvPrinter2.addItemDecoration(
                ItemDecorationPowerful(
                    1,
                    ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_dde3f0),
                    1
                )
            )
            // rvPrinter2 starts with an empty mutable list so that found printers can be added
            // later. Each row shows only the printer's deviceID.
            rvPrinter2.linear().setup {
                addType<IPrinter>(R.layout.item_searched_printers)
                onBind {
                    findView<TextView>(R.id.tv_name).text = getModel<IPrinter>().deviceID
                }
                // Clicking a searched printer selects it and opens its port
                onClick(R.id.cl) {
                    // The model is stored and openPortCalled is set before openPort runs. This way
                    // the listener's identity check matches, and a disconnect during opening is
                    // reported as a failed connection.
                    selectedPrinter = getModel<IPrinter>()
                    openPortCalled = true
                    // openPort runs in a lifecycleScope coroutine, so the click handler returns at
                    // once. requireContext is evaluated when the coroutine runs.
                    selectedPrinter?.let { p -> lifecycleScope.launch { p.openPort(requireContext()) } }
                }
            }.models = mutableListOf<IPrinter>()
            rvPrinter2.adapter?.apply {
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    // Any insert switches from the start group to the result group. The title
                    // count is the adapter's full modelCount, not itemCount. For example, a third
                    // printer added to two existing ones gives 3.
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        super.onItemRangeInserted(positionStart, itemCount)
                        logI("isVisible onItemRangeInserted called")
                        resultBinding.groupStart2.gone()
                        resultBinding.groupResult.visible()
                        showFoundPrinterNumber(resultBinding.rvPrinter2.bindingAdapter.modelCount)

                    }

                    // Fires after notifyDataSetChanged. When refreshPrinterSearch clears the list,
                    // modelCount is 0, so the start group is shown and the result group is hidden
                    // again.
                    override fun onChanged() {
                        super.onChanged()
                        logI("isVisible onChanged() called")
                        val modelCount = resultBinding.rvPrinter2.bindingAdapter.modelCount
                        if (modelCount > 0) {
                            resultBinding.groupStart2.gone()
                            resultBinding.groupResult.visible()
                            showFoundPrinterNumber(modelCount)
                        } else {
                            resultBinding.groupStart2.visible()
                            resultBinding.groupResult.gone()
                        }

                    }

                    // stopAnimator runs before the title text is replaced. The title is formatted
                    // from common_sou_suo_dao_tai with two arguments: the common_s_tai string,
                    // which holds the count, and common_printer. The result then goes through
                    // buildSpanned.
                    private fun showFoundPrinterNumber(modelCount: Int) {
                        stopAnimator()
                        resultBinding.tvCardTitle.text = string(
                            cn.pelvidor.lib.common.R.string.common_sou_suo_dao_tai, string(
                                cn.pelvidor.lib.common.R.string.common_s_tai, modelCount.toString()
                            ), string(cn.pelvidor.lib.common.R.string.common_printer)
                        ).buildSpanned()
                        tvSearching.show()
                        tvSearching.loadEllipsis("搜索中")
                    }
                })
            }
            llRefresh.alphaWhenPress()
            // Clicking refresh clears the searched list and restarts the scan with permission
            // assumed, through refreshPrinterSearch.
            llRefresh.setOnClickListenerFilterFast {
                refreshPrinterSearch()
            }
            // These three rows are fixed; each opens the add flow of its connection type.
            val printDevices = mutableListOf<PrintDevice>()
            // The list order here is the row order shown, and each row carries only its
            // connectionType code.
            printDevices.add(
                PrintDevice(
                    connectionType = "4",
                )
            )
            printDevices.add(
                PrintDevice(
                    connectionType = "2",
                )
            )
            printDevices.add(
                PrintDevice(
                    connectionType = "3",
                )
            )


            // Each fixed row is bound by OnBindPrinterItem, which receives this fragment.
            rvPrinter.linear().setup {
                addType<PrintDevice>(R.layout.setting_adapter_search_printer)
                onBind(OnBindPrinterItem(this@SearchPrinterFragment))
            }.models = printDevices

            // Shown at startup because rvPrinter2 has no models yet. The adapter observer takes
            // over visibility once the list changes.
            groupStart2.visible()
        }
    }

    private fun manualAdd() {
        findNavController().navigate(R.id.action_searchprinterfragment_to_chooseprintertypefragment)
    }

    /**
     * Replacing the models and notifying triggers the observer's onChanged with 0 items, which
     * brings back the start group. Both finished flags are reset before scanning again.
     */
    private fun refreshPrinterSearch() {
        resultBinding.rvPrinter2.bindingAdapter.let {
            it.models = mutableListOf<IPrinter>()
            it.notifyDataSetChanged()
        }
        viewModel.setEthernetFinished(false)
        viewModel.setBluetoothFinished(false)
        scanPrinters(true)
    }

    override fun initListener() {
        super.initListener()
        logI(classTag, "initListener() called")

        // tvNotFind uses uikit_ff7200 only when ifChangeColor is true and no printer has been
        // found. In every other case it uses uikit_black_999999.
        viewModel.changeTextColor()
        viewModel.onEach(SearchPrinterState::ifChangeColor) {
            if (it) {
                if (resultBinding.rvPrinter2.bindingAdapter.modelCount == 0) {
                    resultBinding.tvNotFind.setTextColor(
                        ColorUtils.getColor(
                            cn.pelvidor.lib.uikit.R.color.uikit_ff7200
                        )
                    )
                } else {
                    resultBinding.tvNotFind.setTextColor(
                        ColorUtils.getColor(
                            cn.pelvidor.lib.uikit.R.color.uikit_black_999999
                        )
                    )
                }
            } else {
                resultBinding.tvNotFind.setTextColor(
                    ColorUtils.getColor(
                        cn.pelvidor.lib.uikit.R.color.uikit_black_999999
                    )
                )
            }
            logD("--------", "$it")
        }
        // Once the searchFinished state becomes true, recoverTextColor is called on the view
        // model.
        viewModel.onEach(SearchPrinterState::searchFinished) {
            if (it) viewModel.recoverTextColor()
        }

    }

    /**
     * Stored PrintDevice rows are loaded into bindDevices before the first scan starts, so
     * onDiscoveryStarted can compare bonded addresses against them.
     */
    override fun loadData() {
        super.loadData()
        logI(classTag, "loadData() called")
        lifecycleScope.launch {
            val printDeviceDao = cn.pelvidor.cashier.db.DeviceDataBase.database
                .printDeviceDao()
            bindDevices = printDeviceDao.loadAll()

            scanPrinters(true)
        }
    }

    /**
     * Both jobs start together and awaitAll waits for both. The Ethernet job only marks Ethernet
     * as finished, on the IO dispatcher.
     */
    internal fun searchPrinter(isPermissionGranted: Boolean) {
        lifecycleScope.launch {
            val ethernetJob = async {
                withContext(Dispatchers.IO) {
                    viewModel.setEthernetFinished(true)
                }
            }
            val bluetoothJob = async {
                // Without granted permissions, do not ask again
                if (!isPermissionGranted) {
                    viewModel.setBluetoothFinished(true)
                    return@async
                }
                // If checkBluetooth launched a permission or enable request, the scan is resumed
                // later by that launcher's callback, not here.
                if (checkBluetooth()) {
                    executeBluetoothScan()
                }
            }
            awaitAll(ethernetJob, bluetoothJob)

        }
    }

    /**
     * The checks run in order: adapter present, permissions granted, adapter enabled. The method
     * returns true only when all three pass. Only a missing adapter sets the finished flag here;
     * the other two failures wait for a launcher result.
     */
    internal fun checkBluetooth(): Boolean {
        // 检查设备是否支持蓝牙
        if (bluetoothAdapter == null) {
            toastBlack(string(cn.pelvidor.lib.common.R.string.common_gai_she_bei_bu_zhi))
            viewModel.setBluetoothFinished(true)
            return false
        }

        // 检查必要权限
        val permissions = cn.pelvidor.lib.device.printer.PrinterManager.getRequiredBluetoothPermissions()
        // Only permissions not yet granted are requested. For example, if two are required and one
        // is granted, the launcher receives just the other one.
        val missingPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        
        if (missingPermissions.isNotEmpty()) {
            requestPermissionLauncher.launch(missingPermissions.toTypedArray())
            return false
        }

        // 检查蓝牙是否开启
        val adapter = bluetoothAdapter
        if (adapter?.isEnabled == false) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            requestEnableBluetoothLauncher.launch(enableBtIntent)
            return false
        }

        return true
    }

    internal fun executeBluetoothScan() {
        // A false return means discovery did not start. A toast is shown and the Bluetooth
        // finished flag is set here.
        val started = cn.pelvidor.lib.device.printer.PrinterManager.startDiscovery(requireContext(), bluetoothAdapter)
        // PrinterManager.startDiscovery returns whether discovery started. The finished flag is
        // set here only when it did not start.
        if (!started) {
            toastBlack(string(cn.pelvidor.lib.common.R.string.common_kai_shi_sao_m_shi_bai))
            viewModel.setBluetoothFinished(true)
        }
    }

    /**
     * The launcher is created as a property initializer, so it is registered when the fragment is
     * constructed, before it is started. If the result map is empty, it counts as all granted,
     * because all() on an empty collection is true.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions.values.all { it }
            if (allGranted) {
                scanPrinters(true)
            } else {
                toastBlack(string(cn.pelvidor.lib.common.R.string.common_bi_xu_shou_quan_suo_you))
                scanPrinters(false)
            }
        }

    /**
     * The receiver is active only between onStart and onStop. The three actions cover a found
     * device, discovery start and discovery end, which are the events handleBluetoothBroadcast
     * reports to discoveryCallback.
     */
    override fun onStart() {
        super.onStart()
        
        // Register broadcast receiver for printer discovery
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        requireContext().registerReceiver(printerDiscoveryReceiver, filter)
    }

    /**
     * Along with unregistering the receiver, discovery is cancelled, so a scan does not keep
     * running while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        
        // Unregister broadcast receiver
        requireContext().unregisterReceiver(printerDiscoveryReceiver)
        
        // 停止蓝牙扫描
        cn.pelvidor.lib.device.printer.PrinterManager.cancelDiscovery(requireContext(), bluetoothAdapter)
    }

}
