/*
 * Backs the member registration screen. It keeps the selected sex, tab and member level in an
 * immutable MemberRegisterState and runs the register and member lookup requests in
 * viewModelScope. Each request result is written back as a state copy: success fills
 * registerSuccessMemberNo or queryMemberInfo, while any failure sets them to null and shows a
 * toast. The file also turns a laid-out View into a Bitmap and saves it to the device image
 * gallery through MediaStore, recycling the bitmap afterwards.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberSex
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRegisterState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberActivityRecord
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberInfoLoginIn
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.registerMember
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.io.OutputStream
import kotlinx.coroutines.launch

class MemberRegisterViewModel(
    initialState: MemberRegisterState
) : BaseMviViewModel<MemberRegisterState>(initialState) {

    /**
     * Tells the base class how to store a loading value: a copy of the state in which only loading
     * changes.
     */
    override fun setLoadingState(state: MemberRegisterState, loading: Loading): MemberRegisterState =
        state.copy(loading = loading)

    /**
     * Each setter copies the current state with one field changed, so every other selection stays
     * as it was.
     */
    fun setRegisterSelectSex(sex: MemberSex) {
        setState {
            copy(
                selectSex = sex
            )
        }
    }

    fun setRegisterSelectTab(tab: Int) {
        setState {
            copy(
                registerSelectTab = tab
            )
        }
    }

    fun setRegisterSelectMemberLevel(level: String?) {
        setState {
            copy(
                selectMemberLevel = level
            )
        }
    }

    /**
     * Only phone is required; the other fields default to null, and level is the selected member
     * level string.
     */
    fun registerMember(
        phone: String,
        nickName: String? = null,
        sex: String? = null,
        birthday: String? = null,
        remark: String? = null,
        physicalCardNo: String? = null,
        level: String? = null

    ) {
        logI("[MemberRegister] 会员注册: phone=$phone, nickName=$nickName")
        // showLoading runs before the request, and hideLoading runs on both the success and the
        // failure path, so the loading flag is cleared whichever way the request ends.
        viewModelScope.launch {
            showLoading()
            runCatching {
                registerMember(
                    phone, nickName, sex, birthday, remark,
                    physicalCardNo,
                    level
                ).await()
            }.onSuccess {
                hideLoading()
                logI("[MemberRegister] 注册结果: ${it.data}")
                // A reply that arrives but has a code other than 200 counts as a rejection: the
                // member number is cleared and the server message is shown as a toast.
                if (it.code != 200) {
                    setState {
                        copy(
                            registerSuccessMemberNo = null
                        )
                    }
                    toastBlack(it.message)
                } else {

                    logD("BaseResponse3 data=${it.data} ")
                    // If data cannot be parsed into MemberInfo, the error is only logged.
                    // memberInfo stays null, so registerSuccessMemberNo becomes null, but the
                    // success toast is still shown.
                    var memberInfo: MemberInfo? = null
                    try {
                        memberInfo =
                            GsonUtils.fromJson(
                                it.data,
                                object : TypeToken<MemberInfo>() {}.type
                            )
                    } catch (e: Exception) {
                        logD("BaseResponse3 catch e=${e} ")
                        e.printStackTrace()
                    }
                    setState {
                        copy(
                            registerSuccessMemberNo = memberInfo?.memberNo
                        )
                    }
                    toastBlack(string(R.string.common_member_register_suc))
                }
            }.onFailure {
                hideLoading()
                setState {
                    copy(
                        registerSuccessMemberNo = null
                    )
                }
                toastBlack(it.errMsg())
            }
        }
    }

    /**
     * Works like registerMember but has no loading indicator, and it writes queryMemberInfo
     * instead of a member number.
     */
    fun queryMemberInfoLoginIn(cardNo:String?){
        logI("[MemberRegister] 查询会员信息: cardNo=$cardNo")
        viewModelScope.launch {
            runCatching {
                queryMemberInfoLoginIn(cardNo).await()
            }.onSuccess {
                if (it.code != 200) {
                    setState {
                        copy(
                            queryMemberInfo = null
                        )
                    }
                    toastBlack(it.message)
                } else {

                    logD("BaseResponse3 data=${it.data} ")
                    var memberInfo: MemberInfo? = null
                    try {
                        memberInfo =
                            GsonUtils.fromJson(
                                it.data,
                                object : TypeToken<MemberInfo>() {}.type
                            )
                    } catch (e: Exception) {
                        logD("BaseResponse3 catch e=${e} ")
                        e.printStackTrace()
                    }
                    // The parsed member, which may be null after a parse failure, is passed
                    // through queryMemberActivityRecord, and that result is what gets stored in
                    // state.
                    val memberInfoT = queryMemberActivityRecord(memberInfo)
                    setState {
                        copy(
                            queryMemberInfo = memberInfoT
                        )
                    }

                }
            }.onFailure {
                setState {
                    copy(
                        queryMemberInfo = null
                    )
                }
                toastBlack(it.errMsg())
            }
        }

    }

    var registerQrBitmap: Bitmap? = null

    /**
     * 从View生成Bitmap
     */
    fun convertViewToBitmap(view: View): Bitmap? {
        return try {
            // If the view has not been measured yet, the size falls back to its layout params. For
            // example, measuredWidth 0 with layoutParams.width 600 gives an EXACTLY spec of 600.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                view.measuredWidth.takeIf { it > 0 } ?: view.layoutParams.width,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                view.measuredHeight.takeIf { it > 0 } ?: view.layoutParams.height,
                View.MeasureSpec.EXACTLY
            )
            // Measuring and laying out at the origin fixes the final size before drawing, so the
            // view renders into a bitmap of exactly that size even when it is not attached to a
            // window.
            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // createBitmap throws when a dimension is zero or negative; that exception is caught
            // below and the method returns null.
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            logI("[MemberRegister] convertViewToBitmap success: ${bitmap.width}x${bitmap.height}")
            bitmap
        } catch (e: Exception) {
            logE("[MemberRegister] convertViewToBitmap error: ${e.message}", e)
            null
        }
    }

    /**
     * 保存Bitmap到相册，返回是否保存成功
     * @param context 上下文
     * @param bitmap 要保存的图片Bitmap
     * @param fileName 文件名
     * @return 是否保存成功
     */
    fun saveBitmapToAlbum(context: Context?, bitmap: Bitmap?, fileName: String): Boolean {
        // Once the bitmap is known to be non-null, the outer finally recycles it on every path,
        // including a successful return, so callers must not use it after this call.
        if (bitmap == null) {
            logE("[MemberRegister] saveBitmapToAlbum: bitmap is null, skip")
            return false
        }
        try {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")

            // From Android Q the row is inserted with IS_PENDING set to 1 so it stays hidden while
            // it is being written. Before Q, the absolute file path under the public Pictures
            // directory is given in DATA instead.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
                context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            } else {
                val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                contentValues.put(MediaStore.Images.Media.DATA, "$imagesDir/$fileName")
                context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            }

            // A null context or a failed insert leaves uri null. The block is then skipped and the
            // method falls through to return false.
            uri?.let {
                var outputStream: OutputStream? = null
                try {
                    outputStream = context?.contentResolver?.openOutputStream(it)
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    outputStream?.let { stream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }

                    // Clearing IS_PENDING after the write makes the finished image visible to
                    // other apps.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.clear()
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        context?.contentResolver?.update(uri, contentValues, null, null)
                    }

                    // The inner and outer finally blocks still run after this return, so the
                    // stream is closed and the bitmap recycled before true is returned.
                    return true
                } catch (e: Exception) {
                    logE("[MemberRegister] saveBitmapToAlbum write error: ${e.message}", e)
                } finally {
                    outputStream?.close()
                }
            }
        } catch (e: Exception) {
            logE("[MemberRegister] saveBitmapToAlbum error: ${e.message}", e)
        } finally {
            bitmap.recycle()
        }
        return false
    }

    companion object {
        const val QR_SAVE_FILE_PREFIX = "member_register_"
    }
}
