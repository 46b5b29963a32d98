/*
 * Checks six WebView subclasses in one loop, each paired with the URL it must load. Every view,
 * built through its Context constructor, must have loaded its URL and enabled JavaScript, and must
 * run no animation until its WebViewClient reports a finished page. After that, an AlphaAnimation
 * must be set. MaxViewAds3 and MaxViewSport expect the same page.
 */
package com.Jaltavel.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;

import com.Elneren.Conect.ConnectMax;
import com.Jaltavel.Config.MaxApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FadeInViewsTest {

    @Test
    public void eachLoadsItsPageAndFadesInWhenAPageFinishes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two classes share the simple name MaxViewAds, so the one from com.Elneren.View is
        // written out in full.
        Object[][] pages = {
            {com.Elneren.View.MaxViewAds.class, ConnectMax.mApiUrl + "message.php"},
            {MaxBackView.class, MaxApi.mApiUrl + "bg.php"},
            {MaxViewAds.class, MaxApi.mApiUrl + "allads.php"},
            {MaxViewMax.class, MaxApi.mApiUrl + "allads1.php"},
            {MaxViewAds3.class, MaxApi.mApiUrl + "allads2.php"},
            {MaxViewSport.class, MaxApi.mApiUrl + "allads2.php"},
        };
        for (Object[] page : pages) {
            // Reflection needs each class to have a public constructor taking a Context.
            WebView view = (WebView) ((Class<?>) page[0]).getConstructor(Context.class).newInstance(activity);
            assertEquals(page[1], shadowOf(view).getLastLoadedUrl());
            assertTrue(view.getSettings().getJavaScriptEnabled());
            assertNull(view.getAnimation());

            // The shadow records the URL without loading it, so the page-finished callback is
            // driven by hand on the client the view installed.
            shadowOf(view).getWebViewClient().onPageFinished(view, (String) page[1]);
            // The class name in the message shows which view failed.
            assertTrue(page[0] + " plays no fade-in", view.getAnimation() instanceof AlphaAnimation);
        }
    }
}
