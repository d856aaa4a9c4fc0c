// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib), which no registry serves: a row showing its content and its menu views side by side.
package com.mcxtzhang.swipemenulib

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr)
