/*
 * Hosts one Fragment of type F in fl_container. On first creation, fragment() builds it with the
 * intent extras as its arguments. After recreation, the existing instance is found again using the
 * tag saved in onSaveInstanceState.
 */
package cn.pelvidor.lib.base.mvi

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.R
import cn.pelvidor.lib.base.databinding.BaseActivityMviBinding
import cn.pelvidor.lib.base.replaceFragment

abstract class BaseMviActivity<F : Fragment> : BaseBindingActivity<BaseActivityMviBinding>() {

  lateinit var mviFragment: F

  /**
   * Bundle key under which the fragment's tag is saved, not a fragment tag itself.
   */
  private val fragmentTag = "BaseMviActivity"

  override fun initView(savedInstanceState: Bundle?, contentView: View?) {
    if (savedInstanceState == null) {
      mviFragment = fragment()
      mviFragment.arguments = this.intent.extras
      replaceFragment(R.id.fl_container, mviFragment)
    } else {
      @Suppress("UNCHECKED_CAST")
      mviFragment =
          supportFragmentManager.findFragmentByTag(savedInstanceState.getString(fragmentTag))
              as F
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves the fragment's simple class name, which initView later passes to findFragmentByTag.
    outState.putString(fragmentTag, mviFragment.javaClass.simpleName)
  }

  abstract fun fragment(): F

  override fun loadData() {}
}
