/*
 * Builds a demo screen under Robolectric: a vertical LinearLayout holding every panel view is set
 * as the activity's content. The dialog is then opened over it. Each view's class name and the URL
 * its constructor loaded are printed as it is added, followed by whether the dialog is showing.
 * Nothing is asserted, so the test fails only if a constructor or the dialog throws.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.Elneren.View.CustomDialog;
import com.Jaltavel.web.MaxBackView;
import com.Jaltavel.web.MaxQrView;
import com.Jaltavel.web.MaxViewAds;
import com.Jaltavel.web.MaxViewAds3;
import com.Jaltavel.web.MaxViewMax;
import com.Jaltavel.web.MaxViewSport;
import com.Jaltavel.web.MaxWebInfo;
import com.Jaltavel.web.MaxWebTab;
import com.Jaltavel.web.MaxWebView;
import com.Jaltavel.web.MaxlojaMsgView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the host app under Robolectric: one screen with each of the eleven panel views, then the
 * dialog. Run it alone with mvn -q test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        // The import of com.Jaltavel.web.MaxViewAds takes the simple name, so the other MaxViewAds
        // is written out in full.
        WebView[] views = {
            new com.Elneren.View.MaxViewAds(activity), new MaxBackView(activity),
            new MaxViewAds(activity), new MaxViewMax(activity), new MaxViewAds3(activity),
            new MaxViewSport(activity), new MaxQrView(activity), new MaxWebView(activity),
            new MaxWebTab(activity), new MaxWebInfo(activity), new MaxlojaMsgView(activity)
        };
        for (WebView view : views) {
            screen.addView(view);
            System.out.println(view.getClass().getName() + " loaded " + shadowOf(view).getLastLoadedUrl());
        }
        // The finished layout is made the activity's content only after all eleven views are in
        // it.
        activity.setContentView(screen);

        CustomDialog.showDialog(activity);
        // No looper time is advanced here, so the printed state comes before the dialog's timed
        // close.
        System.out.println("CustomDialog showing: " + ShadowDialog.getLatestDialog().isShowing());
    }
}
