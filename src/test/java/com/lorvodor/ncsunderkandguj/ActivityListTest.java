/*
 * Starts ActivityList with the intent the launcher would use. It then checks the list size, a
 * row's text, and the extra a tap hands to ActivityContent.
 */
package com.lorvodor.ncsunderkandguj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityListTest {

    @Test
    public void launcherListsPagesAndOpensTappedOne() {
        // The launch intent is resolved from the installed manifest, so the assertion on it checks
        // that ActivityList is the launcher activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorvodor.ncsunderkandguj");
        ActivityList activity = Robolectric.buildActivity(ActivityList.class, launch).setup().get();
        // ActivityList sets a bare ListView as its content view, so the list is the only child of
        // the content frame.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        assertEquals(ActivityList.class.getName(), launch.getComponent().getClassName());
        assertEquals(500, list.getCount());
        // Column 1 is category because of the column order in the SELECT. Position 6 holds "Page
        // 7".
        assertEquals("Page 7", ((Cursor) list.getItemAtPosition(6)).getString(1));

        // Passing the adapter's item id, as a real tap does, shows that ids here run one above
        // positions: position 6 gives "7".
        list.performItemClick(null, 6, list.getItemIdAtPosition(6));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityContent.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("position"));
    }
}
