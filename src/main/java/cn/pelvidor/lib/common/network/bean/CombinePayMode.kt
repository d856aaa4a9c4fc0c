/*
 * Holds one payment method's entry in a combined payment (its mode, display name, amount,
 * selection flag, and terminal and trade details) and passes it between Android components as a
 * Parcelable. A parcel carries no field names, so writeToParcel and the Parcel constructor must
 * keep the same field order. CREATOR rebuilds each instance through that constructor. equals and
 * hashCode cover all twelve properties.
 */
package cn.pelvidor.lib.common.network.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Several properties are var, so equality and hash change when they are set. An entry changed
 * while it sits in a hash-based set, or serves as a map key, can no longer be found there.
 */
data class CombinePayMode(
                          val mode: PayMode,
                          val name: String,
                          var amount: String = "",
                          var isChecked: Boolean = false,
                          val pmSign: String = "",
                          var terminalTime: String = "",
                          var terminalTrace: String = "",
                          var outTradeNo: String? = null,
                          var discAmount: String? = null,
                          var paidAmt: String? = null,
                          var changeAmount: String? = null,
                          var payType: String? =null): Parcelable{

    /**
     * Reads the seven non-null values in the order writeToParcel writes them. The !! throw if a
     * null string arrives, and PayMode.valueOf throws IllegalArgumentException when the stored
     * name is not a PayMode constant.
     */
    constructor(parcel: Parcel) : this(
            PayMode.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    ) {
        // The five nullable fields follow in write order and stay null when null was written.
        outTradeNo=parcel.readString();
        discAmount=parcel.readString();
        paidAmt=parcel.readString();
        changeAmount=parcel.readString();
        payType=parcel.readString();
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinePayMode) return false

        if (mode != other.mode) return false
        if (name != other.name) return false
        if (amount != other.amount) return false
        if (isChecked != other.isChecked) return false
        if (pmSign != other.pmSign) return false
        if (terminalTime != other.terminalTime) return false
        if (terminalTrace != other.terminalTrace) return false
        if (outTradeNo != other.outTradeNo) return false
        if (discAmount != other.discAmount) return false
        if (paidAmt != other.paidAmt) return false
        if (changeAmount != other.changeAmount) return false
        if (payType != other.payType) return false

        return true
    }

    /**
     * Folds each property in with the factor 31, counting a null as 0 and isChecked as 1 or 0. It
     * uses the same properties as equals, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + pmSign.hashCode()
        result = 31 * result + terminalTime.hashCode()
        result = 31 * result + terminalTrace.hashCode()
        result = 31 * result + (outTradeNo?.hashCode() ?: 0)
        result = 31 * result + (discAmount?.hashCode() ?: 0)
        result = 31 * result + (paidAmt?.hashCode() ?: 0)
        result = 31 * result + (changeAmount?.hashCode() ?: 0)
        result = 31 * result + (payType?.hashCode() ?: 0)
        return result
    }


    override fun describeContents(): Int {
           return 0
       }

       /**
        * mode goes out by its enum name and isChecked as 1 or 0, matching how the Parcel
        * constructor decodes them.
        */
       override fun writeToParcel(out: Parcel, flags: Int) {
           with(out){
               writeString(mode.name)
               writeString(name)
               writeString(amount)
               writeInt(if (isChecked) 1 else 0)
               writeString(pmSign)
               writeString(terminalTime)
               writeString(terminalTrace)
               writeString(outTradeNo)
               writeString(discAmount)
               writeString(paidAmt)
               writeString(changeAmount)
               writeString(payType)
           }
       }

   override fun toString(): String {
       return "CombinePayMode(mode=$mode, name=$name, amount=$amount, isChecked=$isChecked, pmSign=$pmSign, terminalTime=$terminalTime, terminalTrace=$terminalTrace, outTradeNo=$outTradeNo, discAmount=$discAmount, paidAmt=$paidAmt, changeAmount=$changeAmount, payType=$payType)"
   }

   /**
    * Because this companion is named CREATOR, the class gets the static CREATOR field that Android
    * looks up when it unparcels.
    */
   companion object CREATOR : Parcelable.Creator<CombinePayMode> {
           override fun createFromParcel(parcel: Parcel): CombinePayMode {
               return CombinePayMode(parcel)
           }

           override fun newArray(size: Int): Array<CombinePayMode?> {
               return arrayOfNulls(size)
           }
       }



}
