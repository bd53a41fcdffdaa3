/*
 * Host stand-in (Robolectric): android.net.InetAddresses.isNumericAddress, which Robolectric
 * answers true for a host name such as "localhost". On a device it is true only for an IP literal;
 * the OSS SDK asks it to tell an IP endpoint from a domain one. Named in robolectric.properties.
 */
package host;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Unlike Android, this accepts octets above 255 and any text containing a colon.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("[0-9]{1,3}(\\.[0-9]{1,3}){3}") || address.contains(":");
    }
}
