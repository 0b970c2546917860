/*
 * Tests that a push message of notification type 8 carrying a payment link starts PaymentGateway.
 * PaymentGateway loads that exact link in a WebView with JavaScript enabled and finishes when back
 * is pressed on a WebView with no history.
 */
package com.teltavia.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.service.MyNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayTest {

    @Test
    public void paymentLinkOfAPushOpensInTheWebView() throws Exception {
        // The link sits under the build's server URL, and the test later compares it with the URL
        // the WebView loaded.
        String link = BuildConfig.SERVER_URL + "pay/9810014020";
        Map<String, String> data = new HashMap<>();
        data.put("intNotificationType", "8");
        data.put("intAppVersion", "1");
        data.put("strPaymentLink", link);
        // setupService creates the service and runs its onCreate before any message is delivered.
        MyNotificationService service = Robolectric.setupService(MyNotificationService.class);
        // FCM hands messages over on a worker thread
        Thread worker = new Thread(() -> service.onMessageReceived(new RemoteMessage.Builder("to").setData(data).build()));
        // Joining the worker makes sure the message is fully handled before the started activity
        // is read.
        worker.start();
        worker.join();
        // The service starts the activity through the application context, so the start is
        // recorded on the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentGateway.class.getName(), started.getComponent().getClassName());

        PaymentGateway gateway = Robolectric.buildActivity(PaymentGateway.class, started).setup().get();
        WebView web = gateway.findViewById(R.id.webView);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // with no page history, back leaves the payment page
        gateway.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // isFinishing shows that back closed the screen instead of navigating the WebView.
        assertTrue(gateway.isFinishing());
    }
}
