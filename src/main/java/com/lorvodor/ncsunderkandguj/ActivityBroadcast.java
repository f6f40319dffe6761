/*
 * Shows a long toast saying whether the device is connected each time a connectivity-change
 * broadcast arrives while this activity exists. The receiver is registered in onCreate and
 * unregistered in onDestroy, so it listens for the whole life of the activity.
 */
package com.lorvodor.ncsunderkandguj;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class ActivityBroadcast extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(mConnReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
    }

    /**
     * Reads the NetworkInfo extra that the connectivity broadcast carries, and picks the
     * "Connected" or "Not Connected" message from its isConnected flag.
     */
    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = intent.getParcelableExtra(
                    ConnectivityManager.EXTRA_NETWORK_INFO);

            if (info.isConnected()) {

                Toast.makeText(getApplicationContext(), "Connected",
                        Toast.LENGTH_LONG).show();
            } else {

                Toast.makeText(getApplicationContext(), "Not Connected",
                        Toast.LENGTH_LONG).show();
            }
        }

    };
}
