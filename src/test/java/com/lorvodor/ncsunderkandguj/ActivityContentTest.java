/*
 * Runs ActivityContent under Robolectric, opening it on a page given as the string extra
 * "position". The tests check the texts shown for a page and the next and previous buttons at both
 * ends of the 500 pages. They also check the share and home intents and the banner's response to
 * connectivity broadcasts. Each test builds a fresh activity.
 */
package com.lorvodor.ncsunderkandguj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityContentTest {

    /**
     * The page number is passed as text, the same form ActivityList sends.
     */
    private ActivityContent open(int page) {
        return Robolectric.buildActivity(ActivityContent.class,
                new Intent().putExtra("position", String.valueOf(page))).setup().get();
    }

    private static String text(ActivityContent activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePage() {
        ActivityContent activity = open(12);

        // For page 12 the title and body come from that row, and the subtitle shows the page
        // number over the total, 12/500.
        assertEquals("Page 12", text(activity, R.id.tv_con_title));
        assertEquals("Placeholder text of page 12.", text(activity, R.id.t));
        assertEquals("12/500", text(activity, R.id.subtitle));
    }

    @Test
    public void nextStopsAtTheLastPage() {
        ActivityContent activity = open(499);

        // R.id.image acts as next. From 499 the first click reaches 500 with no toast, and the
        // second click stays at 500 and toasts "Last page".
        activity.findViewById(R.id.image).performClick();
        assertEquals("Page 500", text(activity, R.id.tv_con_title));
        assertNull(ShadowToast.getLatestToast());

        activity.findViewById(R.id.image).performClick();
        assertEquals("500/500", text(activity, R.id.subtitle));
        assertEquals("Last page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previousStopsAtTheFirstPage() {
        ActivityContent activity = open(2);

        // R.id.title acts as previous and mirrors the next test. From 2 the first click reaches 1
        // silently, and the second click stays at 1 and toasts "Start Page".
        activity.findViewById(R.id.title).performClick();
        assertEquals("Page 1", text(activity, R.id.tv_con_title));
        assertNull(ShadowToast.getLatestToast());

        activity.findViewById(R.id.title).performClick();
        assertEquals("1/500", text(activity, R.id.subtitle));
        assertEquals("Start Page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensTheChooserAfterTheAd() {
        ActivityContent activity = open(1);

        // In the stub, InterstitialAd calls onAdClosed inside show(), so anything started on close
        // has already started when performClick returns.
        activity.findViewById(R.id.iv_con_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);

        assertEquals("Share via!", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Page Reader", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Page Reader Application"));
        // The body is checked only for a phrase and its ending, so the rest of the message can
        // change without breaking the test.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=com.lorvodor.ncsunderkandguj"));
    }

    @Test
    public void homeOpensTheList() {
        ActivityContent activity = open(1);

        activity.findViewById(R.id.iv_con_back).performClick();
        assertEquals(ActivityList.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerFollowsConnectivity() {
        ActivityContent activity = open(1);
        View banner = activity.findViewById(R.id.tv_ad);

        // The shared helper sends to the whole application, so this activity's receiver gets it.
        // The banner goes to GONE on disconnect and back to VISIBLE on connect.
        ActivityBroadcastTest.broadcast(false);
        assertEquals(View.GONE, banner.getVisibility());
        ActivityBroadcastTest.broadcast(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
