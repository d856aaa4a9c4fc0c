/*
 * Builds a view-model key from the full JVM name of a fragment class.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import androidx.fragment.app.Fragment

import kotlin.reflect.KClass

internal fun viewModelKeyName(viewModelKeyClass: KClass<out Fragment>) =
    viewModelKeyClass.java.name
