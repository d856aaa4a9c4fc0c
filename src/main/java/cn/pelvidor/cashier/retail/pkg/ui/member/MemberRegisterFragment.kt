/*
 * Runs a member registration screen with two tabs. The scan tab (0) shows a QR image that can be
 * saved to the album, and the phone tab (1) collects phone, nickname, sex, birthday, level and
 * remark and submits them. Clicks only call view model setters. The observers set up in loadData
 * then redraw tabs, the loading dialog, sex and the registration result from state changes. After
 * a successful registration the fragment sends a member-change event, then either starts login
 * through the view model or closes the activity. Saving the image checks storage permission below
 * API 29, and a grant resumes the save through the permission launcher.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberRegisterBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberSex
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRegisterState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberRegisterViewModel
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.uikit.R
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeLife
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberRegisterFragment : BaseMviFragment<FragmentMemberRegisterBinding>() {

  /**
   * Scoped to this fragment; state is read back through awaitState in memberRegisterState.
   */
  internal val viewStateModel: MemberRegisterViewModel by fragmentViewModel()

  /**
   * Only a true value triggers login after registering; a missing argument or false closes the
   * page instead.
   */
  private val isNeedLoginIn by argsOrNull<Boolean>("IS_NEED_LOGIN_IN")
  /**
   * When non-empty, this value is prefilled into the phone field and the phone tab is selected.
   */
  private val searchPhone by argsOrNull<String>("SEARCH_PHONE")

  internal val memberScanCodeRegisterUrl by lazy {
    MemberScanCodeRegisterUrl()
  }

  /**
   * Read from the hosting activity's intent on every access; yields an empty string when the extra
   * is absent.
   */
  internal val checkoutSessionId: String
    get() {
      return requireActivity().intent.getStringExtra("CHECKOUT_SESSION_ID") ?: ""
    }

  /**
   * Created as a field so that registration happens before the fragment starts. Only a granted
   * write permission restarts the save. On denial nothing happens, because the loading dialog was
   * already hidden before the launch.
   */
  private val requestPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
      scopeLife {
        // 获得存储权限后保存图片
        if (map[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
          checkAndSaveQrToAlbum()
        }
      }
    }

  override fun viewCreated() {
    super.viewCreated()
    logI("viewCreated: 初始化会员注册页面")
    binding.apply {
      toolbar.setOnLeftClickListener {
        logI("返回按钮点击")
        finishActivity()
      }
      // Tab indices are 0 for scan and 1 for phone; the registerSelectTab observer in loadData
      // does the visual switch.
      tvScanRegister.setOnClickListenerFilterFast {
        viewStateModel.setRegisterSelectTab(0)
      }
      tvPhoneRegister.setOnClickListenerFilterFast {
        viewStateModel.setRegisterSelectTab(1)
      }
      // Null when there is no login info, which leaves the store name empty.
      tvStoreName.text = InitCache.loginInfo?.user_info?.storeName
      logI("当前门店: storeName=${tvStoreName.textStr()}")
      // 设置手机号必填样式
      tvPhoneText.text = buildSpannedString {
        append(string(cn.pelvidor.lib.common.R.string.common_phone_num))
        color(ColorUtils.getColor(R.color.uikit_f33b04)) {
          append("* ")
        }
      }
      if (!searchPhone.isNullOrEmpty()) {
        logI("填充搜索携带过来-未注册的手机号: searchPhone=$searchPhone")
        etPhone.setText(searchPhone)
        //光标移动到最后一位
        etPhone.post {
          etPhone.setSelection(etPhone.textStr().length)
          // 延迟500毫秒后显示软键盘
          etPhone.postDelayed({
            etPhone.requestFocus()
            KeyboardUtils.showSoftInput(etPhone)
          }, 500)
          viewStateModel.setRegisterSelectTab(1)
        }
      } else {
        viewStateModel.setRegisterSelectTab(0)
      }

      // 手机号输入监听
      etPhone.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
          checkIsEnableSubmitRegisterBtn()
        }
      })

      // 性别选择监听
      rgSex.setOnCheckedChangeListener { _, _ ->
        val sex = when {
          rbMale.isChecked -> MemberSex.MALE
          rbFemale.isChecked -> MemberSex.FEMALE
          else -> MemberSex.UNKNOWN
        }
        viewStateModel.setRegisterSelectSex(sex)
      }

      // 生日选择
      tvBirthday.setOnClickListenerFilterFast {
        // Builds a handler from the binding and invokes it with the clicked view.
        birthdayClickListener(this)(it)
      }

      // 会员等级选择
      tvMemberLevel.setOnClickListenerFilterFast {
        // Runs inside the fragment's lifecycle coroutine scope.
        scopeLife { showMemberLevelDialog(this@apply) }
      }
      // 备注监听
      etRemark.addTextChangedListener(RemarkLengthWatcher(this))
      tvSaveOrRegister.alphaWhenPress()
      tvSaveOrRegister.setOnClickListenerFilterFast {
        scopeLife {
          // 扫码注册保存图片, 手机号注册提交注册
          if (memberRegisterState().registerSelectTab == 0) {
            checkAndSaveQrToAlbum()
          } else {
            goRegister()
          }
        }
      }
    }
  }

  override fun loadData() {
    super.loadData()
    // 观察加载弹窗
    viewStateModel.onEach(
      MemberRegisterState::loading
    ) {
      // A null message falls back to the default loading text.
      loading(it.show, it.msg ?: "加载中")
    }

    viewStateModel.onEach(MemberRegisterState::registerSelectTab) {
      // The text only feeds the log line; any value other than 0 is logged as the phone tab.
      val tipMsg = if (it == 0) {
        "扫码注册"
      } else {
        "手机号注册"
      }
      logI("切换到${tipMsg}Tab")
      // Re-evaluated on each switch because tab 0 is always enabled while tab 1 needs a long
      // enough phone.
      checkIsEnableSubmitRegisterBtn()
      // Both tabs are reset to the unselected style first, then only the active one is
      // highlighted. A value other than 0 or 1 leaves both unselected and the layouts as they
      // were.
      binding.apply {
        tvPhoneRegister.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
        tvPhoneRegister.setBackgroundResource(R.color.uikit_transparent)
        tvScanRegister.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
        tvScanRegister.setBackgroundResource(R.color.uikit_transparent)
        when (it) {
          0 -> {
            clScanRegisterLayout.show()
            llPhoneRegisterLayout.gone()
            tvSaveOrRegister.text = "保存至相册"
            tvScanRegister.setTextColor(ColorUtils.getColor(R.color.uikit_white))
            tvScanRegister.setBackgroundResource(R.drawable.uikit_shape_blue_157cf6_r8)
            // Entering the scan tab builds or reuses the QR image.
            createScanRegQrBitmap()
          }
          1 -> {
            clScanRegisterLayout.gone()
            llPhoneRegisterLayout.show()
            tvSaveOrRegister.text = "提交注册"
            tvPhoneRegister.setTextColor(ColorUtils.getColor(R.color.uikit_white))
            tvPhoneRegister.setBackgroundResource(R.drawable.uikit_shape_blue_157cf6_r8)
          }
        }
      }

    }

    // 观察注册成功事件, 通过Channel通知
    viewStateModel.onEach(MemberRegisterState::registerSuccessMemberNo) { memberNo ->
      if (memberNo != null) {
        logI("会员注册成功: memberNo=${memberNo}")
        sendEvent(AppEvent.MemberInfoChangeEvent())
        if (isNeedLoginIn == true) {
          logI("需要直接登录：isNeedLoginIn=true")
          // 需要直接登录
          viewStateModel.queryMemberInfoLoginIn(memberNo)
        } else {
          logI("不需要登录, 直接关闭页面")
          finishActivity()
        }
      }
    }

    viewStateModel.onEach(MemberRegisterState::selectSex) {
      // Any value other than FEMALE, UNKNOWN included, checks rbMale. RadioGroup.check returns
      // early for an id that is already checked, so this observer and the sex listener do not
      // loop.
      binding.rgSex.check(if (it == MemberSex.FEMALE) binding.rbFemale.id else binding.rbMale.id)
    }
    // Builds a handler from the view model and this fragment, then applies it to each
    // queryMemberInfo value.
    viewStateModel.onEach(MemberRegisterState::queryMemberInfo) { LoadDataMemberInfo(viewStateModel, this@MemberRegisterFragment)(it) }
    loadMemberLevelData()
  }

  // 加载会员等级数据
  private fun loadMemberLevelData() {
    // The lowest level number becomes the default; for levels 3, 1, 2 it stores "1" and shows that
    // level's name. An empty cache sets nothing, so goRegister falls back to level 0.
    val memberLevelList = MemberCache.getMemberLevelList()
    if (memberLevelList.isNotEmpty()) {
      val memberLevelModel = memberLevelList.minByOrNull { it.level }
      if (memberLevelModel != null) {
        viewStateModel.setRegisterSelectMemberLevel(
          memberLevelModel.level.toString()
        )
        binding.tvMemberLevel.text = memberLevelModel.levelName
      }
    }
  }


  // 生成扫码注册二维码
  private fun createScanRegQrBitmap() {
    logI("createScanRegQrBitmap called")
    // 生成二维码
    scopeLife {
      // The bitmap is cached on the view model, so later visits to tab 0 reuse it. The first build
      // runs on the Default dispatcher, and the image is set back on the fragment's scope.
      if (viewStateModel.registerQrBitmap == null) {
        val generatedBitmap = withContext(Dispatchers.Default) { ScanRegQrBitmap(this@MemberRegisterFragment)() }
        viewStateModel.registerQrBitmap = generatedBitmap
      }
      binding.ivQrcode.setImageBitmap(viewStateModel.registerQrBitmap)
    }
  }

  // 检查是否启用注册/提交按钮
  private fun checkIsEnableSubmitRegisterBtn() {
    scopeLife {
      val binding = binding
      val memberRegisterState = memberRegisterState()
      val isEnable = when (memberRegisterState.registerSelectTab) {
        0 -> { // 扫码注册
          true
        }

        1 -> { // 手机号注册
          // Only the length is checked, not the digits; ten characters keeps the button disabled
          // and eleven or more enables it.
          binding.etPhone.textStr().length >= 11
        }

        else -> true
      }
      // Both flags are set so a disabled button neither looks active nor accepts clicks.
      binding.tvSaveOrRegister.isEnabled = isEnable
      binding.tvSaveOrRegister.isClickable = isEnable
    }
  }

  // 提交注册
  internal suspend fun goRegister() {
    val binding = binding
    val phone = binding.etPhone.textStr()
    // The button rule already blocks short input, but this guard still rejects an empty field with
    // a toast.
    if (phone.isEmpty()) {
      logI("手机号为空，提示用户输入")
      toastBlack(binding.string(cn.pelvidor.lib.common.R.string.common_input_11_phone_num))
      return
    }

    // With no nickname, the last four phone characters are used, so "1234567" becomes "会员4567". A
    // phone of four or fewer characters gives an empty nickname.
    val nickName = binding.etNickName.textStr().ifEmpty {
      if (phone.length > 4) {
        "会员${phone.substring(phone.length - 4)}"
      } else ""
    }
    // Blank birthday and remark are sent as null rather than empty strings.
    val birthday = binding.tvBirthday.textStr().ifEmpty { null }
    val remark = binding.etRemark.textStr().ifEmpty { null }
    // A null level becomes 0 and is sent as its string form.
    val levelCode = memberRegisterState().selectMemberLevel ?: 0
    val sex = memberRegisterState().selectSex.getValue()
    logI("提交会员注册: phone=$phone, nickName=$nickName, sex=$sex, birthday=$birthday, level=$levelCode")
    viewStateModel.registerMember(
      phone,
      nickName,
      sex.toString(),
      birthday,
      remark,
      null,
      levelCode.toString(),
    )
  }

  /**
   * Suspends until the view model state is available, so every caller must run in a coroutine.
   */
  internal suspend fun memberRegisterState(): MemberRegisterState {
    return viewStateModel.awaitState()
  }

  // 保存二维码
  internal suspend fun checkAndSaveQrToAlbum() {
    // Loading is shown before any branch. Every path hides it: the permission request hides it
    // before launching, and saveQrToAlbum hides it after the save result.
    viewStateModel.showLoading()
    logI("检查存储权限并保存扫码注册页面")
    // From API 29 the write permission is not requested at all.
    if (Build.VERSION.SDK_INT >= 29) {
      saveQrToAlbum()
    } else {
      val isGranted = XXPermissions.isGranted(
        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
      )
      if (isGranted) {
        saveQrToAlbum()
      } else {
        logI("请求存储权限")
        viewStateModel.hideLoading()
        // The result arrives in requestPermissionLauncher, which calls this method again when
        // granted.
        requestPermissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
      }
    }
  }

  // 保存二维码到相册
  internal suspend fun saveQrToAlbum() {
    logI("开始生成扫码注册页面图片")
    val scanQrContainerLayout = binding.clScanRegisterLayout
    // 创建bitmap
    val oldPaddingStart = scanQrContainerLayout.paddingStart
    val oldPaddingTop = scanQrContainerLayout.paddingTop
    val oldPaddingEnd = scanQrContainerLayout.paddingEnd
    val oldPaddingBottom = scanQrContainerLayout.paddingBottom
    val oldBackground = scanQrContainerLayout.background
    scanQrContainerLayout.setPadding(0, 0, 0, 0)
    scanQrContainerLayout.setBackgroundColor(Color.TRANSPARENT)
    // Conversion runs on the main dispatcher because it reads the live view.
    var bitmap: Bitmap? = withContext(Dispatchers.Main) {
      // 优先保存扫码注册页面的图片
      viewStateModel.convertViewToBitmap(scanQrContainerLayout)
    }
    scanQrContainerLayout.setPadding(
      oldPaddingStart,
      oldPaddingTop,
      oldPaddingEnd,
      oldPaddingBottom,
    )
    scanQrContainerLayout.background = oldBackground
    if (bitmap == null) {
      logI("注册物料生成图片失败，兜底方案====>只保存二维码")
      // This fallback can still be null if the QR image was never built, which leads to the
      // failure toast.
      bitmap = viewStateModel.registerQrBitmap
    }
    if (bitmap != null) {
      logI("开始保存图片到相册")
      // Millisecond timestamps give each saved file a distinct name.
      val fileName = "member_register_${System.currentTimeMillis()}.png"
      val success = viewStateModel.saveBitmapToAlbum(requireContext(), bitmap, fileName)
      viewStateModel.hideLoading()
      if (success) {
        logI("图片保存成功")
        toastBlack("已保存至相册")
      } else {
        logI("图片保存失败")
        toastBlack("保存失败")
      }
    } else {
      viewStateModel.hideLoading()
      logI("bitmap 为 null，无法保存")
      toastBlack("保存失败")
    }
  }
}
