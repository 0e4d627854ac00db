/*
 * Writes versions into a Parcel, rewinds it and rebuilds them through CREATOR, checking the name,
 * numbers and flags. It then hands CREATOR a parcel that holds only the int 42.
 */
package ads;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An AdSdkVersion survives a Parcel; a parcel without its header is refused. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkVersionTest {
    @Test
    public void versionComesBackFromAParcel() {
        AdSdkVersion read = roundTrip(new AdSdkVersion(231, 7, false, true));
        assertEquals("afma-sdk-a-v231.7.1", read.versionName);
        assertEquals(231, read.major);
        assertEquals(7, read.minor);
        assertFalse(read.isFinal);
        assertTrue(read.isTest);

        read = roundTrip(AdSdkVersion.defaultVersion());
        assertEquals("afma-sdk-a-v12451000.12451000.0", read.versionName);
        assertTrue(read.isFinal);
        assertFalse(read.isTest);

        Parcel corrupt = Parcel.obtain();
        corrupt.writeInt(42);
        // Rewinding to position 0 makes CREATOR read the 42 where it expects its header, so it
        // must throw BadParcelableException.
        corrupt.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> AdSdkVersion.CREATOR.createFromParcel(corrupt));
    }

    private static AdSdkVersion roundTrip(AdSdkVersion version) {
        Parcel parcel = Parcel.obtain();
        version.writeToParcel(parcel, 0);
        parcel.writeInt(-1); // what follows must stay unread
        parcel.setDataPosition(0);
        AdSdkVersion read = AdSdkVersion.CREATOR.createFromParcel(parcel);
        // Reading -1 back proves createFromParcel stopped exactly at the end of the version's
        // data; reading too little or too much would return a different value.
        assertEquals(-1, parcel.readInt());
        parcel.recycle();
        return read;
    }
}
