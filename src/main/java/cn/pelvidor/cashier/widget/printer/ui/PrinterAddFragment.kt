/*
 * Abstract base screen for adding or editing one printer record. It builds the form: a
 * printer-type list, a name field with a clear icon, a brand dialog, paper-width radios, and
 * feed-line and cut-type pickers. The chosen values are kept in PrinterAddViewModel state.
 * Subclasses supply connectionType, uniqueId and baseParcel; implementing IPrinterEdit switches
 * the screen into edit mode. loadData sets the connection type, fetches brands and, when editing,
 * loads the detail. The onEach handlers in initListener then copy that detail into the widgets and
 * state. Saving calls the remote add or update API first for CLOUD3/CLOUD5 and writes only locally
 * for other types.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.telveza.lcpos.template.pkg.R
import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentPrinterAddBinding
import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.service.print.template.ReceiptTestTemplate
import cn.pelvidor.cashier.ui_new.printer.bluetooth.BluetoothPrinterAddFragment
import cn.pelvidor.cashier.widget.printer.IPrinterEdit
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceDetail
import cn.pelvidor.cashier.widget.printer.api.repo.brandList
import cn.pelvidor.cashier.widget.printer.api.repo.printerAdd
import cn.pelvidor.cashier.widget.printer.api.repo.printDeviceDetail
import cn.pelvidor.cashier.widget.printer.api.repo.printerUpdate
import cn.pelvidor.cashier.widget.printer.event.IPrintDeviceCountEvent
import cn.pelvidor.cashier.widget.printer.event.IPrintDeviceUpdateEvent
import cn.pelvidor.cashier.widget.printer.mapper.PrinterMapper
import cn.pelvidor.cashier.widget.printer.strategy.PrinterStrategyCache
import cn.pelvidor.cashier.widget.printer.ui.cloud.CloudPrinterAddFragment
import cn.pelvidor.cashier.widget.printer.ui.cloud.CloudPrinterEditFragment
import cn.pelvidor.cashier.widget.printer.ui.ethernet.EthernetPrinterAddFragment
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddActivityViewModel
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddViewModel
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterConnectionType
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.showToast
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.visible
import cn.pelvidor.lib.device.printer.PrinterManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.channel.sendEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import cn.pelvidor.lib.common.R as CommonR
import cn.pelvidor.lib.uikit.R as UikitR

/**
 * Shared form logic for Bluetooth, Ethernet and cloud printer screens. Subclasses are told apart
 * with `is` checks for naming, brand locking and loading the detail.
 */
abstract class PrinterAddFragment : BaseMviFragment<SettingFragmentPrinterAddBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The clear icon is shown only while the name field has focus.
            etPrinterName.setOnFocusChangeListener { _, hasFocus ->
                ivPrinterNameClear.isVisible = hasFocus
            }
            // Tapping anywhere except the name field removes its focus and hides the clear icon.
            // Returning false leaves the touch event unconsumed.
            root.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    val x = motionEvent.x.toInt()
                    val y = motionEvent.y.toInt()
                    // Coordinates come from the root's own event, so they are already in
                    // root-local space, as findViewAt expects.
                    val viewAtPosition = findViewAt(binding.root, x, y)
                    if (viewAtPosition != etPrinterName) {
                        etPrinterName.clearFocus()
                        ivPrinterNameClear.gone()
                    }
                }
                false
            }
        }
    }

    // 递归遍历查找根视图上的子视图
    private fun findViewAt(view: View, x: Int, y: Int): View? {
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                val child = view.getChildAt(i)
                val childLocation = IntArray(2)
                // Converts the child's layout position into this view's visible coordinates by
                // removing the scroll. For example, left 10 with scrollX 4 gives 6.
                childLocation[0] = child.left - view.scrollX // 获取子视图在父视图中的位置
                childLocation[1] = child.top - view.scrollY

                val childLeft = childLocation[0]
                val childTop = childLocation[1]
                val childRight = childLeft + child.width
                val childBottom = childTop + child.height
                if (x >= childLeft && x <= childRight && y >= childTop && y <= childBottom) {
                    // Recurses with the point shifted into the child's own space. For example, x =
                    // 50 with childLeft = 10 becomes 40. A child that is not a ViewGroup returns
                    // itself from the final check.
                    val foundView = findViewAt(child, x - childLeft, y - childTop)
                    return foundView ?: child
                }
            }
        }
        // Reached for leaf views and for groups where no child was hit. A group hit outside every
        // child therefore returns the group itself.
        return if (x in 0..view.width && y in 0..view.height) view else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Read by loadData to set the state's connection type and fetch brands. Its value is also
     * passed to the brand dialog.
     */
    abstract val connectionType: PrinterConnectionType

    val classTag = javaClass.simpleName

    /**
     * Fragment-scoped state for the form (PrinterAddState). Every form change and both save paths
     * go through it.
     */
    val viewModel: PrinterAddViewModel by fragmentViewModel()

    /**
     * Shared with the host activity. It supplies per-type printer counts and the list of existing
     * names used to build a default name.
     */
    private val activityViewModel: PrinterAddActivityViewModel by activityViewModel()

    /**
     * Brand id passed to the brand dialog as its preselection. It is set when a loaded detail's
     * brand is found in the brand list.
     */
    var brandVar: String? = null
    /**
     * Feed-line code "0"–"9" normalised from a loaded detail, or "error" for an unrecognised
     * value.
     */
    var feedLineVar: String? = null
    /**
     * Cut-type code "0"–"2" normalised from a loaded detail, or "error" for an unrecognised value.
     */
    var cutTypeVar: String? = null
    /**
     * Assigned from detail.getUniqueId() each time a detail arrives in state.
     */
    abstract var uniqueId: String

    // 已经存在的设备名称
    var existNames: List<String>? = null

    // 是否显示ip地址或者蓝牙地址
    open val showIpAddress = false

    // 是否显示SN
    open val showSN = false

    /**
     * When this is a Bluetooth add parcel, its bluetoothName is shown in tvBtName.
     */
    abstract val baseParcel: Any?

    open fun onDetailRes(it: PrintDeviceDetail) {

    }

    /**
     * Filled with the edited device's id, or "" when none, at the start of an edit save.
     */
    var deleteDeviceId = ""

    /**
     * Clears any previous form state, then seeds the defaults. Feed line is seeded as the label
     * text "1 行", which later digit filtering turns into "1". Cut type "0" is no cut, and paper
     * width "1" is 58mm.
     */
    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        viewModel.resetState()
        viewModel.setFeedLine("1 行")
        viewModel.setCutType("0")
        viewModel.setPaperWidth("1")
        binding.run bind@{
            // The SN row and its indicator line follow showSN together.
            this@bind.llCloudSno.isVisible = showSN
            vTypeIndicator.isVisible = showSN
            // 设置非输入样式"*"
            listOf(
                tvPrinterType,
                tvPrinterName,
                tvDeviceBrand,
                tvPaperWidth,
                tvFeedLine,
                tvCutType,
                tvIpAddress
            ).forEach {
                // Appends a red "*" to each label in this list.
                it.addRightRedStar()
            }
            listOf(
                tvPrinterName,
                tvIpAddress,
                tvDeviceBrand,
                tvPaperWidth,
                llFeedLine,
                llCutTypeText
            ).forEach {
                // Tapping these labels or rows takes focus away from the name field, matching the
                // root touch handling. The safe call allows for bindings that may be null.
                it?.setOnClickListener {
                    etPrinterName.clearFocus()
                    ivPrinterNameClear.gone()
                }
            }
            // These display texts match the defaults seeded into state above.
            this@bind.rtvFeedLine.text = "1行"
            this@bind.rtvCutType.text = "不切"
            // The type list is built from printTypeOption, which has a single entry, so only
            // position 0 exists.
            rvPrinterType.setBindingAdapter(printTypeOption.map {
                PairCheck(Pair(it.key, it.value))
            })
            ivPrinterNameClear.setOnClickListenerFilterFast {
                etPrinterName.setText("")
                etPrinterName.clearFocus()
                ivPrinterNameClear.gone()
            }
            etPrinterName.setOnClickListenerFilterFast {
                etPrinterName.requestFocus()
                ivPrinterNameClear.visible()
            }
            etPrinterName.addTextChangedListener(PrinterNameWatcher(this, this@PrinterAddFragment))
            flDeviceBrand.setOnClickListenerFilterFast {
                // Cloud screens refuse a brand change and only show a toast.
                if (this@PrinterAddFragment is CloudPrinterEditFragment || this@PrinterAddFragment is CloudPrinterAddFragment) {
                    toastBlack(string(CommonR.string.common_cannot_modify_cloud_brand))
                } else {
                    etPrinterName.clearFocus()
                    ivPrinterNameClear.gone()
                    // queryPrinterBrand runs asynchronously. The dialog below is built at once
                    // from universalBrandList as it stands, that is, from an earlier completed
                    // fetch. This fetch updates the list and state later.
                    queryPrinterBrand(connectionType.value)
                    PrinterSettingBaseDialog.newInstance(
                        "设备品牌",
                        universalBrandList,
                        brandVar,
                        connectionType.value,
                        BrandSelectObserver(this@PrinterAddFragment)
                    ).show(childFragmentManager, "PrinterBrandDialog");
                }
            }
            // Maps the radios to paper-width codes: 58mm is "1" and 80mm is "2". No radio yields
            // "3" (76mm).
            rgPaperWidth.setOnCheckedChangeListener { group, checkedId ->
                etPrinterName.clearFocus()
                ivPrinterNameClear.gone()
                if (checkedId == R.id.rb58) {
                    viewModel.setPaperWidth("1")
                } else if (checkedId == R.id.rb80) {
                    viewModel.setPaperWidth("2")
                }
            }
            flFeedLine.setOnClickListenerFilterFast(block = FeedLineClickListener(this, this@PrinterAddFragment))
            flCutType.setOnClickListenerFilterFast(block = CutTypeClickListener(this, this@PrinterAddFragment))
            // In add mode, position 0 is preselected. Its check callback runs onItemChecked, which
            // sets type "1" and fills a default name.
            if (this@PrinterAddFragment !is IPrinterEdit) {
                rvPrinterType.bindingAdapter.setChecked(0, true)
            }
            // Copied into a local val so the open property can be smart-cast.
            val baseParcel = baseParcel
            if (baseParcel is BluetoothPrinterAddFragment.BluetoothPrinterAddFragmentParcel) {
                tvBtName.text = baseParcel.bluetoothName
            }
            tvTestPrint.alphaWhenPress()
            tvTestPrint.setOnClickListenerFilterFast {
                // Launched in lifecycleScope, so the test print is cancelled with the fragment's
                // lifecycle.
                lifecycleScope.launch { sendTestPrint() }
            }
            tvSave.alphaWhenPress()
            // The save button label depends on whether this is an edit screen.
            tvSave.text = if (this@PrinterAddFragment is IPrinterEdit) "确认修改" else "确认添加"
            tvSave.setOnClickListenerFilterFast {
                // Reads a snapshot of the current form state and hands it to
                // PrinterAddStateObserver.
                withState(viewModel, PrinterAddStateObserver(this@PrinterAddFragment))
            }
            llIpAddress.isVisible = showIpAddress
            // The IP divider takes the IP row's visibility, so both follow showIpAddress.
            vIpAddress.isVisible = llIpAddress.isVisible
        }
    }

    /**
     * Maps a display label of the form "N <line word>" to the code "N", for N from 0 to 9. It is
     * used to turn a stored line count back into its label.
     */
    val feedLineOption = buildMap<String, String> {
        put("0 " + string(CommonR.string.common_line) , "0")
        put("1 " + string(CommonR.string.common_line), "1")
        put("2 " + string(CommonR.string.common_line), "2")
        put("3 " + string(CommonR.string.common_line), "3")
        put("4 " + string(CommonR.string.common_line), "4")
        put("5 " + string(CommonR.string.common_line), "5")
        put("6 " + string(CommonR.string.common_line), "6")
        put("7 " + string(CommonR.string.common_line), "7")
        put("8 " + string(CommonR.string.common_line), "8")
        put("9 " + string(CommonR.string.common_line), "9")
    }

    /**
     * Maps a display label to a cut code: "0" is no cut, "1" is half cut and "2" is full cut. The
     * pairing is looked up by key or by value.
     */
    val cutTypeOption = buildMap<String, String> {
        put(string(CommonR.string.common_not_cut), "0")
        put(string(CommonR.string.common_half_cut), "1")
        put(string(CommonR.string.common_full_cut), "2")
    }

    /**
     * Label size options; each key is the same as its value.
     */
    private val labelSizeOption = buildMap<String, String> {
        put("40*30", "40*30")
        put("50*30", "50*30")
        put("50*40", "50*40")
        put("40*50", "40*50")
        put("40*60", "40*60")
        put("30*50", "30*50")
        put("40*40", "40*40")
    }

    /**
     * Builds the ESC command bytes of the test receipt for this device and sends them through
     * printTest.
     */
    fun printerAddTest(printDevice: PrintDevice) {
        printTest(printDevice, data = ReceiptTestTemplate(printDevice).escCommand())
    }

    /**
     * Acts only for connection types "2" and "4"; for any other type it does nothing. The printer
     * is looked up among the connected printers by connectId, and a toast is shown if it is
     * absent. printerTestDone runs only after print returns.
     */
    private fun printTest(printDevice: PrintDevice, data: ByteArray) {
        if (printDevice.connectionType == "2"
            || printDevice.connectionType == "4"
        ) {
            val printer = PrinterManager.connectedPrinters[printDevice.connectId]
            if (printer == null) {
                toastBlack(string(CommonR.string.common_print_not_connect))
                return
            }
            lifecycleScope.launch {
                printer.print(data)
                printer.printerTestDone(this@PrinterAddFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets up a horizontal single-choice list with 4dp spacing. Tapping a row checks it. The check
     * callback updates the row's model flag, redraws that row and forwards to onItemChecked with
     * this RecyclerView's id, so one handler can serve several lists.
     */
    protected fun RecyclerView.setBindingAdapter(list: List<PairCheck>) {
        linear(RecyclerView.HORIZONTAL).dividerSpace(getDimenDp(4)).setup {
            addType<PairCheck>(R.layout.setting_item_pure_text)
            singleMode = true
            R.id.fl.onClick {
                setChecked(layoutPosition, true)
            }
            onChecked { position, checked, _ ->
                getModel<PairCheck>(position).checked = checked
                notifyItemChanged(position)
                onItemChecked(this@setBindingAdapter.id, position, checked)
            }
            onBind(PairTextBinder)
        }.models = list
    }

    /**
     * Reacts only to a check, not an uncheck, on rvPrinterType. Position 0 sets type "1" and
     * position 1 sets type "2". The name is then generated only when the name field is blank, so a
     * typed or loaded name is kept.
     */
    fun onItemChecked(viewId: Int, position: Int, checked: Boolean){
        if (checked && viewId == R.id.rvPrinterType) {
            // 设定选中的打印机类型
            if (position == 0) {
                viewModel.setPrinterType("1")
            } else if (position == 1) {
                viewModel.setPrinterType("2")
            }
            // 顺序添加打印机名称
            withState(activityViewModel) { activityState ->
                if (!binding.etPrinterName.text.isNullOrBlank()) {
                    return@withState
                }
                // The base name and starting count depend on the subclass. A missing or
                // non-numeric count from the activity parcel counts as 0.
                val (name, num) = when (this@PrinterAddFragment) {
                    is BluetoothPrinterAddFragment -> Pair(
                        string(CommonR.string.common_bluetooth_printer),
                        activityState.activityParcel?.bluetoothPrinterCount?.toIntOrNull() ?: 0
                    )

                    is EthernetPrinterAddFragment -> Pair(
                        string(CommonR.string.common_part_net_printer),
                        activityState.activityParcel?.ethernetPrinterCount?.toIntOrNull() ?: 0
                    )

                    is CloudPrinterAddFragment -> Pair(
                        string(CommonR.string.common_iprinter),
                        activityState.activityParcel?.cloudPrinterCount?.toIntOrNull() ?: 0
                    )

                    else -> Pair(string(CommonR.string.common_printer), 0)
                }
                // ensure unique
                var index = num
                // Tries count+1, count+2 and so on, each padded to two digits, until a name is not
                // in the activity's printerNameList. For example, with count 3 and "<name>04"
                // already taken, it yields "<name>05". Numbers of 100 and above keep all their
                // digits.
                var temp: String
                do {
                    index++
                    temp = "$name${
                        index.toString().padStart(2, '0')
                    }"
                } while (activityState.activityParcel?.printerNameList?.contains(temp) == true)
                // The generated name is written into the field and focus is dropped, so the clear
                // icon stays hidden.
                binding.etPrinterName.setText(temp)
                binding.etPrinterName.clearFocus()
            }
        }
    }

    /**
     * Rebuilds the label as its plain text plus a red "*". Any styling already in the text is
     * dropped by toString(). Calling it twice adds two stars.
     */
    protected fun TextView.addRightRedStar() {
        // 获取TextView的原始文本
        val text = this.text.toString()

        // 使用SpannableStringBuilder来构建文本
        val spannableStringBuilder = SpannableStringBuilder()

        // 将原始文本添加到SpannableStringBuilder中
        spannableStringBuilder.append(text)

        // 为末尾的星号设置颜色
        val color =
            ColorUtils.getColor(UikitR.color.uikit_f33b04)
        val colorSpan = ForegroundColorSpan(color)
        // The span covers exactly the one star character appended next.
        val spanStart = spannableStringBuilder.length
        spannableStringBuilder.append("*") // 添加星号字符
        val spanEnd = spannableStringBuilder.length
        spannableStringBuilder.setSpan(
            colorSpan,
            spanStart,
            spanEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 将SpannableStringBuilder转换成SpannedString并设置到TextView上
        this.text = SpannedString(spannableStringBuilder)
    }

    /**
     * Saves the form. IPrinterEdit screens update the existing device; other screens add a new
     * one. For cloud types the server call must succeed before the local write. On success the
     * screen sends an event, shows a toast and closes the activity.
     */
    fun addOrUpdatePrinterRequest() {
        if (this is IPrinterEdit) {
            lifecycleScope.launch {
                // deviceId comes from IPrinterEdit and may be null, which is stored as "".
                this@PrinterAddFragment.deleteDeviceId = this@PrinterAddFragment.deviceId ?: ""
                // Suspends until the latest form state is available, so values set just before the
                // tap are included.
                val state = viewModel.awaitState()
                when (state.connectionType) {
                    // Cloud types are updated on the server first; the local record is updated
                    // only when the server reports success. A failure is shown and the screen stays open.
                    PrinterConnectionType.CLOUD3, PrinterConnectionType.CLOUD5
                    -> {
                        try {
                            val response = printerUpdate(
                                deviceId,
                                state.printerName,
                                null,
                                state.paperWidth,
                                state.cutType,
                                state.paperLenWid,
                                state.feedLine,
                                state.brand?.brand_id,
                                state.connectionType.value,
                                state.labelDirection,
                            ).await()
                            // Only an explicit success == true counts; null or false shows the
                            // server message and keeps the screen open.
                            if (response.success == true) {
                                dbPrinterUpdateLocalAndCloud(deviceId, state)
                            } else {
                                toastBlack(response.message)
                                return@launch
                            }
                        } catch (e: Exception) {
                            logE("PrinterAddFragment edit", e)
                            toastBlack(e.errMsg())
                            return@launch
                        }
                    }

                    else -> {
                        dbPrinterUpdateLocalAndCloud(deviceId, state)
                    }
                }
                // Reached after either update branch succeeds. The event carries the device id so
                // listeners can refresh that device.
                sendEvent(IPrintDeviceUpdateEvent(deviceId))
                toastBlack(string(CommonR.string.common_update_printer_success))
                finishActivity()
            }
            return
        }
        // Add path: reads the latest state, then branches on the connection type in the same way
        // as the edit path.
        lifecycleScope.launch {
            val state = viewModel.awaitState()
            when (state.connectionType) {
                PrinterConnectionType.CLOUD3, PrinterConnectionType.CLOUD5
                -> {
                    // The !! reads throw when paper width, feed line, cut type or brand is unset;
                    // the catch shows the error, and the screen stays open.
                    try {
                        // Feed line is sent as an Int made from its digits. For example, "1 行"
                        // becomes "1" and then 1.
                        val response = printerAdd(
                            state.connectionType.value,
                            state.printerName,
                            state.sn,
                            state.printerType,
                            state.model,
                            state.ipAddressOrBluetoothAddress,
                            state.paperWidth!!.toInt(),
                            state.feedLine!!.filter { it.isDigit() }.toInt(),
                            state.cutType!!.toInt(),
                            state.brand!!.brand_id,
                            state.usbInterfaceType,
                            state.paperLenWid,
                            state.bluetoothName,
                            state.labelDirection,
                            state.printKey,
                        ).await()
                        // Both null and false count as failure here, as in the edit path.
                        if (response.success != true) {
                            toastBlack(response.message)
                        } else {
                            dbPrinterAddLocalAndCloud(state)
                            // The count event is sent only after the local record has been
                            // written.
                            sendEvent(IPrintDeviceCountEvent())
                            toastBlack(string(CommonR.string.common_add_printer_success))
                            finishActivity()
                        }
                    } catch (e: Exception) {
                        logE("PrinterAddFragment add", e)
                        toastBlack(e.errMsg())
                    }
                }

                else -> {
                    // Non-cloud types are only stored locally. Compatibility mode is switched off
                    // before the count event and close.
                    dbPrinterAddLocalAndCloud(state)
                    PrinterStrategyCache.compatMode = false
                    sendEvent(IPrintDeviceCountEvent())
                    toastBlack(string(CommonR.string.common_add_printer_success))
                    finishActivity()
                }
            }
        }
    }

    /**
     * Maps the form state to a PrintDeviceDetail and hands it to the view model's local add.
     * connectionType and paperWidth are read with !!, so the call throws if either is unset. Feed
     * line keeps only its digits, for example "1 行" becomes "1", while a null feed line stays
     * null.
     */
    private suspend fun dbPrinterAddLocalAndCloud(
        printerAddState: PrinterAddState,
    ) {
        viewModel.dbPrinterAdd(
            PrintDeviceDetail(
                connectionType = printerAddState.connectionType!!.value,
                deviceName = printerAddState.printerName,
                deviceSn = printerAddState.sn,
                usbDeviceId = printerAddState.usbDeviceId,
                deviceIp = printerAddState.ipAddressOrBluetoothAddress,
                deviceSubType = printerAddState.printerType,
                deviceBrand = printerAddState.brand?.brand_id,
                deviceBrandName = printerAddState.brand?.brand_name,
                deviceModelName = printerAddState.modelName,
                deviceModel = printerAddState.model,
                devicePrintWidth = printerAddState.paperWidth!!.toInt(),
                paperLinesNum = printerAddState.feedLine?.filter { it.isDigit() },
                paperCutType = printerAddState.cutType,
                paperLenWid = printerAddState.paperLenWid,
                connectionMethod = printerAddState.usbInterfaceType,
                labelDirection = printerAddState.labelDirection,
                bluetoothName = printerAddState.bluetoothName
            )
        )
    }

    /**
     * Hands the form state to the view model's local update. Numeric fields use toIntOrNull, so a
     * missing or non-numeric width, cut type or feed line is passed as null rather than throwing.
     */
    private suspend fun dbPrinterUpdateLocalAndCloud(
        deviceId: String?,
        printerAddState: PrinterAddState,
    ) {
        viewModel.dbPrinterUpdate(
            deviceId,
            printerAddState.printerName,
            printerAddState.paperWidth?.toIntOrNull(),
            printerAddState.cutType?.toIntOrNull(),
            printerAddState.paperLenWid,
            printerAddState.feedLine?.filter { it.isDigit() }?.toIntOrNull(),
            printerAddState.brand?.brand_id,
            printerAddState.brand?.brand_name,
            printerAddState.usbInterfaceType,
            printerAddState.labelDirection,
        )
    }


    /**
     * Fetches the brand list for the state's connection type. The parameter only decides whether
     * the "other" brand default is applied. On success it stores the brands in state and in
     * universalBrandList for the dialog. A failed response or exception is shown as a toast.
     */
    private fun queryPrinterBrand(connectionType: String) {
        lifecycleScope.launch {
            try {
                val state = viewModel.awaitState()
                logI(classTag, "queryPrinterBrand state in scope = $state")
                val brandResp =
                    brandList(state.connectionType!!.value)
                        .await()
                if (brandResp.success == true) {
                    val origin = brandResp.brandList()
                    viewModel.setBrandRes(origin)
                    // Null brand names or ids become "" in the dialog pairs.
                    universalBrandList = origin.map {
                        PairCheck(Pair(it.brand_name ?: "", it.brand_id ?: ""))
                    }
                    // For connection types other than "3" and "5", each successful fetch sets the
                    // displayed brand and the state brand to the entry named common_qita. If no
                    // brand has that name, the state brand becomes null.
                    if (connectionType != "3" && connectionType != "5") {
                        binding.rtvDeviceBrand.text = string(CommonR.string.common_qita)
                        val qita = string(CommonR.string.common_qita)
                        viewModel.setBrand(origin.firstOrNull {
                            it.brand_name == qita
                        })
                    }
                } else {
                    toastBlack(brandResp.message)
                }
            } catch (e: Exception) {
                toastBlack(e.errMsg())
                logE(e)
            }
        }
    }

    /**
     * Brand options for the brand dialog; empty until the first successful fetch.
     */
    private var universalBrandList: List<PairCheck> = emptyList()

    /**
     * In edit mode it records the device id and loads the detail. CloudPrinterEditFragment loads
     * it from the server; other edit screens take it from the local database, where first throws
     * if no row matches. The connection type is then set before queryPrinterBrand reads it from
     * state, and the existing device names are cached.
     */
    override fun loadData() {
        super.loadData()
        logI(classTag, "loadData called with connectionType = $connectionType")
        lifecycleScope.launch {
            if (this@PrinterAddFragment is IPrinterEdit) {
                viewModel.setDeviceId(deviceId)
                if (this@PrinterAddFragment is CloudPrinterEditFragment) {
                    printerDetailRequest(deviceId)
                } else {
                    val printDevice = DeviceDataBase.database.printDeviceDao().loadAll().first {
                        it.id == deviceId
                    }
                    viewModel.setDetailRes(PrinterMapper.printDevice2PrintDeviceDetail(printDevice))
                }
            }
            // This must come before queryPrinterBrand, which reads connectionType from state with
            // !!.
            viewModel.setConnectionType(connectionType)
            queryPrinterBrand(connectionType.value)
            existNames = DeviceDataBase.database.printDeviceDao().loadAll().mapNotNull {
                it.deviceName
            }
        }
    }

    /**
     * Loads the cloud device detail into state and shows its brand name. A failed response or any
     * exception closes the activity; a null deviceInfo on success throws from !! and is caught the
     * same way.
     */
    private suspend fun printerDetailRequest(deviceId: String?) {
        try {
            val detailResp = coroutineScope {
                printDeviceDetail(deviceId).await()
            }
            if (detailResp.success == true) {
                viewModel.setDetailRes(detailResp.deviceInfo()!!)
                binding.rtvDeviceBrand.text = detailResp.deviceInfo()?.deviceBrandName
            } else {
                finishActivity()
                showToast(detailResp.message)
            }
        } catch (e: Exception) {
            logE(e)
            toastBlack(e.errMsg())
            finishActivity()
        }
    }

    /**
     * Registers the state observers that fill the form whenever a detail, brand list or printer
     * type changes in state.
     */
    override fun initListener() {
        super.initListener()
        viewModel.onEach(PrinterAddState::connectionType) {
        }
        // Copies a loaded detail into the type list, name, SN, feed line and paper width widgets,
        // and mirrors the values back into state.
        viewModel.onEach(PrinterAddState::detailRes) { detail ->
            // 设置打印机类型
            detail?.run {
                binding.run {
                    // 判断是否有效的打印机子类型
                    printTypeOption.values.findIndexAndDo(detail.deviceSubType) {
                        rvPrinterType.bindingAdapter.setChecked(it, true)
                    }
                    etPrinterName.setText(deviceName)
                    etCloudSno.setText(deviceSn)
                    viewModel.setSn(deviceSn)
                    // The count is matched in code, "N行" or "N 行" form. For example, "3 行" gives
                    // feedLineVar "3".
                    val line = paperLinesNum?.toString() ?: "1"
                    feedLineVar = when (line) {
                        "0", "0行", "0 行" -> "0"
                        "1", "1行", "1 行" -> "1"
                        "2", "2行", "2 行" -> "2"
                        "3", "3行", "3 行" -> "3"
                        "4", "4行", "4 行" -> "4"
                        "5", "5行", "5 行" -> "5"
                        "6", "6行", "6 行" -> "6"
                        "7", "7行", "7 行" -> "7"
                        "8", "8行", "8 行" -> "8"
                        "9", "9行", "9 行" -> "9"
                        else -> "error"
                    }
                    // Finds the label by code or by label. For example, line "3" shows "3 <line
                    // word>", and no match shows "未知行数". State still receives the raw line value.
                    feedLineOption.entries.firstOrNull {
                        it.value == line || it.key == line
                    }?.key.let {
                        rtvFeedLine.text = it ?: "未知行数"
                        viewModel.setFeedLine(line)
                    }
                    // Only widths 1 and 2 have radios. Any other width leaves the radios
                    // unchanged, but state still gets the value below.
                    when (devicePrintWidth) {
                        1 -> {
                            rb58.isChecked = true
                        }

                        2 -> {
                            rb80.isChecked = true
                        }
                    }
                    viewModel.setPaperWidth(
                        devicePrintWidth.toString()
                    )
                }
                // uniqueId is assigned before the hook, so onDetailRes can read it.
                this@PrinterAddFragment.uniqueId = detail.getUniqueId()
                onDetailRes(detail)
            }
        }
        // A separate observer for the cut type, where a null cut type counts as "0". Both codes
        // and Chinese labels are accepted; for example, "半切" normalises to "1".
        viewModel.onEach(PrinterAddState::detailRes) { detail ->
            detail?.run {
                cutTypeVar = when (paperCutType ?: "0") {
                    "0" -> "0"
                    "1" -> "1"
                    "2" -> "2"
                    "不切" -> "0"
                    "全切" -> "2"
                    "半切" -> "1"
                    else -> "error"
                }
                // Matches by code or label to pick the display text. State receives the raw cut
                // type, with null replaced by "0".
                cutTypeOption.entries.firstOrNull {
                    it.value == paperCutType ?: "0" || it.key == paperCutType ?: "0"
                }?.key.let {
                    binding.rtvCutType.text = it ?: "未知类型"
                    viewModel.setCutType(paperCutType ?: "0")
                }
            }
        }
        // Runs only once both the detail and the brand list are present, whichever arrives last.
        // The detail's brand id is located in the list, and the display, brandVar and state are
        // set from that entry. An unknown id leaves them unchanged.
        viewModel.onEach(PrinterAddState::detailRes, PrinterAddState::brandRes) { detail, brandList ->
            if (detail == null || brandList == null) {
                return@onEach
            }
            val index = brandList.map { it.brand_id }.indexOf(detail.deviceBrand)
            if (index != -1) {
                brandVar = brandList[index].brand_id
                binding.rtvDeviceBrand.text = brandList[index].brand_name
                viewModel.setBrand(brandList[index])
            }
        }
        // Type "1" shows the paper width, feed line and cut type rows, and type "2" hides them.
        // Any other value changes nothing. The cut-type divider is hidden in both cases.
        viewModel.onEach(PrinterAddState::printerType) {
            val isCloud = it == "1"
            val isT3 = it == "2"
            if (isCloud) {
                binding.llPaperWidth.visible()
                binding.vPaperWidth.visible()
                binding.llFeedLineParent.visible()
                binding.vFeedLineParent.visible()
                binding.llCutType.visible()
                binding.vCutType.gone()
            } else if (isT3) {
                binding.llPaperWidth.gone()
                binding.vPaperWidth.gone()
                binding.llFeedLineParent.gone()
                binding.vFeedLineParent.gone()
                binding.llCutType.gone()
                binding.vCutType.gone()
            }
        }
    }

    /**
     * Calls action with the index of value in this collection, and does nothing when the value is
     * absent.
     */
    fun <T> Collection<T>.findIndexAndDo(
        value: T?,
        action: (index: Int) -> Unit,
    ) {
        val index = indexOf(value)
        if (index == -1) return
        action.invoke(index)
    }

    /**
     * Printer-type label to code. Its single entry means only code "1" can be picked from the
     * list.
     */
    private val printTypeOption = buildMap<String, String> {
        put(string(CommonR.string.common_ticket_printer), "1")
    }

    /**
     * Paper width label to code. The codes are not in width order: "1" is 58mm, "2" is 80mm and
     * "3" is 76mm.
     */
    private val paperWidthOption = buildMap<String, String> {
        put("58mm", "1")
        put("76mm", "3")
        put("80mm", "2")
    }

    private val deviceBrandOption = buildMap<String, String> {}

    private val deviceModelOption = buildMap<String, String> {}

    /**
     * A list row holding a pair of (label, code) and a checked flag, which the list's check
     * callback toggles.
     */
    class PairCheck(val value: Pair<String, String>, var checked: Boolean = false)
}
