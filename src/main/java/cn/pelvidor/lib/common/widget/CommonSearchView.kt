/*
 * A rounded search bar that reports each text edit and each tap on its search button through
 * optional callbacks. The layout is inflated straight into this LinearLayout, and init styles the
 * container and wires the clear icon, the text watcher and the search button. setTextAndSearch
 * drives the same path from code.
 */
package cn.pelvidor.lib.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.pelvidor.lib.common.databinding.CommonSearchViewBinding
import cn.pelvidor.lib.common.extension.createRoundedRectDrawable
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils

class CommonSearchView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null)  : LinearLayout(context, attributeSet) {

    private val binding = CommonSearchViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = getDimenDp(32)
        setPadding(getDimenDp(12), 0, getDimenDp(8), 0)
        background = createRoundedRectDrawable(ColorUtils.getColor(R.color.uikit_f4f6f9), getDimenDp(8))
        // Clearing the text goes through afterTextChanged, which hides this icon and sends an
        // empty string to textChange.
        binding.ivClean.setOnClickListenerFilterFast {
            binding.etSearch.setText("")
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the field holds text.
                if (binding.etSearch.text.isNullOrEmpty()) binding.ivClean.gone() else binding.ivClean.show()
                // Passes the raw text, untrimmed, unlike getText.
                textChange?.invoke(binding.etSearch.text.toString())
            }
        })
        binding.tvSearch.setOnClickListenerFilterFast {
            searchEvent?.invoke(binding.etSearch.text.toString())
        }
    }

    fun setTextAndSearch(str: String) {
        // setText fires textChange first, then performClick runs the search button's listener with
        // the new text.
        binding.etSearch.setText(str)
        binding.tvSearch.performClick()
    }

    fun setTextHint(hint: String) {
        binding.etSearch.hint = hint
    }

    /**
     * Both callbacks may be assigned at any time; while one is null, its event is dropped.
     */
    var searchEvent: ((String) -> Unit)? = null

    var textChange: ((String) -> Unit)? = null

    fun getText(): String {
        // Trimmed, so "  ab " returns "ab", whereas both callbacks receive the text with its
        // spaces.
        return binding.etSearch.text.toString().trim()
    }

}
