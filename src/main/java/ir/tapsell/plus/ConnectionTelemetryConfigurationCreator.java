/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel: a nested RootTelemetryConfiguration,
 * two booleans, an int and two int arrays. Each is read by its field id until the object's end
 * position, and unknown ids are skipped.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        // Both flags stay false when their fields are absent.
        boolean z = false;
        boolean z2 = false;
        int[] iArr = null;
        int[] iArr2 = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    rootTelemetryConfiguration = ParcelReader.readParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    z = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    z2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    // A declared size of 0 gives a null array. Otherwise the array is read and the
                    // position is moved to the field's start plus its declared size, so the next
                    // header is read from the correct place even if the array used fewer bytes.
                    int i2 = ParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    if (i2 == 0) {
                        iArr = null;
                        break;
                    } else {
                        iArr = parcel.createIntArray();
                        parcel.setDataPosition(dataPosition + i2);
                        break;
                    }
                case 5:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    // Field 6 follows the same size-then-reposition rule as field 4, with size 0
                    // also giving null.
                    int i3 = ParcelReader.readSize(parcel, header);
                    int dataPosition2 = parcel.dataPosition();
                    if (i3 == 0) {
                        iArr2 = null;
                        break;
                    } else {
                        iArr2 = parcel.createIntArray();
                        parcel.setDataPosition(dataPosition2 + i3);
                        break;
                    }
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Absent fields stay null, false or 0, and the constructor takes the values in field
        // order, 1 through 6.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, z, z2, iArr, i, iArr2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
