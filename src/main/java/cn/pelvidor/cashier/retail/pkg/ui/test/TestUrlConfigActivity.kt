/*
 * Provides an editing screen for the server base URLs held in HttpUrlCache and for the key pair in
 * NetWorkExt. loadData fills the form from HttpUrlCache, and applyUrlConfig overwrites the form
 * with a TestUrlConfig preset picked from the title-bar popup or the reset button. Nothing reaches
 * HttpUrlCache until confirm copies every field back and relaunches the app. The key switch is
 * different: toggling it writes NetWorkExt.publicKey and privateKey immediately, whether or not
 * confirm is pressed.
 */
package cn.pelvidor.cashier.retail.pkg.ui.test

import android.os.Bundle
import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityTestUrlConfigBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemPopTextBinding
import cn.pelvidor.cashier.retail.pkg.ext.bindPopupList
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.mmkv.HttpUrlCache
import cn.pelvidor.lib.common.mmkv.TestUrlConfig
import cn.pelvidor.lib.common.mmkv.TestUrlConstants
import cn.pelvidor.lib.common.network.ext.NetWorkExt
import cn.pelvidor.lib.common.router.TheRouterPath
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.therouter.router.Route

@Route(path = TheRouterPath.TEST_CONFIG_ACTIVITY)
class TestUrlConfigActivity : BaseBindingActivity<ActivityTestUrlConfigBinding>() {


    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.includeTitle.apply {
            tvTitle.apply {
                text = "测试地址配置"
                setTextColor(ColorUtils.getColor(R.color.uikit_333333))
            }
            ivBack.apply {
                setImageResource(R.drawable.uikit_icon_arrow_black_down_16)
                // Rotating the downward arrow 90 degrees clockwise makes it point left, so it
                // serves as the back icon.
                rotation = 90f
                setOnClickListener {
                    finish()
                }
            }
            tvRight.apply {
                show()
            }
            tvRight.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
            tvRight.text = "切换地址"
            // The arguments are: the item labels, how a label is written into its row, the click
            // handler, an empty lambda, the row inflater, and the anchor view.
            tvRight.bindPopupList(
                {
                    mutableListOf(
                        "测试",
                        "uat",
                        "线上"
                    )
                }, //数据
                { binding, data ->
                    binding.tvName.text = data
                }, //item的数据赋值绑定
                { popupWindow, data ->
                    when (data) {
                        "测试" -> {
                            applyUrlConfig(TestUrlConstants.TEST_CONFIG)
                        }

                        "uat" -> {
                            applyUrlConfig(TestUrlConstants.UAT_CONFIG)
                        }

                        "线上" -> {
                            applyUrlConfig(TestUrlConstants.ONLINE_CONFIG)
                        }
                    }
                    popupWindow.dismiss()
                },
                { },
                { layoutInflater, viewGroup ->
                    ItemPopTextBinding.inflate(layoutInflater, viewGroup, false)
                }, //item的view绑定
                tvRight
            )
        }
        // The switch shows on only when the current public key equals this fixed string. It is set
        // before the listener below is attached, so this initial sync does not rewrite either key.
        binding.sbKeySecret.isChecked =
            NetWorkExt.publicKey == "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo0IEhrRxf1EoAuoUNvAI2n/ooK6rEoQ0vKQJF73vj83WkY9gFaYTeTrX8U25BctiijmB2IqhyoxAkH0ES07BSvtQw+d+8wXM5IiaNpvDz4fYDOiWdVJQbwjXFRXwAJJK3TWnupNbmnY96hx6vbzhrCnhL+3RsDj6r0vsygCY9lGaOF9Jusi2xhCRcE4i4dOGyyOU87e11ahFMthpSuiT7Dt9jcvUgSx22JG6Q2MksSL2KFGZXT+JtE8G2KiQZOaGCBPCsp2v56EQ5BplotW+lqryIEL4smbPAI26HG213lvdmum6dA+xxcJwE0plIMZR2HjGEYo7I+yUck0TPkuahQIDAQAB"
        // The switch swaps both keys as a pair: on gives one public/private pair, off the other.
        // applyUrlConfig sets isChecked, which can run this listener and change the live keys
        // before confirm is pressed.
        binding.sbKeySecret.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                NetWorkExt.publicKey =
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo0IEhrRxf1EoAuoUNvAI2n/ooK6rEoQ0vKQJF73vj83WkY9gFaYTeTrX8U25BctiijmB2IqhyoxAkH0ES07BSvtQw+d+8wXM5IiaNpvDz4fYDOiWdVJQbwjXFRXwAJJK3TWnupNbmnY96hx6vbzhrCnhL+3RsDj6r0vsygCY9lGaOF9Jusi2xhCRcE4i4dOGyyOU87e11ahFMthpSuiT7Dt9jcvUgSx22JG6Q2MksSL2KFGZXT+JtE8G2KiQZOaGCBPCsp2v56EQ5BplotW+lqryIEL4smbPAI26HG213lvdmum6dA+xxcJwE0plIMZR2HjGEYo7I+yUck0TPkuahQIDAQAB"
                NetWorkExt.privateKey =
                    "RELEASE_PRIVATE_KEY_PLACEHOLDER"
            } else {
                NetWorkExt.publicKey =
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAonrVEKA/k+U5/oFlTwJSZWBxOUXi691VeNAfW5jx/Cr8uWgF7ogsUDd9YF52F66tCY2z6Ap1otOsOEq1CjZTxtqJBCTb5AxOSGrtL3KI+6qHui1ZB8LXRTmF9KNhRK9v4FG4cmbiQx/DhCCFGYES+AR3j9tNQOoRviegFN5zuk+WXw/vptYCgEtxaAtbNSBsI+TotMzR6mLotSzfE9yxpq0K7OenZVEVkIzz5fcs+RUKic1bSUNzhbtclsfgzf69aSzesH6EbFdR3pMhk9pN4UBSh38Swd9XAKSAwwkkSNjMUXY8RYQKcbogb/G5t1FtWpu+IL5w/b0xkRN4G1/ieQIDAQAB"
                NetWorkExt.privateKey =
                    "TEST_PRIVATE_KEY_PLACEHOLDER"
            }
        }

        // Reset only refills the form and switch from the UAT preset; the cache keeps its old
        // values until confirm.
        binding.tvReset.setOnClickListenerFilterFast {
            applyUrlConfig(TestUrlConstants.UAT_CONFIG)
        }
        // Each field is stored verbatim, including empty text. Note that etWebUrl feeds h5RoutUrl.
        binding.tvConfirm.setOnClickListenerFilterFast {
            HttpUrlCache.loginUrl =binding.etLoginUrl.textStr()
            HttpUrlCache.apiUrl =binding.etBaseUrl.textStr()
            HttpUrlCache.newApiUrl =binding.etNewBaseUrl.textStr()
            HttpUrlCache.payUrl =binding.etPayUrl.textStr()
            HttpUrlCache.orderUrl =binding.etOrderUrl.textStr()
            HttpUrlCache.h5RoutUrl =binding.etWebUrl.textStr()
            HttpUrlCache.fcUrl =binding.etFcUrl.textStr()
            HttpUrlCache.coreUrl =binding.etCoreUrl.textStr()
            HttpUrlCache.crmUrl =binding.etCrmUrl.textStr()
            HttpUrlCache.marketUrl =binding.etMarketUrl.textStr()
            HttpUrlCache.ossUrl =binding.etOssUrl.textStr()
            // With true, AppUtils.relaunchApp also kills the current process after relaunching.
            AppUtils.relaunchApp(true)
        }
    }

    /**
     * Shows the stored URLs, not a preset, so the form opens with whatever confirm last saved.
     */
    override fun loadData() {
        super.loadData()
        binding.apply {
            etLoginUrl.setText(HttpUrlCache.loginUrl)
            etBaseUrl.setText(HttpUrlCache.apiUrl)
            etNewBaseUrl.setText(HttpUrlCache.newApiUrl)
            etPayUrl.setText(HttpUrlCache.payUrl)
            etOrderUrl.setText(HttpUrlCache.orderUrl)
            etFcUrl.setText(HttpUrlCache.fcUrl)
            etWebUrl.setText(HttpUrlCache.h5RoutUrl)
            etCoreUrl.setText(HttpUrlCache.coreUrl)
            etCrmUrl.setText(HttpUrlCache.crmUrl)
            etMarketUrl.setText(HttpUrlCache.marketUrl)
            etOssUrl.setText(HttpUrlCache.ossUrl)
        }
    }

    /**
     * Fills the form only; it writes nothing to HttpUrlCache. Setting sbKeySecret may trigger its
     * change listener, which updates NetWorkExt keys at once, unlike the URLs.
     */
    private fun applyUrlConfig(config: TestUrlConfig) {
        binding.apply {
            sbKeySecret.isChecked = config.isReleaseKey
            etLoginUrl.setText(config.loginUrl)
            etBaseUrl.setText(config.baseUrl)
            etNewBaseUrl.setText(config.baseNewUrl)
            etPayUrl.setText(config.payUrl)
            etOrderUrl.setText(config.orderUrl)
            etFcUrl.setText(config.fcUrl)
            etWebUrl.setText(config.h5RoutUrl)
            etCoreUrl.setText(config.coreUrl)
            etCrmUrl.setText(config.crmUrl)
            etMarketUrl.setText(config.marketUrl)
            etOssUrl.setText(config.ossUrl)
        }
    }
}
