package com.teltavia.user.common;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONObject;

/**
 * Keeps the master lists of the loan and card forms (occupations, genders, education, firm types,
 * states, ...) up to date. Each list lives in the Realtime Database under HDFC_MASTERS/<list> as a
 * JSON object in the shape its SharedPreferenceMasters getter parses, and is copied there on start
 * and on every change. A list missing from the database leaves the getter's built-in default.
 */
public class HDFCMasters {

    private static final String HDFC_MASTERS = "HDFC_MASTERS";
    private static SharedPreferenceMasters sharedPreferenceMasters;

    public HDFCMasters(Context context) {
        sharedPreferenceMasters = new SharedPreferenceMasters(context);
    }

    /** Stores one master list, as JSON text, through its SharedPreferenceMasters setter. */
    private abstract static class MasterListener implements ValueEventListener {

        abstract void store(String strMasterJson);

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            try {
                // Built child by child, so a list whose keys are 1, 2, 3 ... stays an object
                // keyed by code whatever form the database hands it in.
                JSONObject jsonObject = new JSONObject();
                for (DataSnapshot child : snapshot.getChildren()) {
                    jsonObject.put(child.getKey(), child.getValue());
                }
                if (jsonObject.length() > 0) {
                    store(jsonObject.toString());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {
            System.out.println("The read failed: " + error.getCode());
        }
    }

    private static void listen(String strMaster, MasterListener listener) {
        FirebaseDatabase.getInstance().getReference().child(HDFC_MASTERS).child(strMaster).addValueEventListener(listener);
    }

    /* Occupation name -> code */
    public static void setOccupationValueEvent() {
        listen("Occupation", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefOccupations(strMasterJson);
            }
        });
    }

    /* Gender name -> code */
    public static void setGenderValueEvent() {
        listen("Gender", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefGender(strMasterJson);
            }
        });
    }

    /* Education name -> code */
    public static void setEducationValueEvent() {
        listen("Education", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefEducation(strMasterJson);
            }
        });
    }

    /* Occupation name -> code, for the eligibility check */
    public static void setEligibilityOccupationValueEvent() {
        listen("EligibilityOccupation", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefOccupationsEligibility(strMasterJson);
            }
        });
    }

    /* Firm type code -> name */
    public static void setFirmType() {
        listen("FirmType", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefFirmType(strMasterJson);
            }
        });
    }

    /* Nature of business code -> name */
    public static void setNatureType() {
        listen("NatureType", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefNatureType(strMasterJson);
            }
        });
    }

    /* Property type code -> name */
    public static void setPropertyType() {
        listen("PropertyType", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefPropertyType(strMasterJson);
            }
        });
    }

    /* Property status code -> name */
    public static void setPropertyStatus() {
        listen("PropertyStatus", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefPropertyStatus(strMasterJson);
            }
        });
    }

    /* Residence type code -> name */
    public static void setResidentialType() {
        listen("ResidentialType", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefResidenceType(strMasterJson);
            }
        });
    }

    /* State code -> name */
    public static void setStates() {
        listen("States", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefStates(strMasterJson);
            }
        });
    }

    /* Designation code -> name */
    public static void setDesignation() {
        listen("Designation", new MasterListener() {
            @Override
            void store(String strMasterJson) {
                sharedPreferenceMasters.setPrefDesignation(strMasterJson);
            }
        });
    }
}
