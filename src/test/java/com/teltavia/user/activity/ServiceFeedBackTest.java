/*
 * Checks that the rating screen sends its stars and comment for the order id stored in the
 * preferences, then returns to Home; the result is confirmed by reading the order back from the
 * server. Sign-in, the preferences and typing come from ServiceFormsTest's helpers.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.ServiceFormsTest.prefs;
import static com.teltavia.user.activity.ServiceFormsTest.signIn;
import static com.teltavia.user.activity.ServiceFormsTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.stub.StubServer;
import com.teltavia.user.webservices.PostJsonObject;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rating a delivered service (SplashScreen opens it after a delivered-service push: PushNotificationTest). */
@RunWith(RobolectricTestRunner.class)
public class ServiceFeedBackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void ratingGoesToThePartnerOfTheLastRequestThenHome() throws Exception {
        signIn("9810011301");
        // a bank deposit in Pune: a partner is assigned at once, and Home keeps the order id
        String orderId = new JSONObject(new PostJsonObject().POST(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/CreateFingelAccount",
                JsonObject.sendRequestForService(18.52, 73.85, "1", "9810011301", "Asha Rao"))).getString("OrderId");
        // The screen reads the order from this preference, so it must be set before the screen is
        // built.
        prefs().setPREF_APP_PARTNER_ORDER_ID(orderId);

        ServiceFeedBack screen = Robolectric.buildActivity(ServiceFeedBack.class).setup().get();
        ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(4);
        type(screen, R.id.edit_box_comment, "On time");
        // The finish button sends the rating; Home is started only after the server replies, so
        // the next start is awaited.
        screen.findViewById(R.id.linear_layout_finish).performClick();

        Intent home = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        // Read back through a second service path, which reports the stored rating and status for
        // the order.
        JSONObject order = new JSONObject(new PostJsonObject().POST(BuildConfig.SERVER_URL + "Example_Service.svc/userOrderRequestDetails",
                "{\"strOrderId\":\"" + orderId + "\"}"));
        // A delta of 0 requires exactly 4.0, the rating set on the bar.
        assertEquals(4, order.getDouble("dblSimfiPartnerRating"), 0);
        assertEquals(8, order.getInt("intRequestStatus")); // delivered
    }
}
