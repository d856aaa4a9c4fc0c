/*
 * Carries one goods record in which every field is nullable and defaults to null, so a partly
 * filled record still constructs.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class CloudGoods(
    val barcode: String? = null,
    val brand: String? = null,
    val checkCorrect: Boolean? = null,
    val created_at: String? = null,
    val id: String? = null,
    val name: String? = null,
    val price: Double? = null,
    val spec: String? = null,
    val supplier: String? = null,
    val unit: String? = null,
    val updated_at: String? = null,
    val made_in:String? = null,
    val category: String? = null
) : Parcelable
