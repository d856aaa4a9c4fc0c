/*
 * Runs a screen that searches for Bluetooth printers and lists them. loadData reads the saved
 * print devices and then starts a search. Each search passes through checkBluetooth, which checks
 * that the adapter exists, that permissions are granted and that Bluetooth is on. When a check
 * fails, the matching launcher calls searchPrinter again with its outcome. Discovery broadcasts
 * received between onStart and onStop go to PrinterManager, which reports through
 * discoveryCallback, and the list is filled from those reports. An adapter observer and the view
 * model's searchFinished flag switch the start layout, result group and refresh button.
 */
package cn.pelvidor.cashier.widget.printer.ui.bluetooth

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cn.telveza.lcpos.template.pkg.R
import cn.telveza.lcpos.template.pkg.databinding.ItemSearchedPrintersBinding
import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentBluetoothPrinterSearchBinding
import cn.telveza.lcpos.template.pkg.databinding.SettingLayoutSearchBluetoothPrinterResultBinding
import cn.telveza.lcpos.template.pkg.databinding.SettingLayoutSearchBluetoothPrinterStartBinding
import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.ui_new.printer.bluetooth.BluetoothPrinterAddFragment
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.R as common_R
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loadEllipsis
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.visible
import cn.pelvidor.lib.common.utils.ItemDecorationPowerful
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.log.SdkLog
import cn.pelvidor.lib.device.printer.IPrinterListener
import cn.pelvidor.lib.device.printer.PrinterManager
import cn.pelvidor.lib.device.printer.bluetooth.BaseBTPrinter
import cn.pelvidor.lib.uikit.R as uikitR
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BluetoothPrinterSearchFragment : BaseMviFragment<SettingFragmentBluetoothPrinterSearchBinding>() {

    val classTag: String = this::class.java.simpleName

    /**
     * Mavericks view model scoped to this fragment; its searchFinished flag is the single switch
     * that initListener turns into refresh-button and empty-tip visibility.
     */
    val viewModel: SearchBluetoothPrinterViewModel by fragmentViewModel()

    var bindDevices: List<PrintDevice> = emptyList()

    /**
     * Resolved on first use, so it needs an attached context; it is null on hardware without
     * Bluetooth, which is why checkBluetooth tests it before anything else.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
            .adapter
    }

    /**
     * Only the permissions checkBluetooth found missing are requested. Every value in the result
     * map must be true to call searchPrinter(true), which runs the full check again. Any denial
     * calls searchPrinter(false), which marks the search finished so the refresh button comes
     * back.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions: Map<String, Boolean> ->
            if (permissions.values.all { it }) {
                searchPrinter(true)
            } else {
                toastBlack(string(common_R.string.common_must_auth_bluetooth_and_location))
                searchPrinter(false)
            }
        }

    /**
     * Handles the system prompt to enable Bluetooth; RESULT_OK re-enters the check chain, and any
     * other code ends the search as finished.
     */
    private val requestEnableBluetoothLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            // User pressed "Turn ON Bluetooth" → start scanning
            if (result.resultCode == Activity.RESULT_OK) {
                searchPrinter(true)
            } else {
                toastBlack(string(common_R.string.common_bluetooth_not_open_cannot_scan))
                searchPrinter(false)
            }
        }

    private val adaptedPrinterLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            result.resultCode
            refreshPrinterSearch()
        }

    /**
     * Both nullable bindings are set in initView, and the non-null getters below throw if they are
     * read before then.
     */
    private var _resultBinding: SettingLayoutSearchBluetoothPrinterResultBinding? = null
    private var _startBinding: SettingLayoutSearchBluetoothPrinterStartBinding? = null

    private val startBinding: SettingLayoutSearchBluetoothPrinterStartBinding
        get() = _startBinding!!

    internal val resultBinding: SettingLayoutSearchBluetoothPrinterResultBinding
        get() = _resultBinding!!

    /**
     * The flag comes from the launcher callbacks or from the refresh paths, which pass true. The
     * coroutine is tied to the fragment lifecycle, so no search starts after the fragment is
     * destroyed.
     */
    private fun searchPrinter(
        isPermissionGranted: Boolean,
    ) {
        lifecycleScope.launch {
            logI(classTag, "searchPrinter() called with: isPermissionGranted = $isPermissionGranted")
            // Without the required permissions there is nothing to scan, so the search ends here
            if (!isPermissionGranted) {
                viewModel.setBluetoothFinished(true)
                return@launch
            }
            // A false result means either no adapter or a prompt was just launched; in the prompt
            // case the launcher callback calls searchPrinter again.
            if (!checkBluetooth()) {
                return@launch
            }
            executeBluetoothScan()
        }
    }

    internal var loadingJob: Job? = null

    /**
     * Returns true only when an adapter exists, every permission from
     * getRequiredBluetoothPermissions is granted and the adapter is enabled. Each failing check
     * returns right after its toast or prompt, so one call opens at most one system dialog.
     */
    fun checkBluetooth(): Boolean {
        if (bluetoothAdapter == null) {
            toastBlack(string(common_R.string.common_current_not_support_bluetooth))
            return false
        }
        val missingBluetoothPermissions = PrinterManager.getRequiredBluetoothPermissions()
            .filter { ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED }
        if (missingBluetoothPermissions.isNotEmpty()) {
            requestPermissionLauncher.launch(missingBluetoothPermissions.toTypedArray())
            return false
        }
        if (bluetoothAdapter?.isEnabled == false) {
            val enableBlueToothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            requestEnableBluetoothLauncher.launch(enableBlueToothIntent)
            return false
        }
        return true
    }

    /**
     * When startDiscovery returns false, the search is marked finished so the user can retry; on
     * success, onDiscoveryStarted clears the flag instead.
     */
    internal fun executeBluetoothScan() {
        if (!PrinterManager.startDiscovery(requireContext(), bluetoothAdapter)) {
            toastBlack(string(common_R.string.common_start_scan_fail_plz_try))
            viewModel.setBluetoothFinished(true)
        }
    }

    /**
     * Logs each non-null broadcast and hands it to PrinterManager, which translates it into
     * discoveryCallback calls.
     */
    private val printerDiscoveryReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            intent?.let {
                SdkLog.d(classTag, "Received broadcast: ${it.action}")
                PrinterManager.handleBluetoothBroadcast(it, discoveryCallback)
            }
        }
    }

    private val discoveryCallback = object : PrinterManager.DiscoveryCallback {
        // Clearing the finished flag here hides the refresh button while scanning runs.
        override fun onDiscoveryStarted() {
            viewModel.setBluetoothFinished(false)
            logI(classTag, "bluetooth Discovery started")
            // Already-bonded (paired) devices are offered together with the scan results
            val bondedDevices = bluetoothAdapter?.bondedDevices
            var isFirstTime = true
            lifecycleScope.launch {
                if (isFirstTime && !bondedDevices.isNullOrEmpty()) {
                    isFirstTime = false
                    bondedDevices.forEach { addFoundPrinter(it) }
                }
            }
        }

        override fun onPrinterFound(printer: BluetoothDevice) {
            logI(classTag, "bluetooth onPrinterFound")
            // List updates are posted to the main dispatcher because the adapter and its observer
            // touch views.
            lifecycleScope.launch(Dispatchers.Main) {
                addFoundPrinter(printer)
            }
        }

        // The list was already built one device at a time, so only the finished flag is updated.
        override fun onDiscoveryFinished(printers: List<BluetoothDevice>) {
            logI(classTag, "bluetooth onDiscoveryFinished")
            viewModel.setBluetoothFinished(true)
        }
    }

    /**
     * Compared with equals in the listener, so connection events for any other printer are
     * ignored.
     */
    internal var selectedPrinter: IPrinter? = null
    val listener = object : IPrinterListener {
        override fun onPrinterConnected(printer: IPrinter) {
            logD(classTag, "onPrinterConnected() called with: printer = $printer")
            // Only a BaseBTPrinter supplies the Bluetooth name and device ID that the add screen's
            // parcel carries.
            if (printer is BaseBTPrinter) {
                if (selectedPrinter == printer) {
                    findNavController().navigate(
                        R.id.action_bluetoothprintersearchfragment_to_bluetoothprinteraddfragment,
                        Bundle()
                            .addArgs(
                                BluetoothPrinterAddFragment.BluetoothPrinterAddFragmentParcel(
                                    printer.bluetoothName,
                                    printer.deviceID,
                                )
                            )
                    )
                }
            }
        }

        override fun onPrinterDisconnect(printer: IPrinter) {
            logD(classTag, "onPrinterDisconnect() called with: printer = $printer")
            // A disconnect of the selected printer is reported as a failed connection and the link
            // state in the view model is refreshed.
            if (selectedPrinter == printer) {
                toastBlack(string(common_R.string.common_bluetooth_printer_connect_fail))
                viewModel.setBluetoothFailed()
                viewModel.refreshBluetoothLinkState()
            }
        }

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and removed in onDestroyView, so navigation and toasts from the listener
        // only happen while the view exists.
        PrinterManager.registerPrinterStateListener(listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PrinterManager.unregisterPrinterStateListener(listener)
    }

    override fun initView(
        savedInstanceState: Bundle?,
        view: View,
    ) {
        super.initView(savedInstanceState, view)
        logI(classTag, "initView() called with: savedInstanceState = $savedInstanceState, view = $view")
        // Both sub-layout bindings wrap the same root view, so their views must be part of the
        // fragment's layout.
        _startBinding = SettingLayoutSearchBluetoothPrinterStartBinding.bind(binding.root)
        _resultBinding = SettingLayoutSearchBluetoothPrinterResultBinding.bind(binding.root)
        resultBinding.rvPrinter.addItemDecoration(
            ItemDecorationPowerful(
                1,
                ColorUtils.getColor(uikitR.color.uikit_dde3f0),
                1,
            )
        )
        // The list holds IPrinter models and starts from an empty list, so models is never null
        // when the first printer is inserted.
        resultBinding.rvPrinter.linear().setup {
            addType<IPrinter>(R.layout.item_searched_printers)
            onBind(bindSearchedPrinter)
            onClick(R.id.cl, PrinterClickHandler(this@BluetoothPrinterSearchFragment))
        }.setModels(arrayListOf())

        // onItemRangeInserted covers printers added one at a time; onChanged covers full resets
        // from refresh, where an empty list brings back the start layout.
        resultBinding.rvPrinter.adapter?.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(
                    positionStart: Int,
                    itemCount: Int,
                ) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    startBinding.tvSearchNeighboring.gone()
                    startBinding.rtvBgText.gone()
                    resultBinding.groupResult.visible()
                    resultBinding.tvSearching.loadEllipsis("搜索中")
                    // The count is read after the insert, so the third printer found shows 3.
                    showFoundPrinterNumber(resultBinding.rvPrinter.bindingAdapter.modelCount)
                }

                override fun onChanged() {
                    super.onChanged()
                    logI(classTag, "onChanged() called")
                    resultBinding.rvPrinter.bindingAdapter.run {
                        if (modelCount > 0) {
                            startBinding.tvSearchNeighboring.gone()
                            startBinding.rtvBgText.gone()
                            resultBinding.groupResult.visible()
                            resultBinding.tvSearching.loadEllipsis("搜索中")
                            showFoundPrinterNumber(modelCount)
                        } else {
                            startBinding.tvSearchNeighboring.visible()
                            startBinding.tvSearchNeighboring.loadEllipsis("搜索附近蓝牙打印机中")
                            startBinding.rtvBgText.visible()
                            resultBinding.groupResult.gone()
                        }
                    }
                }

                private fun showFoundPrinterNumber(modelCount: Int) {
                    // The count string is formatted first and then placed with the printer label
                    // into the full sentence before spanning.
                    resultBinding.tvPrinterCount.text =
                        string(
                            common_R.string.common_sou_suo_dao_tai,
                            string(common_R.string.common_s_tai, modelCount.toString()),
                            string(common_R.string.common_bluetooth_printer),
                        ).buildSpanned()
                }
            },
        )
        // Refresh empties the list, which goes through onChanged and shows the start layout. It
        // then clears the finished flag to hide the button and searches with true, so
        // checkBluetooth still re-verifies everything.
        binding.llRefresh.run {
            alphaWhenPress()
            setOnClickListenerFilterFast {
                    resultBinding.rvPrinter.bindingAdapter.run {
                        models = arrayListOf()
                        notifyDataSetChanged()
                    }
                    viewModel.setBluetoothFinished(false)
                    searchPrinter(true)
            }
        }
        // Initial state: the start layout stays visible until the first printer is inserted.
        startBinding.tvSearchNeighboring.visible()
        startBinding.tvSearchNeighboring.loadEllipsis("搜索附近蓝牙打印机中")
        startBinding.rtvBgText.visible()
    }

    override fun initListener() {
        super.initListener()
        logI(classTag, "initListener() called")
        // When a search finishes, the check tip appears only if no printer was found; while a
        // search runs, the refresh button stays hidden.
        viewModel.onEach(SearchBluetoothPrinterState::searchFinished) { searchFinished ->
            logI("searchFinished: $searchFinished")
            if (searchFinished) {
                startBinding.tvCheckTip.visibility =
                    if (resultBinding.rvPrinter.bindingAdapter.modelCount == 0) View.VISIBLE else View.GONE
                binding.llRefresh.show()
                resultBinding.tvSearching.text = "搜索中..."
            } else {
                binding.llRefresh.gone()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        logI(classTag, "loadData() called")
        // The saved devices are loaded before the first search starts, since both steps run in
        // order inside the same coroutine.
        lifecycleScope.launch {
            bindDevices = DeviceDataBase.database.printDeviceDao().loadAll()
            searchPrinter(true)
        }

    }

    override fun onStart() {
        super.onStart()

        // These three actions are the only ones the receiver gets; they cover devices found,
        // discovery started and discovery finished.
        IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            requireContext().registerReceiver(
                printerDiscoveryReceiver,
                this
            )
        }
    }

    /**
     * Stopping unregisters the receiver registered in onStart, cancels discovery and marks the
     * search finished. onStart does not restart the search, so on return the user uses refresh.
     */
    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(printerDiscoveryReceiver)
        PrinterManager.cancelDiscovery(requireContext(), bluetoothAdapter)
        viewModel.setBluetoothFinished(true)
    }

    /**
     * Same reset-and-search sequence as the refresh button, run after the adaptedPrinterLauncher
     * result returns.
     */
    private fun refreshPrinterSearch() {
        resultBinding.rvPrinter.bindingAdapter.let {
            it.models = arrayListOf()
            it.notifyDataSetChanged()
        }
        viewModel.setBluetoothFinished(false)
        searchPrinter(true)
    }
}
