/*
 * Checks the parcel creators against the classes they rebuild. One test compares the bytes of a
 * full round trip. Others use hand-written parcels to check default values, skipping of unknown
 * fields, an empty array read as null, and a field of the wrong size.
 */
package ir.tapsell.plus;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatorsTest {
    /**
     * Writes the value into a fresh parcel, then rewinds to position 0 so a creator can read it
     * from the start.
     */
    private static Parcel written(Object value) {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) value).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Compares the raw marshalled bytes, so every written field takes part in the comparison.
     */
    private static byte[] bytes(Object value) {
        return written(value).marshall();
    }

    /**
     * Wraps the written fields in an object header, whose recorded length tells the creator where
     * the object ends.
     */
    private static Parcel fields(Consumer<Parcel> writer) {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        writer.accept(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Writes the value, rebuilds it with the creator, writes it again and compares the two byte
     * arrays. It also checks that newArray gives the requested length.
     */
    private static void assertComesBack(Parcelable value, Parcelable.Creator creator) {
        assertArrayEquals(bytes(value), bytes(creator.createFromParcel(written(value))));
        assertEquals(3, creator.newArray(3).length);
    }

    @Test
    public void eachCreatorRebuildsWhatItsClassWrote() {
        Intent intent = new Intent("com.example.MESSAGE").setPackage("com.example");
        assertComesBack(new CloudMessage(intent), new CloudMessageCreator());
        RootTelemetryConfiguration root = new RootTelemetryConfiguration(7, true, false, 1000, 50);
        assertComesBack(new ConnectionTelemetryConfiguration(root, true, false, new int[] {1, 2}, 9, new int[] {3}), new ConnectionTelemetryConfigurationCreator());
        assertComesBack(new MethodInvocation(1, 2, 3, 4L, 5L, "six", "seven", 8, 9), new MethodInvocationCreator());
    }

    @Test
    public void absentFieldsKeepTheirDefaults() {
        // Only field 1 is written, so the other fields keep their defaults, and the last default
        // is -1 rather than 0.
        Object invocation = new MethodInvocationCreator().createFromParcel(fields(p -> SafeParcelWriter.writeInt(p, 1, 1)));
        assertArrayEquals(bytes(new MethodInvocation(1, 0, 0, 0L, 0L, null, null, 0, -1)), bytes(invocation));
        // An object with no fields gives a CloudMessage whose intent is null.
        assertNull(((CloudMessage) new CloudMessageCreator().createFromParcel(fields(p -> {}))).getIntent());
    }

    @Test
    public void unknownFieldIsSkippedAndEmptyArrayReadsAsNull() {
        ConnectionTelemetryConfiguration back = (ConnectionTelemetryConfiguration) new ConnectionTelemetryConfigurationCreator().createFromParcel(fields(p -> {
            // Field 99 is unknown to this creator and is skipped.
            SafeParcelWriter.writeString(p, 99, "unknown", false);
            // A null array written with writeNull true leaves a field of size 0, which reads back
            // as null.
            SafeParcelWriter.writeIntArray(p, 4, null, true);
            SafeParcelWriter.writeInt(p, 5, 12);
        }));
        assertNull(back.getMethodInvocationMethodKeyAllowlist());
        assertEquals(12, back.getMaxMethodInvocationsLogged());
    }

    @Test(expected = SafeParcelReader.ParseException.class)
    public void longFieldOfAnotherSizeFails() {
        // Field 4 is read as a long and needs 8 bytes, but this field holds a four-byte int, so
        // the read throws ParseException.
        new MethodInvocationCreator().createFromParcel(fields(p -> SafeParcelWriter.writeInt(p, 4, 5)));
    }
}
