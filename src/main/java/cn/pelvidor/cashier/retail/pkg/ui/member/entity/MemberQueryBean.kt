/*
 * Carries one member query filter entry across Android Parcel boundaries: a key, an optional
 * value, an optional status type, select and enable flags and an optional level. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a Parcel holds no
 * field names. The nullable type and level are each preceded by a 0/1 presence int.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

import android.os.Parcel
import android.os.Parcelable
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberStatusType

data class MemberQueryBean(val key: String,
                           val value: String? = null,
                           val type: MemberStatusType? = null,
                           val isSelect: Boolean = true,
                           val isEnable: Boolean = true,
                           val level: Int? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.key)
        out.writeString(this.value)
        // The presence int tells the reader whether an enum name string follows, so a null type
        // needs no string slot.
        if (this.type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.type.name)
        }
        out.writeInt((if (this.isSelect) 1 else 0));
        out.writeInt((if (this.isEnable) 1 else 0));
        if (this.level == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.level)
        }
    }

    class Creator : Parcelable.Creator<MemberQueryBean> {
        override fun createFromParcel(parcel: Parcel): MemberQueryBean {
            // Reads in the exact write order. The non-null assertion on key means a parcel holding
            // a null key throws here. valueOf throws if the stored name matches no
            // MemberStatusType constant, and any nonzero int reads back as true.
            return MemberQueryBean(parcel.readString()!!, parcel.readString(), if (
                parcel.readInt() != 0)
                MemberStatusType.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0, parcel.readInt() != 0,
                if (parcel.readInt() != 0)parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<MemberQueryBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberQueryBean> = Creator()
    }
}
