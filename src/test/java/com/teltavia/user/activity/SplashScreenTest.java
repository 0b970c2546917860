/*
 * Checks where the launcher activity sends the user next. On a first launch it goes to MainScreen,
 * and the service catalogue it fetched is stored where MeghDootManager reads it. A user whose
 * registration flag is "1" goes to Home, whose grid shows the catalogue. An intent carrying a
 * notification goes to TrackService. Each test builds SplashScreen through Robolectric and waits
 * for the next screen it starts, because that screen is not available at once.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import com.teltavia.user.R;
import com.teltavia.user.classes.Notification;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * The stub server is started once, before any test in the class, so the calls the splash makes
     * get an answer.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * The launch intent is resolved from the package manager, not built by hand, so the assertion
     * below also checks that SplashScreen is the manifest's launcher entry.
     */
    private static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // Waits for the splash to start its next screen and returns that intent for the caller to
        // inspect.
        return await(() -> shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstLaunchLoadsTheCatalogueAndOpensTheIntroPages() {
        Intent next = launch();
        assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());
        // Index 1 is the list the splash is expected to have filled; a non-empty result shows the
        // catalogue reached local storage.
        assertTrue(new MeghDootManager(RuntimeEnvironment.getApplication()).getServiceList(1).size() > 0);
    }

    @Test
    public void registeredUserSeesTheCatalogueOnHome() {
        // The flag is written before the splash is built, so it is already set when the splash
        // chooses between MainScreen and Home.
        new SharedPrefrences(RuntimeEnvironment.getApplication()).setPrefAppRegFlag("1");
        Intent next = launch();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());

        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        GridView grid = home.findViewById(R.id.grid_view_menu);
        // the catalogue's tiles and the two fixed ones (track application, help)
        assertTrue(grid.getAdapter().getCount() > 2);
    }

    @Test
    public void aTappedPartnerNotificationOpensTheTrackScreen() {
        Application app = RuntimeEnvironment.getApplication();
        new SharedPrefrences(app).setPrefAppRegFlag("1");
        // Type 6 is the notification type this test expects to route to TrackService; the
        // registration flag above is set first, as for any registered user.
        Notification assigned = new Notification();
        assigned.setIntNotificationType(6);
        // An explicit intent is used here instead of the launch intent so that the objNotification
        // extra can be attached.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                new Intent(app, SplashScreen.class).putExtra("objNotification", assigned)).setup().get();
        assertEquals(TrackService.class.getName(), await(() -> shadowOf(splash).getNextStartedActivity()).getComponent().getClassName());
    }
}
