/*
 * Checks a hand-typed cloud printer serial number with a remote query and, when the serial is
 * recognised, opens the add-printer screen with the query's details. The next button stores the
 * trimmed value in the shared view model, runs the query in the lifecycle scope and then either
 * calls openAddFragment or shows a toast. openAddFragment queries again to fetch the serial's info
 * and puts it, the scan flag and printKey into the navigation bundle.
 */
package cn.pelvidor.cashier.widget.printer.ui.cloud

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.telveza.lcpos.template.pkg.R
import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentCloudGuideBinding
import cn.pelvidor.cashier.widget.printer.api.repo.snoQuery
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddViewModel
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import com.airbnb.mvrx.fragmentViewModel
import com.drake.net.utils.scopeNetLife
import kotlinx.coroutines.launch

class CloudPrinterGuideFragment :
    BaseMviFragment<SettingFragmentCloudGuideBinding>() {

    private val viewModel: PrinterAddViewModel by fragmentViewModel()

    var sno: String = ""

    /**
     * Passed unchanged into the add screen's parcel, and starts as null.
     */
    var printKey: String? = null


    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        with(binding) {

            //点击切换到扫描页面
            ivCloudSno.setOnClickListener {
                findNavController().navigate(R.id.action_cloudprinterguidefragment_to_cloudprinterscanfragment)
            }

            //取消
            tvCancel.setOnClickListener {
                findNavController().navigateUp()
            }

            //添加打印机 下一步
            tvNext.setOnClickListener {
                // Spaces are trimmed before the check, so input made only of spaces counts as
                // empty.
                sno = etCloudSno.text.trim().toString()
                // The view model gets the value before the empty check, so an empty entry is
                // stored too.
                viewModel.setSn(sno)
                when {
                    sno.isEmpty() -> toastBlack(string(cn.pelvidor.lib.common.R.string.common_plz_input_sno))
                    else ->lifecycleScope.launch {
                            try {
                                val resp = snoQuery(sno).await()
                                // A null success flag is handled like false, so the not-stored
                                // toast is shown.
                                if (resp.success==true){
                                    // false marks the serial as typed rather than scanned.
                                    openAddFragment(sno,false)
                                }else{
                                    toastBlack(string(cn.pelvidor.lib.common.R.string.common_not_stored))
                                }
                            } catch (e: Exception) {
                                // Failures are logged and shown in a toast; the user stays on
                                // this page.
                                logE("CloudPrinterGuideFragment snoQuery", e)
                                toastBlack(e.errMsg())
                            }

                        }
                }
            }

        }
    }


    internal fun openAddFragment(sno: String,isScan:Boolean){
        scopeNetLife {
            // The serial is queried a second time here, inside scopeNetLife, to read its snoInfo
            // for the parcel.
            val snoInfo = snoQuery(sno).await().snoInfo
            val args = Bundle()
            // The flag is stored under the key "isScan", next to the parcel that carries the
            // serial, its info and printKey.
            args.addArgs(isScan,"isScan")
            args.addArgs(CloudPrinterAddFragment.CloudPrinterAddFragmentParcel(sno,snoInfo,printKey = printKey))
            findNavController().navigate(R.id.action_cloudprinterguidefragment_to_cloudprinteraddfragment,args)
        }
    }
}
