/*
 * Parcelable holder for the six card fields passed to ReadCardListener.onFindMag, all public
 * Strings. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * and ReadCardListener's stub rebuilds the object through CREATOR.
 */
package com.kp.ktsdkservice.card;

import android.os.Parcel;
import android.os.Parcelable;

public class CardInfo implements Parcelable {
    public String cardNo;
    public String track1;
    public String track2;
    public String track3;
    public String expireDate;
    public String serviceCode;

    public CardInfo() {}

    /**
     * The read order must match writeToParcel field for field. A mismatch would shift values, for
     * example putting track1 into cardNo. Null strings come back as null.
     */
    protected CardInfo(Parcel in) {
        cardNo = in.readString();
        track1 = in.readString();
        track2 = in.readString();
        track3 = in.readString();
        expireDate = in.readString();
        serviceCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNo);
        dest.writeString(track1);
        dest.writeString(track2);
        dest.writeString(track3);
        dest.writeString(expireDate);
        dest.writeString(serviceCode);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries only strings and no file descriptors.
        return 0;
    }

    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };
}
