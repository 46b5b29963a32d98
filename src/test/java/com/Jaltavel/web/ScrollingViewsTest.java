/*
 * Checks five WebView subclasses that each load their page in the constructor and, on a finished
 * page, scroll down one pixel per 100 ms step. Scrolling stops at the bottom of the content.
 * Anonymous subclasses fix the content height and scale, so the bottom is a known scrollY of 20.
 * Each view must keep one pace when finished twice, and must honour stopScrolling, including a
 * stop that comes right after a finish. After a stop, a later finish must restart scrolling from
 * where it stopped.
 */
package com.Jaltavel.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.Jaltavel.Config.MaxApi;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollingViewsTest {
    // The browser's part, which Robolectric leaves at 0: a page 80 high at scale 1.5 is 120 px,
    // so a 100 px view stops at scrollY 20.
    private static final int PAGE_HEIGHT = 80;
    private static final float PAGE_SCALE = 1.5f;

    /**
     * A new instance, and so a new activity, is made for each test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachScrollsOnePixelEachStepToTheBottomUntilStopped() throws Exception {
        // The overrides hold because the scrolling code asks the view itself for its content
        // height and scale.
        WebView[] views = {
            new MaxQrView(activity) {
                @Override public int getContentHeight() { return PAGE_HEIGHT; }
                @Override public float getScale() { return PAGE_SCALE; }
            },
            new MaxWebView(activity) {
                @Override public int getContentHeight() { return PAGE_HEIGHT; }
                @Override public float getScale() { return PAGE_SCALE; }
            },
            new MaxWebTab(activity) {
                @Override public int getContentHeight() { return PAGE_HEIGHT; }
                @Override public float getScale() { return PAGE_SCALE; }
            },
            new MaxWebInfo(activity) {
                @Override public int getContentHeight() { return PAGE_HEIGHT; }
                @Override public float getScale() { return PAGE_SCALE; }
            },
            new MaxlojaMsgView(activity) {
                @Override public int getContentHeight() { return PAGE_HEIGHT; }
                @Override public float getScale() { return PAGE_SCALE; }
            },
        };
        String[] pages = {"qr.php", "webview.php", "webview2.php", "webview3.php", "msg.php"};
        for (int i = 0; i < views.length; i++) {
            WebView view = views[i];
            assertEquals(MaxApi.mApiUrl + pages[i], shadowOf(view).getLastLoadedUrl());
            // Each view in turn replaces the previous one as the activity's content, so only the
            // view under test is attached.
            activity.setContentView(view);
            view.setBottom(100); // Robolectric's WebView keeps no frame of its own

            // One finish and 100 ms give one step, so scrollY goes from 0 to 1.
            finish(view);
            idle(100);
            assertEquals(1, view.getScrollY());
            // If a second finish started a second scroller, two pixels per step would give 3 here
            // instead of 2.
            finish(view); // a second finish while scrolling keeps the pace
            idle(100);
            assertEquals(2, view.getScrollY());

            // stopScrolling is not a WebView method, so it is called by name; getMethod finds it
            // only if it is public.
            view.getClass().getMethod("stopScrolling").invoke(view);
            // Had scrolling gone on, 1000 ms would add ten pixels.
            idle(1000);
            assertEquals(2, view.getScrollY());
            finish(view);
            // The stop comes before any time passes, so it must also cancel the step that the
            // finish just scheduled.
            view.getClass().getMethod("stopScrolling").invoke(view);
            idle(1000);
            // The views are anonymous subclasses, so getSuperclass names the real panel class in
            // the message.
            assertEquals(view.getClass().getSuperclass() + " went on after stopScrolling()", 2, view.getScrollY());

            finish(view);
            // From 2, eighteen steps reach 20 within 1.8 s; the rest of the 10 s shows that
            // scrolling stops at the bottom rather than passing it.
            idle(10_000);
            assertEquals(20, view.getScrollY());
        }
    }

    /**
     * Replays the page-finished callback for the URL the view last loaded.
     */
    private static void finish(WebView view) {
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Advances the paused main looper's clock, which runs each delayed task that falls due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
