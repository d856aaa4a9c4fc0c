/*
 * Builds the cashier settings screen: each row is filled from XCache when the screen loads, and
 * its switch or click handler writes changes straight back to XCache. Sub-screens for cashier mode
 * and for opening electronic receipts are started through result launchers, and an OK result
 * re-reads the mode or re-queries the receipt status. Receipt state comes from queryEPStatus,
 * which sets isFirstOpenER before calling changeElectronicReceiptStatus, so that flag decides
 * whether the row shows a title or a switch. Log upload runs in a single IO scope kept in scope,
 * which blocks a second upload until the first one finishes.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettingBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemPopTextBinding
import cn.pelvidor.cashier.retail.pkg.ext.bindPopupList
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.mmkv.CashMode
import cn.pelvidor.cashier.retail.pkg.mmkv.MoLingType
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.task.ProductWorker
import cn.pelvidor.cashier.retail.pkg.ui.mine.dialog.DeviceInfoDialog
import cn.pelvidor.cashier.retail.pkg.ui.mine.dialog.ScannerSettingDialog
import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.SettingViewModel
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.oss.LogZipUtils
import cn.pelvidor.lib.common.oss.OssUploadUtils
import cn.pelvidor.lib.common.oss.UploadLogRepo
import cn.pelvidor.lib.common.utils.AudioMngHelper
import cn.pelvidor.lib.uikit.R
import cn.pelvidor.widget.export.WidgetService

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.drake.channel.sendEvent
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeLife
import com.therouter.TheRouter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    /**
     * Holds the running log-upload scope. While it is non-null and active, the upload button
     * refuses to start another upload, and it is reset to null when the upload ends.
     */
    var scope: AndroidScope? = null

    private val audioHelper by lazy { AudioMngHelper(this) }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts. On
     * an OK result it refreshes the mode title, because the mode screen may have changed
     * XCache.cashMode.
     */
    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                initCashMode()
            }
        }
    private val viewModel: SettingViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.toolbar.setOnLeftClickListener {
            finish()
        }
        initEvert()
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)
        observeData()
    }

    /**
     * Re-read on every resume so the count is current after returning from printer management. For
     * example, 2 printers shows "共2台" in dark text, and 0 printers shows "去绑定" in grey.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val printerType = WidgetService.instance.getAllPrinters().size
            if (printerType > 0) {
                binding.soYjsz.apply {
                    setSccondTitle("共${printerType}台")
                    setSecondTitleColor(ColorUtils.getColor(R.color.uikit_333333))
                }
            } else {
                binding.soYjsz.apply {
                    setSccondTitle("去绑定")
                    setSecondTitleColor(ColorUtils.getColor(R.color.uikit_black_999999))
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        initCashMode()
        binding.soZdhqzf.setSwitch(XCache.isAutoPay)
        binding.soXjzfecqr.setSwitch(XCache.isCashAgain)
        binding.soTransAutoPrint.setSwitch(XCache.printSaleTicker)
        binding.soKsjd.setSwitch(XCache.isOpenGoodsLibraryQuery)
        binding.soZdjd.setSwitch(XCache.isAutoPutRecord)
        binding.soShare.setSwitch(XCache.autoPrintShare)
        // These labels must match the popup strings below exactly, because the popup highlights
        // the current item and maps a choice back to a type by comparing text.
        binding.soDdzdml.setSccondTitle(
            when (XCache.moLingType) {
                MoLingType.Default -> "不抹零"
                MoLingType.Mojiao -> "抹角"
                MoLingType.Mofen -> "抹分"
            }
        )
        binding.soYybb.setSwitch(XCache.isOpenVoice)
        binding.soSmjg.setClickListener {
            // After the dialog closes, the scanner-switch event is broadcast and the row summary
            // is rebuilt from the updated cache flags.
            ScannerSettingDialog.newInstance {
                sendEvent(AppEvent.ScannerSwitchEvent)
                binding.soSmjg.setScanDesc(getGuideTitle())
            }.show(supportFragmentManager)
        }
        // Tapping the switch is disabled; toggling goes through the row click listener, which asks
        // the server first.
        binding.soDzxp.isClickableSwitch(false)
        // The row shows the cached state until queryEPStatus returns.
        changeElectronicReceiptStatus(XCache.isOpenElectronicReceipt)
        queryEPStatus()
        // Volume is on a 0–100 scale, the same one setVoice100 uses when the slider moves.
        val currentVolume = audioHelper.get100CurrentVolume()
        binding.soYingliangdaxiao.setVoiceProgress(currentVolume)

        binding.soSmjg.setScanDesc(getGuideTitle())
    }

    /**
     * Joins the enabled scan locations with a full-width comma. Both enabled gives "首页，开单收银";
     * neither gives an empty label.
     */
    fun getGuideTitle(): String {
        val list = mutableListOf<String>()
        if (XCache.isMainOpenScanner) list.add("首页")
        if (XCache.isOpenScanner) list.add("开单收银")
        return list.joinToString("，")
    }

    /**
     * Starts true, so until the server answers, the receipt row uses the first-open layout.
     */
    private var isFirstOpenER = true

    /**
     * The flag is assigned before the status is applied because changeElectronicReceiptStatus
     * chooses its layout from isFirstOpenER.
     */
    private fun queryEPStatus() {
        viewModel.queryElectronicReceiptStatus { bean ->
            isFirstOpenER = bean.firstOpen
            changeElectronicReceiptStatus(bean.status == 1)
        }
    }

    /**
     * Any mode other than SCAN_CASH shows the click-focused label.
     */
    private fun initCashMode() {
        //收银模式
        if (XCache.cashMode == CashMode.SCAN_CASH)
            binding.soShouyinmoshi.setSccondTitle("侧重扫码")
        else
            binding.soShouyinmoshi.setSccondTitle("侧重点选")
    }

    private fun initEvert() {
        binding.soShouyinmoshi.setClickListener {
            settingLauncher.launch(Intent(this, CashierModeSettingActivity::class.java))
        }
        binding.soZdhqzf.setSwitchEvent { isOpen ->
            XCache.isAutoPay = isOpen
        }
        binding.soXjzfecqr.setSwitchEvent { isOpen ->
            XCache.isCashAgain = isOpen
        }
        binding.soTransAutoPrint.setSwitchEvent { isOpen ->
            XCache.printSaleTicker = isOpen
        }
        binding.soKsjd.setSwitchEvent { isOpen ->
            XCache.isOpenGoodsLibraryQuery = isOpen
        }
        binding.soZdjd.setSwitchEvent { isOpen ->
            XCache.isAutoPutRecord = isOpen
        }
        binding.soShare.setSwitchEvent { isOpen ->
            XCache.autoPrintShare = isOpen
        }

        binding.soYybb.setSwitchEvent { isOpen ->
            XCache.isOpenVoice = isOpen
        }
        binding.soYingliangdaxiao.setVoiceProgressChangeEvent {
            audioHelper.setVoice100(it)
        }
        binding.soSbxx.setClickListener {
            DeviceInfoDialog().show(supportFragmentManager)
        }
        binding.soRzss.setClickListener {
            // A scope that is still active means an upload is running, so the tap only shows a
            // toast and returns.
            if (scope?.isActive == true) {
                toastBlack("日志上送中,请勿重复执行")
                return@setClickListener
            }
            toastBlack("日志上送中")
            // The zip is written to the app cache directory and named after InitCache.posNo. It is
            // deleted, and its URL reported, only when the upload returns a URL; a null URL only
            // shows the failure toast.
            scope = scopeLife(dispatcher = Dispatchers.IO) {
                // 获取应用缓存目录
                val logsDir = PathUtils.getInternalAppCachePath()
                val fileName = InitCache.posNo + ".zip"
                val zipPath = "$logsDir/${fileName}"

                // 压缩所有日志文件
                LogZipUtils.compressAllLogs(zipPath)

                // 上传到OSS
                val ossUrl = OssUploadUtils.upload(fileName, zipPath)
                if (ossUrl != null) {
                    FileUtils.delete(zipPath)
                    UploadLogRepo().uploadLogs(ossUrl, true)
                    toastBlack("日志上传完成")
                } else {
                    toastBlack("日志上传失败")
                }
            }.finally {
                // Runs after both success and error, so the button becomes usable again either
                // way.
                scope = null
            }
        }

        binding.soSmjg.setSwitchEvent { isOpen ->
            XCache.isOpenScanner = isOpen
        }
        // There are three paths: if the receipt is open, ask the server to close it; on a first
        // open, go through OpenElectronicReceiptActivity, whose OK result re-queries the status;
        // otherwise ask the server to open it. The UI changes only when the request reports
        // success.
        binding.soDzxp.setOnClickListener {
            if (XCache.isOpenElectronicReceipt) { //关闭电子小票
                viewModel.openElectronicReceipt(false) {
                    if (it) { //关闭电子小票成功后
                        // The cache is not set to false here; changeElectronicReceiptStatus writes
                        // XCache.isOpenElectronicReceipt itself.
                        changeElectronicReceiptStatus(false)
                    }
                }
            } else if (isFirstOpenER) { //首次打开电子小票
                openElectronicReceiptLauncher.launch(
                    Intent(
                        this,
                        OpenElectronicReceiptActivity::class.java
                    )
                )
            } else { //开启电子小票
                viewModel.openElectronicReceipt(true) {
                    if (it) {
                        XCache.isOpenElectronicReceipt = true
                        changeElectronicReceiptStatus(true)
                    }
                }
            }
        }
        binding.soSjqlgx.setEventListener {
            // Checks for a running worker so that a second full product sync is not queued.
            if (ProductWorker.isWorkerRunning(this)) {
                toastBlack("数据正在同步中")
            } else {
                toastBlack("开始同步数据")
                ProductWorker.startFullTask(this)
            }
        }

        binding.soDdzdml.getRightView().bindPopupList(
            { listOf("不抹零", "抹角", "抹分") },
            { itemBinding, item ->
                // 当前选中项高亮
                if (item == binding.soDdzdml.getSecondView().text.toString()) {
                    itemBinding.tvName.setTextColor(ColorUtils.getColor(R.color.uikit_main))
                } else {
                    itemBinding.tvName.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
                }
                itemBinding.tvName.text = item
            },
            { popupWindow, item ->
                binding.soDdzdml.setSccondTitle(item)
                // Any label other than the two rounding options maps to Default.
                val type = when (item) {
                    "抹分" -> MoLingType.Mofen
                    "抹角" -> MoLingType.Mojiao
                    else -> MoLingType.Default
                }
                XCache.moLingType = type
                popupWindow.dismiss()
            },
            { },
            { inflater, parent ->
                ItemPopTextBinding.inflate(inflater, parent, false)
            },
            binding.soDdzdml.getSecondView()
        )
        binding.soYjsz.setClickListener { //打印机管理
            TheRouter.build("http://cn.pelvidor.cashier.widget.ui/PrinterManagerActivity").navigation(this)
        }
    }


    /**
     * Collects the view model's toast messages, such as those from receipt requests, while the
     * screen is started.
     */
    private fun observeData() {
        viewModel
        this.launchWhenStarted {
            launch {
                viewModel.toastFlow.collect {
                    toastBlack(it)
                }
            }
        }
    }

    /**
     * Also created at construction as a property initializer. An OK result re-queries the server
     * rather than assuming the receipt was opened.
     */
    private val openElectronicReceiptLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                queryEPStatus()
            }
        }

    /**
     * Always writes the cache first. On a first open, a closed receipt shows the second title and
     * hides the switch, and an open one shows only the switch. Otherwise the switch is always
     * visible. For example, firstOpen true with status 0 shows the title and no switch.
     */
    fun changeElectronicReceiptStatus(isOpen: Boolean) {
        XCache.isOpenElectronicReceipt = isOpen
        binding.soDzxp.apply {
            if (isFirstOpenER) { //第一次开启电子小票
                showOrGoneSecondTitle(!isOpen)
                showOrGoneSwitch(isOpen)
            } else {
                showOrGoneSecondTitle(false)
                showOrGoneSwitch(true)
            }
            setSwitch(isOpen)
        }
    }
}
