/*
 * Drives the information screens through Robolectric, following the path a user takes. Each test
 * signs in or sets preferences through helpers shared with RequestHistoryTest, then opens Home and
 * clicks a drawer row, a grid tile or an inbox card. It builds the activity that click started
 * from the captured intent, then checks that screen's views, its outgoing intents, its toasts or
 * the last request the stub server recorded. Screens that no reachable screen starts are built
 * directly with the extras they read.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.RequestHistoryTest.openHome;
import static com.teltavia.user.activity.RequestHistoryTest.row;
import static com.teltavia.user.activity.RequestHistoryTest.signIn;
import static com.teltavia.user.activity.RequestHistoryTest.text;
import static com.teltavia.user.activity.RequestHistoryTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.classes.AdvertiseResource;
import com.teltavia.user.classes.Notification;
import com.teltavia.user.classes.Service;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** AboutUs, About, FAQS, WebViewBlogs, ServiceDetails, ServiceDescription and AdvertiseActivity. */
@RunWith(RobolectricTestRunner.class)
public class InformationScreensTest {

    /**
     * Runs before every test, so screens that load over the network (FAQS, AdvertiseActivity) have
     * a server to answer.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Works only on a Home that is already set up. It returns the intent the drawer click started,
     * or null if the click started nothing. Robolectric removes the intent from its queue when it
     * is read, so a second call for the same click returns null.
     */
    private static Intent fromDrawer(Home home, int item) {
        home.findViewById(item).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void contactAndHelpDialAndOpenTheSite() throws Exception {
        // Each test signs in with its own number, so one test's server-side state cannot answer
        // another's requests.
        signIn("9810016201");
        Home home = openHome();
        Intent contact = fromDrawer(home, R.id.linear_layout_contact_us);
        AboutUs contactUs = Robolectric.buildActivity(AboutUs.class, contact).setup().get();
        // getCreatedFromResId reports which drawable resource the ImageView was filled from, so
        // the same AboutUs class can be told apart by its contact picture here and its help
        // picture below.
        assertEquals(R.drawable.ic_hdfc_contact_ico, shadowOf(((ImageView) contactUs.findViewById(R.id.image_view_sub)).getDrawable()).getCreatedFromResId());
        contactUs.findViewById(R.id.text_view_address).performClick();
        Intent dial = shadowOf(contactUs).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());
        contactUs.findViewById(R.id.text_view_contact_us).performClick();
        assertEquals("https://www.contact-site.example/", shadowOf(contactUs).getNextStartedActivity().getDataString());

        // Home's "Help" tile opens the same screen with the help picture.
        GridView grid = home.findViewById(R.id.grid_view_menu);
        // A GridView creates its tile views only once it has been measured and laid out; without
        // these calls getChildCount is 0 and the loop clicks nothing. The 8000 px height is tall
        // enough for every tile to be laid out as a child.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 8000);
        // Clicks each child titled "Help". If none matches, nothing starts, help is null and the
        // next assertion fails with a NullPointerException.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("Help".equals(text(grid.getChildAt(i), R.id.text_view_title))) {
                grid.getChildAt(i).performClick();
            }
        }
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), help.getComponent().getClassName());
        AboutUs helpScreen = Robolectric.buildActivity(AboutUs.class, help).setup().get();
        assertEquals(R.drawable.hdfc_help, shadowOf(((ImageView) helpScreen.findViewById(R.id.image_view_sub)).getDrawable()).getCreatedFromResId());

        // About: nothing starts it; it opens with the extras it reads and its button does nothing.
        About about = Robolectric.buildActivity(About.class, new Intent().putExtra("strMobileNo", "9810016201")).setup().get();
        // Drops anything started during setup, so the null check below reflects only the bottom
        // button's click.
        shadowOf(about).clearNextStartedActivities();
        about.findViewById(R.id.linear_layout_bottom).performClick();
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void faqsListTheAnswersInTheChosenLanguage() throws Exception {
        signIn("9810016202").setPrefrencesConvertLanguage(1); // English asks for feature 11
        Intent faq = fromDrawer(openHome(), R.id.linear_layout_faqs);
        FAQS english = Robolectric.buildActivity(FAQS.class, faq).setup().get();
        ListView list = english.findViewById(R.id.list_view_faq);
        // FAQS sets its adapter only after the server answers, so the test polls for it.
        // getView(0, null, list) builds the first row straight from the adapter without laying the
        // list out.
        await(() -> list.getAdapter() != null);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("How do I request a service?", text(first, R.id.text_view_question));
        assertTrue(text(first, R.id.text_view_answer).startsWith("Choose a service on the home screen"));

        // Marathi (language 0) asks for feature 12.
        new SharedPrefrences(RuntimeEnvironment.getApplication()).setPrefrencesConvertLanguage(0);
        FAQS marathi = Robolectric.buildActivity(FAQS.class, faq).setup().get();
        ListView other = marathi.findViewById(R.id.list_view_faq);
        await(() -> other.getAdapter() != null);
        assertEquals("How do I earn loyalty points?", text(other.getAdapter().getView(0, null, other), R.id.text_view_question));
    }

    @Test
    public void blogsOpenTheBlogPage() throws Exception {
        signIn("9810016203");
        Intent blogs = fromDrawer(openHome(), R.id.linear_layout_blogs);
        WebViewBlogs screen = Robolectric.buildActivity(WebViewBlogs.class, blogs).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        // The shadow records the URL passed to loadUrl; no page is fetched.
        assertEquals("https://www.loansite.example/blog", shadowOf(web).getLastLoadedUrl());
        screen.findViewById(R.id.linear_layout_back).performClick();
        // isFinishing is true only once the back row has called finish.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void serviceDetailsAndDescriptionShowWhatTheyAreGiven() {
        // Neither is started by a reachable screen: they are started with the extras they read.
        AdvertiseResource poster = new AdvertiseResource();
        poster.setIntImageId(R.drawable.services_insurance_car);
        poster.setStrDiscription("Car insurance covers damage to your car.");
        ServiceDetails details = Robolectric.buildActivity(ServiceDetails.class, new Intent().putExtra("objAdvertiseResource", poster)).setup().get();
        assertEquals("Car insurance covers damage to your car.", text(details.findViewById(android.R.id.content), R.id.text_view_description));
        assertEquals(R.drawable.services_insurance_car, shadowOf(((ImageView) details.findViewById(R.id.image_view_advertise)).getDrawable()).getCreatedFromResId());
        // ServiceDetails hides the apply button, so it only shows what it is given.
        assertEquals(View.GONE, details.findViewById(R.id.button_view_apply).getVisibility());

        ArrayList<Service> services = new ArrayList<>();
        for (String name : new String[]{"CAR LOAN", "FOREX"}) {
            Service service = new Service();
            service.setStrName(name);
            service.setStrDescription("About " + name);
            services.add(service);
        }
        ServiceDescription pager = Robolectric.buildActivity(ServiceDescription.class, new Intent().putExtra("ServiceList", services)).setup().get();
        View content = pager.findViewById(android.R.id.content);
        assertEquals("CAR LOAN", text(content, R.id.text_view_heading));
        // With two services, a prev click at index 0 and a second next click at the last index
        // leave the heading unchanged, so paging neither wraps nor runs past either end.
        pager.findViewById(R.id.button_prev).performClick(); // already at the first
        assertEquals("CAR LOAN", text(content, R.id.text_view_heading));
        pager.findViewById(R.id.button_next).performClick();
        pager.findViewById(R.id.button_next).performClick(); // already at the last
        assertEquals("FOREX", text(content, R.id.text_view_heading));
        // The description of the current service is shown in text_view_title.
        assertEquals("About FOREX", text(content, R.id.text_view_title));
    }

    @Test
    public void advertFromTheNotificationInboxAsksForTheMobileNumberAndApplies() throws Exception {
        SharedPrefrences prefs = new SharedPrefrences(RuntimeEnvironment.getApplication());
        // The registration flag is set but no mobile number is stored, which is why the number
        // reads "" after the refused attempt.
        prefs.setPrefAppRegFlag("1");
        // An advert as the push stores it in the inbox.
        prefs.setNotifications(new JSONObject().put("notifications", new JSONArray().put(new JSONObject().put("strMessage", "Home loans at 8%")
                .put("strDiscription", "Apply today for a home loan at 8%.").put("strAdvertiseImageURI", BuildConfig.SERVER_URL + "img/advert.png"))).toString());
        Home home = openHome();
        home.findViewById(R.id.image_view_notification).performClick();
        // Home opens the inbox with startActivityForResult, so its intent is read from
        // getNextStartedActivityForResult.
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView cards = inbox.findViewById(R.id.recycler_view);
        row(cards, 0).findViewById(R.id.material_card).performClick();
        Intent next = shadowOf(inbox).getNextStartedActivity();
        AdvertiseActivity advert = Robolectric.buildActivity(AdvertiseActivity.class, next).setup().get();
        assertEquals("Apply today for a home loan at 8%.", text(advert.findViewById(android.R.id.content), R.id.text_view_description));

        // No mobile number yet: the apply button asks for one; a short number is refused.
        advert.findViewById(R.id.button_view_apply).performClick();
        // Runs the work the click posted to the main thread, so the mobile-number dialog's views
        // exist before they are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FloatLabelEditTextView mobile = advert.findViewById(R.id.edit_text_mobile_login);
        // An eight-digit number is refused with a toast and nothing is saved; the ten-digit number
        // below is saved.
        mobile.setText("98100162");
        advert.findViewById(R.id.linear_layout_bottom_login).performClick();
        // The toast is compared ignoring case.
        assertTrue(advert.getString(R.string.please_check_mobile_no).equalsIgnoreCase(toast()));
        assertEquals("", prefs.getPrefUserMobileNo());

        mobile.setText("9810016204");
        advert.findViewById(R.id.linear_layout_bottom_login).performClick();
        assertEquals("9810016204", prefs.getPrefUserMobileNo());
        await(advert::isFinishing);
        // lastRequest returns the body of the most recent request with that name, so this proves
        // the saved number was sent.
        assertEquals("9810016204", StubServer.lastRequest("ApplySimfiUserRequest").getString("strMobileNo"));

        // A second advert delivered to the open screen is the one applied for.
        Notification second = new Notification();
        second.setStrMessage("Gold loans at 9%.");
        second.setIntFingelServiceId(12);
        // The number saved above is still in preferences, so this apply click sends the request
        // without asking for a number. newIntent replaces the shown advert with one whose service
        // id is 12.
        ActivityController<AdvertiseActivity> shown = Robolectric.buildActivity(AdvertiseActivity.class, next).setup();
        shown.newIntent(new Intent(next).putExtra("objNotification", second));
        shown.get().findViewById(R.id.button_view_apply).performClick();
        await(shown.get()::isFinishing);
        // The service id from the delivered notification is sent, as the string "12".
        assertEquals("12", StubServer.lastRequest("ApplySimfiUserRequest").getString("intServiceId"));

        // Back from an advert goes to Home.
        AdvertiseActivity again = Robolectric.buildActivity(AdvertiseActivity.class, next).setup().get();
        again.findViewById(R.id.linear_layout_back).performClick();
        assertEquals(Home.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
