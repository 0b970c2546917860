/*
 * Checks the search screen that Home's floating button opens. A drag moves the button without
 * opening anything, while a tap starts the search for request 500. A query either fills the list
 * or, when nothing matches, shows a toast. The chosen service goes back to Home, which opens that
 * service's form. The stub server is started once for the class, and HomeTest's helpers register
 * the number and place Home.
 */
package com.teltavia.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.teltavia.user.R;
import com.teltavia.user.activity.services.Forex;
import com.teltavia.user.classes.Service;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void searchFindsAServiceAndHomeRequestsIt() throws Exception {
        String mobile = "9810010501";
        HomeTest.register(mobile, "Sunil Das");
        Home home = HomeTest.home(mobile);
        HomeTest.pickSavedAddress(home, 18.52, 73.85);

        // dragging the search button moves it and opens nothing; a tap opens the search
        View fab = home.findViewById(R.id.fab);
        // Centre of the button, in its own coordinates.
        float x = fab.getWidth() / 2f, y = fab.getHeight() / 2f;
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int action : new int[] {MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Each event is 200 pixels to the left at time 50, and the button is expected to be
            // dragged rather than clicked.
            MotionEvent moved = MotionEvent.obtain(0, 50, action, x - 200, y, 0);
            moved.setLocation(x, y); // the button follows the finger
            fab.dispatchTouchEvent(moved);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The drag must not start any screen.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        fab.performClick();
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // 500 is the request code of the search screen.
        assertEquals(500, started.requestCode);
        SearchService search = Robolectric.buildActivity(SearchService.class, started.intent).setup().get();
        SearchView searchView = search.findViewById(R.id.searchView);
        ListView list = search.findViewById(R.id.lv1);

        // Submitted, and nothing matches "xyz": the list is empty and the not-available toast is
        // shown.
        searchView.setQuery("xyz", true);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(search.getString(R.string.service_not_available), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        searchView.setQuery("forex", true);
        assertNull(ShadowToast.getLatestToast()); // a service of that name is there
        assertEquals("Forex", list.getAdapter().getItem(0).toString());
        shadowOf(list).performItemClick(0);
        // The search screen answers with result code 500 as well.
        assertEquals(500, shadowOf(search).getResultCode());

        // Handing the result to Home makes Home open the chosen service's form, Forex, for request
        // 6.
        shadowOf(home).receiveResult(started.intent, 500, shadowOf(search).getResultIntent());
        IntentForResult form = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Forex.class.getName(), form.intent.getComponent().getClassName());
        assertEquals(6, form.requestCode);
    }

    @Test
    public void aNewQueryAfterASearchListsAndReturnsItsOwnServices() throws Exception {
        String mobile = "9810010502";
        HomeTest.register(mobile, "Asha Rao");
        HomeTest.home(mobile);
        SearchService search = Robolectric.buildActivity(SearchService.class).setup().get();
        SearchView searchView = search.findViewById(R.id.searchView);
        ListView list = search.findViewById(R.id.lv1);

        searchView.setQuery("forex", true);
        // The second query is not submitted, yet the list follows it, so the list filters on text
        // changes and not only on submit.
        searchView.setQuery("home loan", false);
        assertEquals("Home Loan", list.getAdapter().getItem(0).toString());
        shadowOf(list).performItemClick(0);
        // The returned Service has the upper-case name, though the list shows it in title case.
        assertEquals("HOME LOAN", ((Service) shadowOf(search).getResultIntent().getSerializableExtra("strSearchService")).getStrName());
    }
}
