package cn.pelvidor.cashier.retail.pkg.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The "member price" tag shown beside a price when member pricing applies. */
class VipPriceTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        setText(cn.pelvidor.lib.common.R.string.common_huiyuanjia)
    }
}
