/*
 * Checks both language pickers: LanguageSelection, opened from Home's drawer header, and the
 * first-run SelectLanguage. Each test reads the stored language through SharedPrefrences. There 1
 * is the value on opening and 2 follows picking Hindi. Registration and Home are set up through
 * HomeTest helpers, and the stub server is started once for the whole class.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * The language row lives in the NavigationView's header view, not in Home's own layout, so it
     * is found through getHeaderView(0).
     */
    private static LanguageSelection fromTheDrawer(Home home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.linear_layout_lang).performClick();
        return Robolectric.buildActivity(LanguageSelection.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void changingTheLanguageReopensHomeInIt() throws Exception {
        HomeTest.register("9810010301", "Gita Verma");
        LanguageSelection languages = fromTheDrawer(HomeTest.home("9810010301"));
        assertTrue(((RadioButton) languages.findViewById(R.id.radio_english)).isChecked());

        ((RadioButton) languages.findViewById(R.id.radio_hindi)).setChecked(true);
        languages.findViewById(R.id.button_proceed).performClick();
        // Proceed asks the server before starting Home, so the test polls until an intent appears
        // and uses that intent.
        Intent next = await(() -> shadowOf(languages).getNextStartedActivity());
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertEquals(2, new SharedPrefrences(languages).getPrefrencesConvertLanguage());
        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        // The tiles are found by their Hindi titles, which shows the rebuilt Home uses the chosen
        // language.
        HomeTest.tile(home, "पर्सनल लोन");
        HomeTest.tile(home, "सहायता"); // help1, set with getString
        assertEquals("कृपया प्रतीक्षा करें, आपकी लोकेशन खोजी जा रही है", // the layout's hint wait_for_location
                ((TextView) home.findViewById(R.id.edit_text_view_address)).getHint().toString());
    }

    @Test
    public void anUnregisteredNumberKeepsTheLanguageAndBackGoesHome() {
        // This number is never registered, so the server refuses the change.
        LanguageSelection languages = fromTheDrawer(HomeTest.home("9810010302"));
        ((RadioButton) languages.findViewById(R.id.radio_hindi)).setChecked(true);
        languages.findViewById(R.id.button_proceed).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the server's answer came
        // On refusal nothing starts and the stored language stays 1.
        assertNull(shadowOf(languages).getNextStartedActivity());
        assertEquals(1, new SharedPrefrences(languages).getPrefrencesConvertLanguage());

        languages.findViewById(R.id.linear_layout_back).performClick();
        assertEquals(Home.class.getName(), shadowOf(languages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunPickerStoresTheLanguageAndOpensRegistration() {
        SelectLanguage picker = Robolectric.buildActivity(SelectLanguage.class).setup().get();
        ((RadioButton) picker.findViewById(R.id.radio_button_hindi)).setChecked(true);
        // The first-run picker stores the choice and starts Registration at once, with no server
        // round trip and no waiting.
        picker.findViewById(R.id.linear_layout_bottom).performClick();
        assertEquals(Registration.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, new SharedPrefrences(picker).getPrefrencesConvertLanguage());
    }
}
