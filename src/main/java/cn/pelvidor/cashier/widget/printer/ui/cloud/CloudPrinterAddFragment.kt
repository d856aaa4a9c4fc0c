/*
 * Builds the add-printer screen for cloud printers from a parcelled argument that holds the serial
 * number, the queried printer info and an optional print key. onCreate copies the serial and the
 * info out of the parcel. initView then hides the Bluetooth and cut-type rows, fills the serial,
 * key and brand fields, and passes the serial, model, brand and key requirement to the shared view
 * model. Edits to the key field reach the view model as trimmed text. The connection type and
 * uniqueId also come from the same parcel.
 */
package cn.pelvidor.cashier.widget.printer.ui.cloud

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.pelvidor.cashier.widget.printer.IPrinterEdit
import cn.pelvidor.cashier.widget.printer.api.bean.CloudPrinterQuerySno
import cn.pelvidor.cashier.widget.printer.api.model.PrinterBrand
import cn.pelvidor.cashier.widget.printer.ui.PrinterAddFragment
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterConnectionType
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.showOrGone
import cn.pelvidor.lib.common.extension.visible
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import kotlinx.parcelize.Parcelize

open class CloudPrinterAddFragment : PrinterAddFragment() {

    override val baseParcel: CloudPrinterAddFragmentParcel by args()

    override var uniqueId: String = ""
    private var sno = ""
    private var infoVal: CloudPrinterQuerySno? = null

    /**
     * Matches the info's connectionType against each enum value. If info is null or no value
     * matches, it falls back to CLOUD3.
     */
    override val connectionType: PrinterConnectionType get() {
        return PrinterConnectionType.values().firstOrNull {
            it.value == baseParcel.info?.connectionType
        } ?: PrinterConnectionType.CLOUD3
    }

    override val showSN: Boolean get() {
        return true
    }

    private var isScan = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the arguments are null or lack the key. The field's initializer
        // is true, so it holds true only until onCreate runs.
        isScan = arguments?.getBoolean("isScan", false) ?: false
        sno = baseParcel.sn
        infoVal = baseParcel.info
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        binding.apply {
            tvTestPrint.gone()
            llBluetoothName.gone()
            llCutType.gone()
            vTypeIndicator.visible()
            llCloudSno.visible()
            tvCloudSno.addRightRedStar()

            etCloudSno.setText(baseParcel.sn)
            etPrintKey.setText(baseParcel.printKey)
            // The key row shows only when requirePrintKey returns true. A null info hides the row,
            // and the next call tells the view model that no key is required.
            llPrintKeyParent.showOrGone(baseParcel.info?.requirePrintKey() == true)

            viewModel.setRequirePrintKey(baseParcel.info?.requirePrintKey()==true)
            etPrintKey.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Each edit pushes the trimmed text, so "  ab " is stored as "ab".
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setPrintKey(s.toString().trim())
                }

            })
            // A key already present in the parcel is locked and shown grey. Without one, the field
            // stays editable in dark text.
            if (baseParcel.printKey.isNullOrEmpty()) {
                etPrintKey.isEnabled = true
                etPrintKey.setTextColor(ColorUtils.getColor(R.color.uikit_black_333333))
            } else {
                etPrintKey.setText(baseParcel.printKey)
                etPrintKey.isEnabled = false
                etPrintKey.setTextColor(ColorUtils.getColor(R.color.uikit_black_999999))
            }

            // The brand is shown in grey as read-only text, and is empty when info is null.
            binding.rtvDeviceBrand.apply {
                setTextColor(ColorUtils.getColor(R.color.uikit_black_999999))
                text = baseParcel.info?.brandName ?: ""
            }

        }

        viewModel.setSn(sno)
        viewModel.setModel(infoVal?.modelId, infoVal?.modelName)
        viewModel.setBrand(PrinterBrand(baseParcel.info?.brandId, baseParcel.info?.brandName))
        if (this !is IPrinterEdit) {
            viewModel.setModel(infoVal?.modelId, infoVal?.modelName)
        }
    }

    /**
     * uniqueId takes the parcel's serial after the base class has loaded its data.
     */
    override fun loadData() {
        super.loadData()
        uniqueId = baseParcel.sn
    }

    /**
     * A null or empty printKey leaves the key field open for input. deviceId is read by the edit
     * subclass.
     */
    @Parcelize
    class CloudPrinterAddFragmentParcel(
        val sn: String,
        val info: CloudPrinterQuerySno?,
        val deviceId: String? = null,
        val printKey: String? = null
    ) : Parcelable
}
