/*
 * Reports connectivity by querying ConnectivityManager's active network on every call; nothing is
 * cached, so a change shows at the next call.
 */
package app.di.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. Unknown (no active network) is null.
 */
public final class NetworkHandler {
    private final Context context;

    public NetworkHandler(Context context) {
        this.context = context;
    }

    public Boolean isConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both end as null, not false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? null : info.isConnected();
    }
}
