/*
 * Short X-prefixed aliases point at the custom-font text and edit-text widgets.
 */
package cn.pelvidor.lib.uikit

typealias XEditText = cn.pelvidor.lib.uikit.textview.OPPOSansHeavyEditText

typealias XTextView = cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView

typealias XBoldTextView = cn.pelvidor.lib.uikit.textview.OPPOSansBoldTextView
