/*
 * Tests that master lists read from preferences fall back to built-in defaults, are replaced whole
 * by stored JSON, and come back empty when the stored text is not JSON.
 */
package com.teltavia.user.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceMastersTest {

    @Test
    public void defaultMastersUntilTheDatabaseStoresItsOwn() {
        SharedPreferenceMasters masters = new SharedPreferenceMasters(RuntimeEnvironment.getApplication());
        TreeMap<String, Integer> occupations = masters.getPrefOccupations();
        assertEquals(Integer.valueOf(1), occupations.get("Salaried"));
        assertEquals(Integer.valueOf(2), occupations.get("Own-Business"));

        masters.setPrefOccupations("{\"Salaried\":1,\"Retired\":5}");
        occupations = masters.getPrefOccupations();
        // Stored JSON replaces the defaults rather than merging with them, so only its two entries
        // remain.
        assertEquals(2, occupations.size());
        assertEquals(Integer.valueOf(5), occupations.get("Retired"));

        masters.setPrefGender("not json");
        // Unparsable text gives an empty map instead of an exception.
        assertTrue(masters.getPrefGender().isEmpty());
    }
}
