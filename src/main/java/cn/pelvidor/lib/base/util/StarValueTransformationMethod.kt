/*
 * Shows a fixed row of starCount stars in place of any text, hiding both content and length.
 */
package cn.pelvidor.lib.base.util

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * For example, starCount 6 shows six stars for one typed character or for twenty.
 */
class StarValueTransformationMethod(val starCount: Int) : PasswordTransformationMethod() {
    private inner class PasswordCharSequence(private val mSource: CharSequence) : CharSequence {
        /**
         * Ignores index, so every position reads as a star.
         */
        override operator fun get(index: Int): Char {
            return '∗'
        }

        override val length: Int
            get() = starCount

        /**
         * Slices are stars too, so start and end lie within starCount, not the source length.
         */
        override fun subSequence(start: Int, end: Int): CharSequence {
            return "∗".repeat(end - start)
        }
    }

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(source)
    }
}
