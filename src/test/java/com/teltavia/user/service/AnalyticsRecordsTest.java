/*
 * Checks the usage records the app writes to Firebase Realtime Database under one path per
 * install. The path is built from SharedPrefrences' Firebase key, and read() fetches a child once
 * and waits for the value. One test walks the first run from the launcher intent through the intro
 * and a skipped registration into Home. The other builds the five recorder classes the way Home
 * does, then checks that counters add up while paid services, used services and searches are added
 * as separate entries. StubServer is started once for the class.
 */
package com.teltavia.user.service;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.teltavia.user.R;
import com.teltavia.user.activity.Home;
import com.teltavia.user.activity.MainScreen;
import com.teltavia.user.activity.Registration;
import com.teltavia.user.activity.SplashScreen;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.firebaseAnalyticsClasses.NavigationFeatures;
import com.teltavia.user.firebaseAnalyticsClasses.OtherFeauters;
import com.teltavia.user.firebaseAnalyticsClasses.PaidServices;
import com.teltavia.user.firebaseAnalyticsClasses.SearchData;
import com.teltavia.user.firebaseAnalyticsClasses.UsedService;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The usage records under SimfiUserAnalysis/Version<code>/<install key>, read back from the database. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsRecordsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private static Object read(String path) {
        // One-element arrays hold the result because the listener is an anonymous class and can
        // only capture variables that do not change.
        Object[] value = new Object[1];
        boolean[] read = new boolean[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                read[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Only onDataChange sets the flag, so a cancelled read leaves the wait running.
        await(() -> read[0]);
        return value[0];
    }

    private static String install(SharedPrefrences prefs) {
        // Every record for this install sits under the fixed version segment and the install key
        // the app stored.
        return "SimfiUserAnalysis/Version10018/" + prefs.getPREF_APP_FIREBASE_KEY() + "/";
    }

    @Test
    public void firstRunThroughTheIntroAndRegistrationIsRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences prefs = new SharedPrefrences(app);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The splash screen opens the intro screen only after a delay, so the test waits for the
        // started intent.
        Intent intro = await(() -> shadowOf(splash).getNextStartedActivity());

        MainScreen mainScreen = Robolectric.buildActivity(MainScreen.class, intro).setup().get();
        ((ViewPager) mainScreen.findViewById(R.id.view_pager)).setCurrentItem(1);
        mainScreen.findViewById(R.id.skip).performClick();
        Registration registration = Robolectric.buildActivity(Registration.class, shadowOf(mainScreen).getNextStartedActivity()).setup().get();
        // Skipping registration counts once in intSkippCount and leads on to Home.
        registration.findViewById(R.id.button_skip).performClick();
        assertEquals(Home.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());

        String user = install(prefs);
        Map<?, ?> registrationDetails = (Map<?, ?>) read(user + "RegistrationDetails");
        assertEquals(true, registrationDetails.get("isFirstScreenView"));
        assertEquals(true, registrationDetails.get("isSecondScreenView"));
        assertEquals(true, registrationDetails.get("isDirectToRegisterScreenView"));
        assertEquals(true, registrationDetails.get("isViewRegistration"));
        // Whole numbers come back from Firebase as Long, hence 1L.
        assertEquals(1L, registrationDetails.get("intSkippCount"));
        Map<?, ?> userDetails = (Map<?, ?>) read(user + "UserDetails");
        assertNotNull(userDetails.get("strInstallationDate"));
        assertEquals("English", userDetails.get("strLanguage"));
        // The device details are written later than the other records, so the test waits for the
        // value before comparing it.
        await(() -> read(user + "DeviceDetails/strVersion"));
        assertEquals("35", read(user + "DeviceDetails/strVersion"));
    }

    @Test
    public void countersAreRunningTotalsAndEntriesAreAppended() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences prefs = new SharedPrefrences(app);
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // as Home builds them: each finds the one install key
        NavigationFeatures navigation = new NavigationFeatures(root, prefs, app);
        OtherFeauters other = new OtherFeauters(root, prefs, app);
        PaidServices paid = new PaidServices(root, prefs, app);
        UsedService used = new UsedService(root, prefs, app);
        SearchData search = new SearchData(root, prefs, app);
        String user = install(prefs);

        navigation.setIntHistory(1);
        // Counters add to the stored value: two calls with 1 give 2.
        navigation.setIntHistory(1);
        other.setIntCustomSearchSuggestion(1);
        other.setbooleanIsCustomerCall(true);
        assertEquals(2L, read(user + "NavigationFeatures/intHistory"));
        assertEquals(1L, read(user + "OtherFeatures/intCustomSearchSuggestion"));
        assertEquals(true, read(user + "OtherFeatures/booleanIsCustomerCall"));

        paid.isPaid("CASH ON CALL", true);
        paid.isPaid("CASH ON CALL", false);
        used.setIntServiceId(13);
        // Two calls for the same service are stored as two entries, not one overwritten entry.
        assertEquals(2, ((Map<?, ?>) read(user + "PaidServices")).size());
        // The used service is stored under a generated child key, so the test reads the first
        // child's intServiceId.
        assertEquals(13L, ((Map<?, ?>) ((Map<?, ?>) read(user + "UsedServices")).values().iterator().next()).get("intServiceId"));

        // each search goes under the next number
        search.sendSearchData(new SearchData("12-05-2024 10:30", "onButtonSearch", "loan"));
        // Letting the first search settle before the second means the second is numbered after it,
        // 1 then 2.
        shadowOf(Looper.getMainLooper()).idle();
        search.sendSearchData(new SearchData("12-05-2024 10:31", "onButtonSearch", "card"));
        assertEquals("loan", read(user + "SearchData/1/strKeyword"));
        assertEquals("card", read(user + "SearchData/2/strKeyword"));
    }
}
