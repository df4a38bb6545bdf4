/*
 * Robolectric tests that store a package id, icon path and message in preferences, launch
 * AppMigratorActivity, and check its views, the intents it starts, whether it finishes and the
 * Toasts shown.
 */
package com.common.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import index.hindi.janm.kundali.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // Started as the host does, by the launcher intent.
    private Activity start(String packageId, String iconPath) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("new_app_package_id", packageId)
                .putString("new_app_icon_path", iconPath).putString("text_message_to_show", "Move").commit();
        // Fails the test early if the manifest gives the package no launcher activity, since the
        // activity is built from that intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        return Robolectric.buildActivity(AppMigratorActivity.class, launch).setup().get();
    }

    @Test
    public void startShowsMessageWithoutIcon() {
        Activity activity = start("a.b", null);
        CharSequence shown = ((TextView) activity.findViewById(R.id.textview)).getText();
        System.out.println("The screen shows: " + shown);
        assertEquals("Move", shown.toString());
        assertFalse(activity.findViewById(R.id.imageview).isShown());
    }

    @Test
    public void tapOpensMarketElseWebAndCloses() {
        Activity activity = start("a.b", null);
        activity.findViewById(R.id.button).performClick();
        // The first click is expected to start a market URI carrying the stored id and to leave
        // the activity finishing.
        assertEquals("market://details?id=a.b", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // With checkActivities on, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException, so the market intent fails and the web URL registered here is
        // expected to start instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=a.b"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.textview).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void withoutPackageTapDoesNothing_iconPathShowsIcon() {
        Activity activity = start(null, "/icon.png");
        // With no package id stored, a tap is expected to start nothing and leave the activity
        // open.
        activity.findViewById(R.id.linear_layout).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.imageview).isShown());
    }

    @Test
    public void adShowsOnceLoaded() {
        Activity activity = start(null, null);
        AddInterstitialUtils.prepareInterstitialAdd(activity);
        AddInterstitialUtils.showInterstitial();
        // The stub posts its load to the main looper, so no ad is loaded yet and no Toast has
        // appeared.
        assertNull(ShadowToast.getLatestToast());
        // Idling runs the posted load, and a Toast naming the ad unit id is then expected without
        // another show call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad " + activity.getString(R.string.interstitial_ad_unit_id), ShadowToast.getTextOfLatestToast());
    }

}
