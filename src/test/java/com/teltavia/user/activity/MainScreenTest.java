/*
 * Tests the intro pager that SplashScreen opens for an incoming link. A campaign ID the stub
 * server knows replaces the page titles with that campaign's text, and an unknown one leaves the
 * string resources in place. Leaving the intro through get started or skip opens Registration and
 * marks the first launch as done. After that, a new SplashScreen and even a directly opened
 * MainScreen both go straight to Registration.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * The link is passed as ACTION_VIEW data. The splash starts MainScreen later rather than in
     * setup, so the started intent is awaited before MainScreen is built from it.
     */
    private static MainScreen introFrom(Uri link) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainScreen.class, next).setup().get();
    }

    /**
     * Selects the page, then measures the pager at exactly 480x800 and lays it out so the page
     * views exist. It reads the title from the child at the same index as the page.
     */
    private static String pageTitle(MainScreen intro, int page) {
        ViewPager pager = intro.findViewById(R.id.view_pager);
        pager.setCurrentItem(page);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        return ((TextView) pager.getChildAt(page).findViewById(R.id.text_view_title)).getText().toString();
    }

    @Test
    public void campaignLinkFillsTheIntroPagesThenRegistration() {
        MainScreen intro = introFrom(Uri.parse("https://app-site.example/?strCampaignID=HOMELOAN"));
        // The pager has no adapter until the campaign lookup returns, so the titles are only read
        // after await sees a non-null adapter.
        await(() -> ((ViewPager) intro.findViewById(R.id.view_pager)).getAdapter()); // the lookup answered
        assertEquals("Home loans made simple", pageTitle(intro, 0));
        assertEquals("Doorstep documents", pageTitle(intro, 1));

        intro.findViewById(R.id.get_started).performClick();
        assertEquals(Registration.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Getting started clears the first-launch flag, which decides where later starts go.
        assertFalse(new SharedPrefrences(intro).FirstLaunch());
    }

    @Test
    public void withoutACampaignThePagesKeepTheirTextAndLaterStartsGoToRegistration() {
        MainScreen intro = introFrom(Uri.parse("https://app-site.example/?strCampaignID=UNKNOWN"));
        await(() -> ((ViewPager) intro.findViewById(R.id.view_pager)).getAdapter()); // the lookup answered
        assertEquals(intro.getString(R.string.loans_at_your_doorstep), pageTitle(intro, 0));
        intro.findViewById(R.id.skip).performClick();
        assertEquals(Registration.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        // the next start goes straight to Registration, and so does the intro itself
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // This splash has no link and now forwards to Registration instead of the intro.
        assertEquals(Registration.class.getName(), await(() -> shadowOf(splash).getNextStartedActivity()).getComponent().getClassName());
        // MainScreen redirects during setup itself, so no await is needed before reading its
        // started activity.
        MainScreen again = Robolectric.buildActivity(MainScreen.class).setup().get();
        assertEquals(Registration.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
