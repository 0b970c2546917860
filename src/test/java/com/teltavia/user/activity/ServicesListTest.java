package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.ServiceFormsTest.launch;
import static com.teltavia.user.activity.ServiceFormsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * ServicesList, AddNewService and ServiceResponse lead to one another only: ServicesList is started with
 * the extra it reads, once the launcher has loaded the service catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void aServiceNotListedIsAskedForAndThanked() {
        signIn("9810011401");
        launch();

        ServicesList list = Robolectric.buildActivity(ServicesList.class, new Intent().putExtra("strMobileNo", "9810011401")).setup().get();
        ServiceResponse response = Robolectric.buildActivity(ServiceResponse.class, askFor(list)).setup().get();
        response.onBackPressed();
        Intent back = shadowOf(response).getNextStartedActivity();
        assertEquals(ServicesList.class.getName(), back.getComponent().getClassName());

        // Back brings no mobile extra: the next request goes with the stored number
        askFor(Robolectric.buildActivity(ServicesList.class, back).setup().get());
    }

    /** Searches PASSPORT SEVA, not in the catalogue, asks for it and returns the thanks ServiceResponse opens with. */
    private static Intent askFor(ServicesList list) {
        ListView services = list.findViewById(R.id.list_service);
        await(() -> services.getAdapter() != null && services.getAdapter().getCount() > 0); // GetAllFingelServices
        AutoCompleteTextView search = list.findViewById(R.id.auto_text_services).findViewById(R.id.auto_complete_text_main);
        search.setText("FOREX");
        assertEquals(View.GONE, list.findViewById(R.id.button_request).getVisibility());
        search.setText("loan"); // typed in lower case, it still finds the loans
        assertEquals(7, services.getAdapter().getCount());
        search.setText("PASSPORT SEVA");
        assertEquals(View.VISIBLE, list.findViewById(R.id.button_request).getVisibility());

        list.findViewById(R.id.button_request).performClick();
        Intent ask = shadowOf(list).getNextStartedActivity();
        assertEquals("PASSPORT SEVA", ask.getStringExtra("service"));
        AddNewService addNew = Robolectric.buildActivity(AddNewService.class, ask).setup().get();
        addNew.findViewById(R.id.button_feedback).performClick();
        Intent thanks = await(() -> shadowOf(addNew).getNextStartedActivity()); // UpdateFingelAccount answered "000"
        assertEquals(ServiceResponse.class.getName(), thanks.getComponent().getClassName());
        return thanks;
    }

    @Test
    public void anUnregisteredNumberIsRefused() {
        AddNewService addNew = Robolectric.buildActivity(AddNewService.class,
                new Intent().putExtra("service", "PASSPORT SEVA").putExtra("strMobileNo", "9810011499")).setup().get();
        addNew.findViewById(R.id.button_feedback).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.textView1);
        assertTrue(message.getText().toString().contains("001")); // the server's refusal, shown as it came
        assertNull(shadowOf(addNew).getNextStartedActivity());
    }
}
