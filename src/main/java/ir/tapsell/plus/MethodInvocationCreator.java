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
        int latencyMillis = -1;
        long startTimeMillis = 0;
        long endTimeMillis = 0;
        String callingModuleId = null;
        String callingEntryPoint = null;
        int methodKey = 0;
        int resultStatusCode = 0;
        int connectionResultStatusCode = 0;
        int serviceId = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id.
            switch ((char) header) {
                case 1:
                    methodKey = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultStatusCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    connectionResultStatusCode = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    // Long fields have their declared size checked against 8 bytes before readLong
                    // is called.
                    ParcelReader.checkSize(parcel, header, Long.BYTES);
                    startTimeMillis = parcel.readLong();
                    break;
                case 5:
                    ParcelReader.checkSize(parcel, header, Long.BYTES);
                    endTimeMillis = parcel.readLong();
                    break;
                case 6:
                    callingModuleId = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    callingEntryPoint = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    serviceId = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    latencyMillis = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so reading goes on with the
                    // next field.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
