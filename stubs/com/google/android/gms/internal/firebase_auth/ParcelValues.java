package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

/**
 * Stand-in helper for the firebase-auth internal request and reply types (not served): each keeps
 * its values in order and writes them to a Parcel as one array (strings, numbers, booleans,
 * parcelables and lists of them), so it can cross the auth service binder.
 */
public abstract class ParcelValues implements Parcelable {

    public final Object[] values;

    protected ParcelValues(Object... values) {
        this.values = values;
    }

    protected ParcelValues(Parcel in) {
        this.values = in.readArray(getClass().getClassLoader());
    }

    @SuppressWarnings("unchecked")
    protected final <T> T get(int index) {
        return (T) values[index];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeArray(values);
    }

    public interface Reader<T> {
        T read(Parcel in);
    }

    public static <T> Parcelable.Creator<T> creator(final Reader<T> reader, final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return reader.read(in);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
