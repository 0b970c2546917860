/*
 * Checks that JsonObject's builders return JSON text whose field names and values match the
 * arguments, parsed back with org.json.
 */
package com.teltavia.user.common;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonObjectTest {

    @Test
    public void registrationBodyCarriesTheUserAndReferral() throws Exception {
        JSONObject body = new JSONObject(JsonObject.sendCurrentLocationObject("Asha", "9876543210", "a@b.example",
                18.5, 73.8, "Street 1", "Pune", 4, 2, "9123456780"));
        assertEquals("Asha", body.getString("strCustomer_Name"));
        assertEquals("9876543210", body.getString("strMobileNo"));
        // strRemark comes out as Registration though no argument passes it, and the argument 2
        // lands in intPreferredLanguage.
        assertEquals("Registration", body.getString("strRemark"));
        assertEquals(2, body.getInt("intPreferredLanguage"));
        assertEquals("9123456780", body.getString("strReferenceFrom"));
        // Coordinates are compared with zero tolerance because they are expected to pass through
        // unchanged as doubles.
        assertEquals(18.5, body.getDouble("dblLatitude"), 0);
    }

    @Test
    public void serviceRequestBodyNamesTheServiceAndCustomer() throws Exception {
        JSONObject body = new JSONObject(JsonObject.sendRequestForService(18.5, 73.8, "GOLD LOAN", "9876543210", "Asha"));
        assertEquals("GOLD LOAN", body.getString("strServices"));
        assertEquals("9876543210", body.getString("strMobileNo"));
        assertEquals("Asha", body.getString("strCustomer_Name"));
        assertEquals(73.8, body.getDouble("dblLongitude"), 0);
    }
}
