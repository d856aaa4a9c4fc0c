/*
 * Loads the native library when constructed and exposes one native call that returns a string.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

class CMakeLib {
  external fun stringFromJNI(): String

  init {
    System.loadLibrary("cmake")
  }
}
