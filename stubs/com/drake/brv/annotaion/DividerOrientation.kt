// Stand-in for BRV (com.drake.brv), which no registry serves: which divider lines a DefaultDecoration draws.
package com.drake.brv.annotaion

/** HORIZONTAL: lines between rows; VERTICAL: lines between columns; GRID: both. */
enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
