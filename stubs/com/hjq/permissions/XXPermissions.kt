// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: reports what the Context already holds as granted, the rest as denied.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class XXPermissions private constructor(private val fragment: Fragment) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg permissions: String) = apply { this.permissions += permissions }

    /**
     * Unlike XXPermissions, no system permission dialog is shown: anything not already held goes
     * straight to onDenied, with doNotAskAgain always false.
     */
    fun request(callback: OnPermissionCallback) {
        val (granted, denied) = permissions.partition { isGranted(fragment.requireContext(), it) }
        if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) callback.onDenied(denied, false)
    }

    companion object {
        @JvmStatic fun with(fragment: Fragment) = XXPermissions(fragment)

        @JvmStatic fun isGranted(context: Context, vararg permissions: String) = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** No settings page on this host: the permissions are checked again and the outcome reported. */
        @JvmStatic fun startPermissionActivity(fragment: Fragment, permissions: List<String>, callback: OnPermissionPageCallback) =
            if (isGranted(fragment.requireContext(), *permissions.toTypedArray())) callback.onGranted() else callback.onDenied()
    }
}

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}

interface OnPermissionPageCallback {
    fun onGranted()
    fun onDenied() {}
}

object Permission {
    const val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
    const val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
    const val CAMERA = "android.permission.CAMERA"
}
