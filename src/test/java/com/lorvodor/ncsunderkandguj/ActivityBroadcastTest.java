/*
 * Checks that ActivityBroadcast shows a toast for each connectivity change. It also provides
 * broadcast(), which ActivityContentTest reuses to drive its banner. The intent is sent through
 * the application context, so every receiver registered for CONNECTIVITY_ACTION gets it.
 */
package com.lorvodor.ncsunderkandguj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityBroadcastTest {

    /** Sends a connectivity broadcast as the system does and lets it reach the receivers. */
    static void broadcast(boolean connected) {
        // Only the state depends on the argument; the Wi-Fi type, subtype 0 and availability true
        // stay the same for both calls.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0,
                true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                        .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        // Broadcasts are delivered on the main looper, so without running it here the receivers
        // would not yet have acted when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toastsEachConnectivityChange() {
        Robolectric.buildActivity(ActivityBroadcast.class).setup();

        broadcast(true);
        // Only the latest toast is read, so the second assertion sees the toast from the second
        // broadcast.
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        broadcast(false);
        assertEquals("Not Connected", ShadowToast.getTextOfLatestToast());
    }
}
