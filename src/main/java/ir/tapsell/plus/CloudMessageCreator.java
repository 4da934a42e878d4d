/*
 * Rebuilds a CloudMessage from a Parcel, reading only field 1 as an Intent and skipping every
 * other field up to the object's end position.
 */
package ir.tapsell.plus;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class CloudMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int k = ParcelReader.readHeader(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < k) {
            int readInt = parcel.readInt();
            // If field 1 is missing, the CloudMessage gets a null Intent; if it appears more than
            // once, the last one read wins.
            if (((char) readInt) != 1) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                intent = ParcelReader.readParcelable(parcel, readInt, Intent.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, k);
        return new CloudMessage(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CloudMessage[i];
    }
}
