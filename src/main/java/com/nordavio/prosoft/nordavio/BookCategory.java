package com.nordavio.prosoft.nordavio;

import android.os.Parcel;
import android.os.Parcelable;

public class BookCategory implements Parcelable {
    public static String TAG = BookCategory.class.getSimpleName();
    /**
     * Lets a BookCategory be rebuilt from a Parcel, and lets arrays of it be created.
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
    private int pageCount = 0;
    private int itemCount = 0;
    private int totalCount = 0;

    public BookCategory() {
    }

    /**
     * Reads the three counts in exactly the order writeToParcel writes them. Reordering either
     * side swaps the values.
     */
    protected BookCategory(Parcel in) {
        pageCount = in.readInt();
        itemCount = in.readInt();
        totalCount = in.readInt();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this order in step with the Parcel constructor.
        parcel.writeInt(pageCount);
        parcel.writeInt(itemCount);
        parcel.writeInt(totalCount);
    }
}
