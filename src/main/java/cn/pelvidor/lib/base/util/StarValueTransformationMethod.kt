package cn.pelvidor.lib.base.util

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Always shows starCount stars whatever the source length, so the real length stays hidden.
 */
class StarValueTransformationMethod(val starCount: Int) : PasswordTransformationMethod() {
    private inner class PasswordCharSequence(private val mSource: CharSequence) : CharSequence {
        override operator fun get(index: Int): Char {
            return '∗'
        }

        override val length: Int
            get() = starCount

        /**
         * Slices come from the real source, so start and end must lie within the source length,
         * not starCount.
         */
        override fun subSequence(start: Int, end: Int): CharSequence {
            return mSource.subSequence(start, end)
        }
    }

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(source)
    }
}
