/*
 * Drives UtilityPayments' tile grid the way a registered user reaches it from Home's drawer. Tile
 * 0 must open NewMobileRecharge with no extras, and tiles 1 to 6 must each open BillPayment with a
 * different strServiceType. open, drained and tap are public and static so other test classes can
 * reuse them. Call open first, because it writes the registration flag and mobile number to
 * preferences before Home is built.
 */
package com.teltavia.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.teltavia.user.R;
import com.teltavia.user.billPayment.BillPayment;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.recharge.NewMobileRecharge;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilityPaymentsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** Home's drawer → UtilityPayments, as a registered user opens it. */
    public static UtilityPayments open(String mobile) {
        SharedPrefrences prefs = new SharedPrefrences(RuntimeEnvironment.getApplication());
        prefs.setPrefAppRegFlag("1");
        prefs.setPrefUserMobileNo(mobile);
        // Home is built with no intent; what it shows depends only on the preferences written just
        // above.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.linear_layout_utility).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(UtilityPayments.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UtilityPayments.class, intent).setup().get();
    }

    /** Forgets the screens and permission requests started so far. */
    public static <T extends Activity> T drained(T screen) {
        // Each call removes one queued intent, so the loop ends only when both the started and the
        // started-for-result queues are empty. The empty body is all it needs.
        while (shadowOf(screen).getNextStartedActivity() != null || shadowOf(screen).getNextStartedActivityForResult() != null) {
        }
        return screen;
    }

    /** Taps tile i of the grid and gives the screen it starts. */
    public static Intent tap(UtilityPayments utility, int i) {
        GridView grid = utility.findViewById(R.id.grid_view_utility);
        // performItemClick needs a row view, so a fresh one is made through the adapter; position
        // and id are both i.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        // Returns null if the tap started nothing.
        return shadowOf(utility).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensItsPaymentScreen() {
        UtilityPayments utility = open("9810014000");
        Intent recharge = tap(utility, 0);
        assertEquals(NewMobileRecharge.class.getName(), recharge.getComponent().getClassName());
        assertNull(recharge.getExtras());
        // postpaid, DTH, landline, electricity, insurance, gas
        String[] types = {"5", "3", "6", "4", "8", "7"};
        // Tiles 1 to 6 map onto types[0] to types[5]; for example, tile 1 must send "5" and tile 6
        // must send "7".
        for (int i = 1; i <= 6; i++) {
            Intent bill = tap(utility, i);
            assertEquals(BillPayment.class.getName(), bill.getComponent().getClassName());
            assertEquals(types[i - 1], bill.getStringExtra("strServiceType"));
        }
    }
}
