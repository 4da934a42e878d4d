/*
 * Rebuilds a MethodInvocation from a Parcel by reading tagged fields until the object's end
 * position. Fields that are absent keep their defaults, and all nine values are then passed to the
 * constructor.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data ends; the loop stops there, and checkEnd is given the
        // same bound afterwards.
        int end = ParcelReader.readHeader(parcel);
        // Field 9 defaults to -1 when absent, unlike the other numeric fields, which default to 0.
        int i = -1;
        long j = 0;
        long j2 = 0;
        String str = null;
        String str2 = null;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id.
            switch ((char) header) {
                case 1:
                    i2 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i3 = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    i4 = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    // Long fields have their declared size checked against 8 bytes before readLong
                    // is called.
                    ParcelReader.checkSize(parcel, header, 8);
                    j = parcel.readLong();
                    break;
                case 5:
                    ParcelReader.checkSize(parcel, header, 8);
                    j2 = parcel.readLong();
                    break;
                case 6:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    i5 = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so reading goes on with the
                    // next field.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new MethodInvocation(i2, i3, i4, j, j2, str, str2, i5, i);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
