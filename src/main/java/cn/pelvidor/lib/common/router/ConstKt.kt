/*
 * Base URI prefixes to which route paths append an activity name.
 */
@file:JvmName("ConstKt")

package cn.pelvidor.lib.common.router

const val ROUTE_MAIN = "http://cn.pelvidor.cashier/"

const val ROUTE_PRINTER_MANAGE = "http://cn.pelvidor.cashier.widget.ui/"
