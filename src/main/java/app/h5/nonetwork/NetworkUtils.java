/*
 * Reports whether the device has an active network that is connected, answering false when the
 * context, the connectivity service or the active network info is missing.
 */
package app.h5.nonetwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        //Get the manager of network connection
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        //Get the current network connection information
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        if (networkinfo == null) {
            return false;
        }
        // An active network that is still connecting counts as unavailable.
        return networkinfo.isConnected();
    }

}
