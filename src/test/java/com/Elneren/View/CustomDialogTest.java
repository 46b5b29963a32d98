/*
 * Checks the dialog's behaviour under Robolectric: constructing a CustomDialog shows it at once
 * with an asset animation in its WebView, and its exit button closes it. A dialog opened through
 * showDialog closes itself after exactly 5000 ms of main-looper time. The link button either shows
 * a toast, when no activity can handle a view intent for the link, or starts that intent.
 */
package com.Elneren.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    private static final Uri LINK = Uri.parse("https://t.me/example_channel");

    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity, already
     * set up so that dialogs can be shown on it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsTheAnimationAndClosesByButtonOrAfterFiveSeconds() throws Exception {
        CustomDialog dialog = new CustomDialog(activity);
        // No show() call is made, so the constructor itself must show the dialog.
        assertTrue(dialog.isShowing());
        assertEquals("file:///android_asset/mod.gif",
                shadowOf((WebView) dialog.findViewById(R.id.webViewGif)).getLastLoadedUrl());
        // Opening the asset throws IOException if the file is absent, which is why the test
        // declares throws Exception.
        assertNotNull(activity.getAssets().open("mod.gif"));
        dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(dialog.isShowing());

        CustomDialog.showDialog(activity);
        // showDialog's dialog is not held by the test, so it is taken from Robolectric's record of
        // the latest dialog.
        CustomDialog shown = (CustomDialog) ShadowDialog.getLatestDialog();
        // Looper time only moves when idled: at 4999 ms the dialog is still open, and one more
        // millisecond reaches 5000 and runs the timed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(shown.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(shown.isShowing());
    }

    @Test
    public void linkOpensAnAppOrSaysThereIsNone() {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.findViewById(R.id.btnLink).performClick();
        // No handler has been registered yet, so the click must show the toast and start nothing.
        assertEquals("Aplicativo Telegram não encontrado", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "app.links";
        app.activityInfo.name = "app.links.LinkActivity";
        // Registering a ResolveInfo for an equal view intent makes the package manager report a
        // handler; the package and class names are arbitrary.
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, LINK), app);
        dialog.findViewById(R.id.btnLink).performClick();
        // getNextStartedActivity returns and removes the intent that the second click recorded.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(LINK, started.getData());
    }
}
