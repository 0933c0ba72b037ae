/*
 * Converts a Parcelable into the raw bytes of a Parcel and rebuilds it from a byte range through
 * its Creator; each call takes a pooled Parcel and hands it back in finally.
 */
package com.qihoo.cleandroid.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

/** Turns a Parcelable into bytes and back, for the scan cache file. */
public class ParcelUtils {
    public static byte[] serializeParcelObject(Parcelable object) {
        Parcel parcel = Parcel.obtain();
        try {
            object.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static <T> T unserializeParcelObject(byte[] bytes, int offset, int length, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, offset, length);
            // After unmarshall the read position sits at the end of the data, so it is rewound
            // before the creator reads.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
