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
        boolean methodInvocationTelemetryEnabled = false;
        boolean methodTimingTelemetryEnabled = false;
        int[] methodKeyAllowlist = null;
        int[] methodKeyDisallowlist = null;
        int maxMethodInvocationsLogged = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    rootTelemetryConfiguration = ParcelReader.readParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    methodInvocationTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    methodTimingTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    // A declared size of 0 gives a null array. Otherwise the array is read and the
                    // position is moved to the field's start plus its declared size, so the next
                    // header is read from the correct place even if the array used fewer bytes.
                    int allowlistSize = ParcelReader.readSize(parcel, header);
                    int allowlistStart = parcel.dataPosition();
                    if (allowlistSize == 0) {
                        methodKeyAllowlist = null;
                        break;
                    } else {
                        methodKeyAllowlist = parcel.createIntArray();
                        parcel.setDataPosition(allowlistStart + allowlistSize);
                        break;
                    }
                case 5:
                    maxMethodInvocationsLogged = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    // Field 6 follows the same size-then-reposition rule as field 4, with size 0
                    // also giving null.
                    int disallowlistSize = ParcelReader.readSize(parcel, header);
                    int disallowlistStart = parcel.dataPosition();
                    if (disallowlistSize == 0) {
                        methodKeyDisallowlist = null;
                        break;
                    } else {
                        methodKeyDisallowlist = parcel.createIntArray();
                        parcel.setDataPosition(disallowlistStart + disallowlistSize);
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
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, methodKeyAllowlist, maxMethodInvocationsLogged, methodKeyDisallowlist);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
