/*
 * Shows short messages in three ways: black, centred ToastUtils toasts; a Toast built from the
 * CommonToastBinding layout with an optional icon; or a CommonFakeToastDialog added through a
 * fragment manager. Every entry point drops null text, and the string toasts also skip empty text.
 */
package cn.pelvidor.lib.common.extension

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.pelvidor.lib.common.databinding.CommonToastBinding
import cn.pelvidor.lib.common.widget.CommonFakeToastDialog
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils

/**
 *
 * 给String扩展Toast【使用】
 *
 * **/
fun String?.toast() {
    // A null string stops here, and toastBlack then ignores an empty one.
    this ?: return
    toastBlack(this)
}

// 黑底居中显示 String Text
fun toastBlack(text: String?) {
    if (text.isNullOrEmpty()) return
    ToastUtils
        .make().setBgResource(R.drawable.uikit_shape_black_b3000000_4)
        .setTextColor(ColorUtils.getColor(R.color.uikit_white))
        .setTextSize(16.dimenPx2sp.toInt())
        .setGravity(Gravity.CENTER, 0, 0).show(text)
}

/**
 * Without this JvmName, this extension and toastBlack(String?) would both compile to a static
 * toastBlack(String) and clash.
 */
@JvmName("toastBlackSelf")
fun String?.toastBlack() = toastBlack(this)

/**
 * Routes to the custom layout with resId 0, so no icon is shown.
 */
fun Context.toastBlack(text: String?) = toastBlack(this, text)

//封装长时间显示 Sting Text
fun toastBlackLong(text: String?) {
    if (text.isNullOrEmpty()) return
    // The long variant uses size 10, where the short one uses 16.
    ToastUtils
        .make().setBgResource(R.drawable.uikit_shape_black_b3000000_4)
        .setTextColor(ColorUtils.getColor(R.color.uikit_white))
        .setTextSize(10.dimenPx2sp.toInt())
        .setGravity(Gravity.CENTER, 0, 0)
        .setDurationIsLong(true).show(text)
}

//兼容Int text
fun toastBlack(text: Int?) {
    // The Int goes to ToastUtils' Int overload of show, which treats it as a string resource id.
    if (text != null) {
        ToastUtils.make()
            .setBgResource(R.drawable.uikit_shape_black_b3000000_4)
            .setTextSize(10.dimenPx2sp.toInt())
            .setTextColor(ColorUtils.getColor(R.color.uikit_white))
            .setGravity(Gravity.CENTER, 0, 0).show(text)
    }
}

//自定义提示
fun toastBlack(context: Context, text: String?, resId: Int = 0) {
    if (text.isNullOrEmpty()) return
    // Building the toast is wrapped in a lambda so the same work can run at once or be posted to
    // the main thread.
    var showAction: () -> Toast = {
        val binding: CommonToastBinding = CommonToastBinding.inflate(LayoutInflater.from(context))
        binding.toastText.text = text
        if (resId > 0) {
            binding.ivLl.setImageResource(resId)
        }
        binding.ivLl.showOrGone(resId > 0)
        var toast = Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            setView(binding.root)
            setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
        toast
    }
    // A Toast must be created on a Looper thread, so off the main thread the lambda is posted to
    // the main looper.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        showAction()
    } else {
        Handler(Looper.getMainLooper()).post {
            showAction()
        }
    }
}

/**
 * Uses childFragmentManager, so the dialog belongs to this fragment. Only this overload forwards
 * dismissCallback, and its time defaults to null rather than 3.
 */
fun Fragment.toastBlackWithIcon(
    text: String?,
    time: Long? = null,
    dismissCallback: (() -> Unit)? = null,
    type: Int = 0,
) {
    text ?: return
    val dialog: CommonFakeToastDialog =
        CommonFakeToastDialog.newInstance(text, time, type, dismissCallback)
    dialog.showAllowingStateLoss(this.childFragmentManager)
}

fun FragmentActivity.toastBlackWithIcon(
    text: String?,
    time: Long? = 3,
    type: Int = 0,
) {
    text ?: return
    val dialog: CommonFakeToastDialog =
        CommonFakeToastDialog.newInstance(text, time, type)
    dialog.showAllowingStateLoss(this.supportFragmentManager)
}

/**
 * An AppCompatActivity receiver resolves to this more specific overload, which behaves the same as
 * the FragmentActivity one.
 */
fun AppCompatActivity.toastBlackWithIcon(
    text: String?,
    time: Long? = 3,
    type: Int = 0,
) {
    text ?: return
    val dialog: CommonFakeToastDialog =
        CommonFakeToastDialog.newInstance(text, time, type)
    dialog.showAllowingStateLoss(this.supportFragmentManager)
}
