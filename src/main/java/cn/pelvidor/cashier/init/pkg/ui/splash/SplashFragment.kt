/*
 * Runs the app's startup gate: when the view is set up, it requests storage read/write and camera
 * permissions, and only full approval leads on to toHome. A partial grant or a denial closes every
 * activity. A permanent denial first opens the system permission page, and that page's result is
 * handled the same way. toHome then forces a logout for stored version codes below a fixed
 * threshold and routes to the login or retail home screen, finishing the hosting activity either
 * way.
 */
package cn.pelvidor.cashier.init.pkg.ui.splash

import android.os.Bundle
import android.view.View
import cn.pelvidor.cashier.init.pkg.databinding.InitFragmentSplashBinding
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.toastBlackLong
import cn.pelvidor.lib.common.mmkv.InitCache
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.therouter.TheRouter

class SplashFragment : BaseMviFragment<InitFragmentSplashBinding>() {
    companion object {
        /**
         * Threshold compared with the stored InitCache.curVersionCode; any stored value below it
         * clears the saved login once.
         */
        private const val NEED_LOGIN_OUT_VERSION = 26102601
        fun newInstance() = SplashFragment()
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        XXPermissions.with(this)
            // 申请多个权限
            .permission(
                Permission.WRITE_EXTERNAL_STORAGE, // 写入权限
                Permission.READ_EXTERNAL_STORAGE, // 读取权限
                Permission.CAMERA, // 摄像头权限
           )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    logI("onGranted() called with: permissions = ${permissions}, allGranted = ${allGranted}")
                    // A partial grant is treated as refusal and ends the app.
                    if (allGranted) {
                        toHome()
                    } else {
                        ActivityUtils.finishAllActivities()
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    logI("onDenied() called with: permissions = ${permissions}, doNotAskAgain = ${doNotAskAgain}")
                    toastBlackLong("${AppUtils.getAppName()}APP需要您授权外部存储读写权限以正常运行")
                    if (doNotAskAgain) {//勾选不再提示的多个权限
                        XXPermissions.startPermissionActivity(this@SplashFragment, permissions, object : OnPermissionPageCallback {
                            override fun onGranted() {
                                logI("onGranted() called")
                                toHome()
                            }

                            override fun onDenied() {
                                super.onDenied()
                                logI("onDenied() called")
                                ActivityUtils.finishAllActivities()
                            }
                        })
                    } else {
                        ActivityUtils.finishAllActivities()
                    }

                }

            })

    }

    fun toHome() {
        // Example: a stored 26102500 is below 26102601, so the current app version code is saved
        // and loginInfo is cleared, which sends the user to login below; later launches skip this
        // while the saved code is not below the threshold.
        if(InitCache.curVersionCode<NEED_LOGIN_OUT_VERSION){
            //需要客户重新登录
            InitCache.curVersionCode = AppUtils.getAppVersionCode()
            InitCache.loginInfo = null
        }
        if (InitCache.loginInfo == null) {
            TheRouter.build("http://cn.pelvidor.cashier/LoginActivity").navigation(requireActivity())
            // Finishing the splash host keeps it out of the back stack.
            requireActivity().finish()
        } else {
            TheRouter.build("http://cn.pelvidor.cashier/RetailHomeActivity").navigation(requireActivity())
            requireActivity().finish()
        }
    }

}
