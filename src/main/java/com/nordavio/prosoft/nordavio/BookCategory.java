/*
 * Parcelable holder of three pack counts (diamond, gold and silver), each set on its own and
 * carried between screens in an Intent or Bundle. The parcel constructor reads the ints in the
 * same order that writeToParcel writes them.
 */
package com.nordavio.prosoft.nordavio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The packs ticked on PerPacksActivity (1 ticked, 0 not), handed on to CheckoutActivity.
 */
public class BookCategory implements Parcelable {
    public static String TAG = BookCategory.class.getSimpleName();
    /**
     * Android looks up CREATOR by this exact name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BookCategory> CREATOR = new Creator<BookCategory>() {
        @Override
        public BookCategory createFromParcel(Parcel in) {
            return new BookCategory(in);
        }

        @Override
        public BookCategory[] newArray(int size) {
            return new BookCategory[size];
        }
    };
    private int diamondCount = 0;
    private int goldCount = 0;
    private int silverCount = 0;

    public BookCategory() {
    }

    /**
     * Reads must keep writeToParcel's order (diamond, gold, silver); swapping any two would swap
     * those counts on arrival.
     */
    protected BookCategory(Parcel in) {
        diamondCount = in.readInt();
        goldCount = in.readInt();
        silverCount = in.readInt();
    }

    public void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public void setSilverCount(int silverCount) {
        this.silverCount = silverCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(diamondCount);
        parcel.writeInt(goldCount);
        parcel.writeInt(silverCount);
    }
}
