/*
 * Gives this package's parcel creators one reading loop: read walks the object's fields and
 * returns them in an array indexed by field id minus one, flag turns a possibly null Boolean into
 * a primitive, and creator wraps a Reader lambda as a Parcelable.Creator.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.Arrays;

/**
 * Reads the fields of a safe-parcelable object for its creator. kinds[i] tells how field id i + 1
 * is read: String, Boolean, Integer or Long class, or the Creator of a parcelable field. Unknown
 * ids are skipped and absent fields stay null.
 */
public final class SafeParcelFields {

    private SafeParcelFields() {
    }

    public static Object[] read(Parcel parcel, Object... kinds) {
        Object[] values = new Object[kinds.length];
        // end is the parcel position where this object's fields stop; after the loop, ensureAtEnd
        // checks that the last field finished exactly there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids start at 1, so id 1 fills values[0]. An id of 0, an id above kinds.length, or an
            // id whose kind is null gives no matching branch, and the field is skipped.
            int index = SafeParcelReader.getFieldId(header) - 1;
            Object kind = index >= 0 && index < kinds.length ? kinds[index] : null;
            if (kind == String.class) {
                values[index] = SafeParcelReader.createString(parcel, header);
            } else if (kind == Boolean.class) {
                values[index] = SafeParcelReader.readBoolean(parcel, header);
            } else if (kind == Integer.class) {
                values[index] = SafeParcelReader.readInt(parcel, header);
            } else if (kind == Long.class) {
                values[index] = SafeParcelReader.readLong(parcel, header);
            } else if (kind instanceof Parcelable.Creator) {
                values[index] = SafeParcelReader.createParcelable(parcel, header, (Parcelable.Creator<? extends Parcelable>) kind);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return values;
    }

    public static boolean flag(Object value) {
        // Both null and FALSE give false.
        return Boolean.TRUE.equals(value);
    }

    public static <T> Parcelable.Creator<T> creator(final Reader<T> reader, final T[] empty) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                return reader.read(parcel);
            }

            @Override
            public T[] newArray(int size) {
                // Copying the empty prototype to the requested size yields a new, null-filled
                // array of the right element type.
                return Arrays.copyOf(empty, size);
            }
        };
    }

    public interface Reader<T> {
        T read(Parcel parcel);
    }
}
