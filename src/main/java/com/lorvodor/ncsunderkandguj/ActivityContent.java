/*
 * Shows one numbered page (a category title and its text) read from a bundled SQLite table,
 * starting at the id passed in the "position" extra. The next and prev methods step a shared page
 * counter and re-query the same table, so the open database handle must stay valid for the life of
 * the activity. Tapping share first shows an interstitial ad when one is loaded and shares from
 * the ad listener once it closes. A connectivity receiver shows or hides the banner container.
 */
package com.lorvodor.ncsunderkandguj;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityContent extends AppCompatActivity {

    /**
     * Database file opened through DatabaseHelper; the table and column names below must match its
     * schema.
     */
    private static final String DB_NAME = "sunderkandguj.sqlite";

    TextView tv_con_title, txtContent, txtPaging;
    ImageView imgNext, imgPrev, imgshare, imghome;
    LinearLayout linearLayoutad;
    private static final String TABLE_NAME = "tbl_sunderkandguj";
    private static final String ID = "id";
    private static final String CATEGORY = "category";
    private static final String CONTENT = "content";
    private SQLiteDatabase database;
    /**
     * Current page id, kept within 1..500 by next and prev and used as the row id in every query.
     */
    int cnt;
    /**
     * value holds the raw "position" extra; the query field is only written by next.
     */
    String value, query;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstital_Ad_ID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        tv_con_title = findViewById(R.id.tv_con_title);
        txtPaging = findViewById(R.id.subtitle);
        imgNext = findViewById(R.id.image);
        imgPrev = findViewById(R.id.title);
        imgshare = findViewById(R.id.iv_con_share);
        imghome = findViewById(R.id.iv_con_back);
        txtContent = findViewById(R.id.t);
        linearLayoutad = findViewById(R.id.tv_ad);

        registerReceiver(mConnReceiver1,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The position must be a decimal string, because it is parsed with Integer.parseInt
            // below; for example "12" opens the row whose id is 12.
            value = extras.getString("position");
        }

        DatabaseHelper myDbHelper = new DatabaseHelper(this, DB_NAME);
        database = myDbHelper.openDataBase();

        cnt = Integer.parseInt(value);
        // Only the int cnt is appended to the SQL, so just digits enter the WHERE clause.
        String query = "SELECT " + CATEGORY + "," + CONTENT + " FROM " + TABLE_NAME + " WHERE " + ID + " =" + cnt;

        Cursor c = database.rawQuery(query, null);
        // Moves to the single row matching the id before its columns are read by name.
        c.moveToFirst();

        String category = c.getString(c.getColumnIndex(CATEGORY));
        String content = c.getString(c.getColumnIndex(CONTENT));
        c.close();

        tv_con_title.setText(category);
        txtContent.setText(content);
        // The page total is fixed at 500, so page 12 shows "12/500".
        txtPaging.setText(cnt + "/500");

        // Selecting the title lets it scroll if the layout gives it marquee ellipsizing.
        tv_con_title.setSelected(true);

        imgshare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // When an ad is ready, sharing is deferred to onAdClosed so the share sheet opens
                // only after the ad is dismissed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    shareme();
                }
            }
        });

        mInterstitialAd.setAdListener(new AdListener()

                                      {
                                          @Override
                                          public void onAdClosed() {

                                              // Shares first, then requests a fresh ad, since an
                                              // interstitial that has been shown is not shown
                                              // again.
                                              shareme();
                                              // Load the next interstitial.
                                              mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                          }
                                      }

        );

        imghome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Starts the list activity without finishing this one.
                Intent mainactivity = new Intent(ActivityContent.this, ActivityList.class);
                startActivity(mainactivity);

            }
        });

        // next button click
        imgNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                next();
            }
        });

        imgPrev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                prev();

            }
        });

    }

    /* next button view */

    public void next() {
        // Steps forward one page but clamps at 500; for example 499 becomes 500, while 500 stays
        // 500 and shows a toast, so the last row is simply re-read.
        if (cnt < 500) {
            cnt = cnt + 1;
        } else {
            cnt = 500;
            Toast.makeText(getApplicationContext(), "Last page", Toast.LENGTH_LONG)
                    .show();
        }

        // Same query as in onCreate, built from the updated counter.
        query = "SELECT " + CATEGORY + "," + CONTENT + " FROM " + TABLE_NAME + " WHERE " + ID + " =" + cnt;
        Cursor c = database.rawQuery(query, null);
        c.moveToFirst();

        String category = c.getString(c.getColumnIndex(CATEGORY));
        String content = c.getString(c.getColumnIndex(CONTENT));
        c.close();

        tv_con_title.setText(category);
        txtContent.setText(content);
        txtPaging.setText(cnt + "/" + 500);
    }

    /* previous button view */

    public void prev() {
        // Mirrors next with a floor of 1; for example 2 becomes 1, and 1 stays 1 with a "Start
        // Page" toast.
        if (cnt > 1) {
            cnt = cnt - 1;
        } else {
            cnt = 1;
            Toast.makeText(getApplicationContext(), "Start Page", Toast.LENGTH_LONG)
                    .show();
        }
        String query = "SELECT " + CATEGORY + "," + CONTENT + " FROM " + TABLE_NAME + " WHERE " + ID + " =" + cnt;

        Cursor c = database.rawQuery(query, null);
        c.moveToFirst();

        String category = c.getString(c.getColumnIndex(CATEGORY));
        String content = c.getString(c.getColumnIndex(CONTENT));
        c.close();

        tv_con_title.setText(category);
        txtContent.setText(content);
        txtPaging.setText(cnt + "/" + 500);


    }

    /* share button */

    public void shareme() {

        try {
            // Builds a plain-text send intent whose subject is the app name and whose body is a
            // recommendation message with the store link, then lets the user pick a target app.
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));

            String strShareMessage = "Let Me Recommended You";
            strShareMessage = strShareMessage + "\n";
            strShareMessage = strShareMessage + getString(R.string.app_name) + " Application";
            strShareMessage = strShareMessage + "\n\n" + "https://play.google.com/store/apps/details?id=com.lorvodor.ncsunderkandguj";

            i.putExtra(android.content.Intent.EXTRA_TEXT, strShareMessage);

            startActivity(Intent.createChooser(i, "Share via!"));
        } catch (Exception e) {
            Toast.makeText(ActivityContent.this, e.toString(), Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Keeps the ad container visible only while the connectivity broadcast reports a connected
     * network.
     */
    private BroadcastReceiver mConnReceiver1 = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = intent.getParcelableExtra(
                    ConnectivityManager.EXTRA_NETWORK_INFO);

            if (info.isConnected()) {
                linearLayoutad.setVisibility(TextView.VISIBLE);
            } else {
                linearLayoutad.setVisibility(TextView.GONE);
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the receiver for a custom action string as well as for connectivity changes
        // each time the activity resumes.
        IntentFilter mFilter1 = new IntentFilter("com.vbnci.nchealthtipshindi.ActivityContent");
        registerReceiver(mConnReceiver1, mFilter1);
        registerReceiver(mConnReceiver1, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver and then registers it again for connectivity changes alone, so
        // the banner container keeps following connectivity while the activity is paused.
        unregisterReceiver(mConnReceiver1);
        registerReceiver(mConnReceiver1, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver before the activity is torn down.
        unregisterReceiver(mConnReceiver1);
        super.onDestroy();
    }

}
