/*
 * Keeps lookup lists (occupations, gender, education, firm, residence, nature and property types,
 * property status, states, designations) and per-loan-type validation rules in one private
 * SharedPreferences file, each stored as a raw JSON string under its own key. Every setter writes
 * the string it is given and commits at once; the matching getter reads the same key back, falling
 * back to a JSON default built into that getter when nothing has been stored yet. The list getters
 * parse the JSON with org.json into a TreeMap, while the loan getters hand it to Gson to build a
 * DOLValidation. Every getter catches and logs its own failures, so a malformed stored string
 * gives an empty or partial map or a null object instead of an exception.
 */
package com.teltavia.user.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Each instance opens the same preferences file, so two instances created from any Context read
 * and write the same stored data.
 */
public class SharedPreferenceMasters {

    private static final String TAG="SharedPreferenceMasters";
    /**
     * Both handles are bound once in the constructor; the single editor is reused by every setter,
     * and because each setter commits straight after its put, no edit is left pending between
     * calls.
     */
    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Name of the backing file; changing it points every getter at an empty file, so they would
     * all return their built-in defaults until the setters run again.
     */
    private static final String FIND_PREFS = "PREF_MASTERS";
    /**
     * Each key names one stored JSON string; a getter and its setter must use the same key, and
     * renaming a key leaves earlier data unreachable so the getter falls back to its default.
     */
    private String PREF_MASTER_OCCUPATION = "pref_master_occupation";
    private String PREF_MASTER_GENDER = "pref_master_gender";
    private String PREF_MASTER_EDUCATION = "pref_master_education";
    private String PREF_MASTER_OCCUPATION_ELIGIBILITY = "pref_master_occupation_eligibility";
    private String PREF_MASTER_FIRM_TYPES = "pref_master_firm_types";
    private String PREF_MASTER_RESIDENCE_TYPE = "pref_master_residence_type";
    private String PREF_MASTER_NATURE_TYPE = "pref_master_nature_type";
    private String PREF_MASTER_PROPERTY_TYPE = "pref_master_property_type";
    private String PREF_MASTER_PROPERTY_STATUS = "pref_master_property_status";
    /**
     * Default rules for the personal, home, mortgage and car loan getters when their keys hold
     * nothing; Gson re-parses this text on every such call, so its keys must keep matching the
     * fields Gson fills on DOLValidation.
     */
    String strCommonDOLValidation = "{\n" +
            "  \"dblLoanAmount\": 15000,\n" +
            "  \"dblSalariedAmt\": 15000,\n" +
            "  \"dblSelfEmpAmt\": 20000,\n" +
            "  \"dblownbussinessAmt\": 20000,\n" +
            "  \"intMaxAge\": 65,\n" +
            "  \"intMinAge\": 21,\n" +
            "  \"strBusinessIncomeError\": \"Minimum business income is 20000 is required\",\n" +
            "  \"strLoanError\": \"Minimum loan amount should be 15000\",\n" +
            "  \"strMaxAgeError\": \"Age must be between 21 to 65 years\",\n" +
            "  \"strMinAgeError\": \"Age must be between 21 to 65 years\",\n" +
            "  \"strSalaryIncomeError\": \"Salary should be at least Rs.15000\",\n" +
            "  \"strSelfIncomeError\": \"Self income below 20000 not eligible\"\n" +
            "}";

    /**
     * Same as the common default except the business income threshold is 150000 instead of 20000,
     * with the error text changed to match; only the business loan getter falls back to it.
     */
    String strCommonDOLBusinessValidation = "{\n" +
            "  \"dblLoanAmount\": 15000,\n" +
            "  \"dblSalariedAmt\": 15000,\n" +
            "  \"dblSelfEmpAmt\": 20000,\n" +
            "  \"dblownbussinessAmt\": 150000,\n" +
            "  \"intMaxAge\": 65,\n" +
            "  \"intMinAge\": 21,\n" +
            "  \"strBusinessIncomeError\": \"Minimum business income is 150000 is required\",\n" +
            "  \"strLoanError\": \"Minimum loan amount should be 15000\",\n" +
            "  \"strMaxAgeError\": \"Age must be between 21 to 65 years\",\n" +
            "  \"strMinAgeError\": \"Age must be between 21 to 65 years\",\n" +
            "  \"strSalaryIncomeError\": \"Salary should be at least Rs.15000\",\n" +
            "  \"strSelfIncomeError\": \"Self income below 20000 not eligible\"\n" +
            "}";

    /**
     * One key per loan type, so storing rules for one type never changes what another type's
     * getter returns.
     */
    private String PREF_MASTER_PERSONAL_LOAN_VALIDATION = "pref_master_personal_loan_validation";
    private String PREF_MASTER_HOME_LOAN_VALIDATION = "pref_master_home_loan_validation";
    private String PREF_MASTER_MORTGAGE_LOAN_VALIDATION = "pref_master_mortgage_loan_validation";
    private String PREF_MASTER_CAR_LOAN_VALIDATION = "pref_master_car_loan_validation";
    private String PREF_MASTER_BUSINESS_LOAN_VALIDATION = "pref_master_business_loan_validation";

    private String PREF_MASTER_STATES = "pref_master_states";
    private String PREF_MASTER_DESIGNATION = "pref_master_designation";

    /**
     * MODE_PRIVATE keeps the file readable only by this app; the editor is created here once and
     * shared by all setters.
     */
    public SharedPreferenceMasters(Context ctx) {
        appSharedPrefs = ctx.getSharedPreferences(FIND_PREFS, Context.MODE_PRIVATE);
        prefsEditor = appSharedPrefs.edit();
    }

    /* Get Occupation eligibilty */
    public TreeMap<String, Integer> getPrefOccupationsEligibility() {
        // TreeMap orders entries by the String key's natural order, so the default here comes back
        // as Housewife, Other, Retired, Salaried, Self-Employed(Professional), Student rather than
        // in code order.
        TreeMap<String, Integer> treemapMaster = new TreeMap<>();
        try {
            // The default applies only when the key is absent; once a setter has stored a string,
            // that string fully replaces the default and nothing is merged.
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_OCCUPATION_ELIGIBILITY, "{\"Other\":6,\"Housewife\":4,\"Retired\":5,\"Salaried\":1,\"Self-Employed(Professional)\":2,\"Student\":3}");

            if (jsonFAQ != null) {
                JSONObject jsonObject = new JSONObject(jsonFAQ);
                System.out.println("**** Master In Pref ="+jsonFAQ);
                // Copies each JSON entry into the map; getInt throws when a value cannot be read
                // as an integer, which jumps to the catch and leaves only the entries copied
                // before it.
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    treemapMaster.put(key, jsonObject.getInt(key));
                    System.out.println("*** " + key);
                }
            } else
                Log.i(TAG, "Null occupation data in shared pref");
        } catch (Exception e) {
            // Failure is only logged, so callers get whatever the map held at that point, which is
            // empty when the JSON itself could not be parsed.
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return treemapMaster;
    }

    public void setPrefOccupationsEligibility(String code) {
        // commit writes synchronously and its success flag is ignored; the string is not checked
        // here, so malformed JSON shows up only on the next read as an empty or partial map.
        prefsEditor.putString(PREF_MASTER_OCCUPATION_ELIGIBILITY, code).commit();
    }

    public TreeMap<String, Integer> getPrefOccupations() {
        TreeMap<String, Integer> treemapMaster = new TreeMap<>();
        try {
            // Own-Business and Self-Employed(Professional) both map to 2; since the map is keyed
            // by name, both entries survive and callers seeing a code alone cannot tell them
            // apart.
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_OCCUPATION, "{\n" +
                    "  \"Own-Business\": 2,\n" +
                    "  \"Salaried\": 1,\n" +
                    "  \"Self-Employed(Professional)\": 2\n" +
                    "}");
            if (jsonFAQ != null) {

                JSONObject jsonObject = new JSONObject(jsonFAQ);
                System.out.println("**** Master In Pref ="+jsonFAQ);
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    treemapMaster.put(key, jsonObject.getInt(key));
                    System.out.println("*** " + key);
                }
            } else
                Log.i(TAG, "Null occupation data in shared pref");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        // Returns a new map on each call, so callers may change it without affecting stored data
        // or later reads.
        return treemapMaster;
    }

    public void setPrefOccupations(String code) {
        // Overwrites the whole occupation list; to add one entry a caller must send the complete
        // JSON object again.
        prefsEditor.putString(PREF_MASTER_OCCUPATION, code).commit();
    }

    /* Get Firm types */
    public TreeMap<String, String> getPrefFirmType() {
        // Keys here are numeric codes held as strings, so they sort as text: with ten or more
        // codes, "10" would come before "2".
        TreeMap<String, String> treemapMaster = new TreeMap<>();
        try {
            // Values are read with getString, so each code maps to its display text.
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_FIRM_TYPES, "{\"1\":\"limited libality\",\"2\":\"partners\",\"3\":\"limited libality\",\"4\":\"public limited company\",\"5\":\"society\\\\\\\\trust\\\\\\\\institute\",\"6\":\"state govt\",\"7\":\"central govt\",\"8\":\"other\"}");

            if (jsonFAQ != null) {

                JSONObject jsonObject = new JSONObject(jsonFAQ);
                System.out.println("**** Master In Pref firm type ="+jsonFAQ);
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    treemapMaster.put(key, jsonObject.getString(key));
                    System.out.println("*** " + key);
                }
            } else
                Log.i(TAG, "Null firm type data in shared pref");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return treemapMaster;
    }

    public void setPrefFirmType(String code) {
        // Stores the full firm type JSON as given, replacing the built-in default on every later
        // read.
        prefsEditor.putString(PREF_MASTER_FIRM_TYPES, code).commit();
    }

    /* Get Gender */
    public TreeMap<String, Integer> getPrefGender() {
        // With the default, the map comes back ordered Female (2), Male (1), Other (3), by name
        // rather than by code.
        TreeMap<String, Integer> treemapMaster = new TreeMap<>();
        try {
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_GENDER, "{\"Female\":2,\"Male\":1,\"Other\":3}");

            if (jsonFAQ != null) {

                JSONObject jsonObject = new JSONObject(jsonFAQ);
                System.out.println("**** Master In Pref ="+jsonFAQ);
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    treemapMaster.put(key, jsonObject.getInt(key));
                    System.out.println("*** " + key);
                }
            } else
                Log.i(TAG, "Null gender data in shared pref");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return treemapMaster;
    }

    public void setPrefGender(String code) {
        // Replaces the stored gender list in one synchronous write.
        prefsEditor.putString(PREF_MASTER_GENDER, code).commit();
    }

    /* Get Education */
    public TreeMap<String, Integer> getPrefEducation() {
        TreeMap<String, Integer> treemapMaster = new TreeMap<>();
        try {
            // Unlike the other list getters this one parses without first testing for null; any
            // parse failure still lands in the catch below and yields an empty or partial map.
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_EDUCATION, "{\"10th\":1,\"12th\":2,\"Graduate\":3,\"Others\":4,\"PostGraduate\":5,\"Professional\":6}");

            JSONObject jsonObject = new JSONObject(jsonFAQ);
            System.out.println("**** Master In Pref ="+jsonFAQ);
            Iterator<String> iter = jsonObject.keys();
            // Default keys sort as text, so 10th and 12th come before Graduate because digits sort
            // ahead of letters.
            while(iter.hasNext()){
                String key = iter.next();
                treemapMaster.put(key,jsonObject.getInt(key));
                System.out.println("*** "+key);
            }
        } catch(Exception e){
            e.printStackTrace();
            Log.e(TAG,e.toString());
        }
        return treemapMaster;
    }

    public void setPrefEducation(String code) {
        // Stores the full education JSON; values must be integers or reads will stop at the first
        // non-integer one.
        prefsEditor.putString(PREF_MASTER_EDUCATION, code).commit();
    }

    /* Get Residence types */
    public TreeMap<String, String> getPrefResidenceType() {
        // Values are descriptive strings keyed by numeric code, read with getString like the firm
        // types.
        TreeMap<String, String> treemapMaster = new TreeMap<>();
        try {
            String jsonFAQ = "";
            if("dealsloan".equalsIgnoreCase("dealsloan")){
                // The default holds seven codes, 1 to 7; a stored string replaces all of them.
                jsonFAQ= appSharedPrefs.getString(PREF_MASTER_RESIDENCE_TYPE, "{\"1\":\"company provided\",\"2\":\"self owned\",\"3\":\"parantal owned\",\"4\":\"rented-single\",\"5\":\"rented shared\",\"6\":\"rented with family\",\"7\":\"relative house\"}");
            }else {
                jsonFAQ = appSharedPrefs.getString(PREF_MASTER_RESIDENCE_TYPE, "{\"1\":\"Ancestral\",\"2\":\"Company Provided\",\"3\":\"Family\",\"4\":\"Own\",\"5\":\"PG Acco\",\"6\":\"Rented\",\"7\":\"relative house\"}");
            }
            if (jsonFAQ != null) {

                JSONObject jsonObject = new JSONObject(jsonFAQ);
                System.out.println("**** Master In Pref firm type ="+jsonFAQ);
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    treemapMaster.put(key, jsonObject.getString(key));
                    System.out.println("*** " + key);
                }
            } else
                Log.i(TAG, "Null firm type data in shared pref");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return treemapMaster;
    }

    public void setPrefResidenceType(String code) {
        // Stores the residence type JSON; the getter returns it sorted by code text.
        prefsEditor.putString(PREF_MASTER_RESIDENCE_TYPE, code).commit();
    }

    /* Get Nature types */
    public TreeMap<String, String> getPrefNatureType() {
        // Same parsing path as the firm types: string codes mapped to string labels.
        TreeMap<String, String> treemapMaster = new TreeMap<>();
        try {
            // Label 6 packs several professions into one comma-separated value; it is kept as one
            // string and not split.
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_NATURE_TYPE, "{\"1\":\"Manufacturing\",\"2\":\"Retailer\",\"3\":\"Wholesaler\",\"4\":\"Services\",\"5\":\"contractors all type\",\"6\":\"Profession-Dr,CA,Lawyer,Politicians,Agents,Jweller\",\"7\":\"Other\"}");

            if (jsonFAQ != null) {

                JSONObject jsonObject = new JSONObject(jsonFAQ);
                System.out.println("**** Master In Pref firm type ="+jsonFAQ);
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    treemapMaster.put(key, jsonObject.getString(key));
                    System.out.println("*** " + key);
                }
            } else
                Log.i(TAG, "Null firm type data in shared pref");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return treemapMaster;
    }

    public void setPrefNatureType(String code) {
        // Replaces the stored nature type list in one synchronous write.
        prefsEditor.putString(PREF_MASTER_NATURE_TYPE, code).commit();
    }

    /* Get Property types */
    public TreeMap<String, String> getPrefPropertyType() {
        // Eight default codes, 1 to 8, each read as a string label.
        TreeMap<String, String> treemapMaster = new TreeMap<>();
        try {
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_PROPERTY_TYPE, "{\"1\":\"Flat\",\"2\":\"Row\",\"3\":\"house\",\"4\":\"Open Plot\",\"5\":\"Offices\",\"6\":\"Commercial\",\"7\":\"Industrial\",\"8\":\"Other\"}");

            if (jsonFAQ != null) {

                JSONObject jsonObject = new JSONObject(jsonFAQ);
                System.out.println("**** Master In Pref firm type ="+jsonFAQ);
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    treemapMaster.put(key, jsonObject.getString(key));
                    System.out.println("*** " + key);
                }
            } else
                Log.i(TAG, "Null firm type data in shared pref");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return treemapMaster;
    }

    public void setPrefPropertyType(String code) {
        // Stores the property type JSON, replacing the default for later reads.
        prefsEditor.putString(PREF_MASTER_PROPERTY_TYPE, code).commit();
    }

    /* Get Property status */
    public TreeMap<String, String> getPrefPropertyStatus() {
        // Default has only two entries, so the returned map holds "1" then "2".
        TreeMap<String, String> treemapMaster = new TreeMap<>();
        try {
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_PROPERTY_STATUS, "{\"1\":\"Under Construction\",\"2\":\"Ready Possession\"}");

            if (jsonFAQ != null) {

                JSONObject jsonObject = new JSONObject(jsonFAQ);
                System.out.println("**** Master In Pref firm type ="+jsonFAQ);
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    treemapMaster.put(key, jsonObject.getString(key));
                    System.out.println("*** " + key);
                }
            } else
                Log.i(TAG, "Null firm type data in shared pref");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return treemapMaster;
    }

    public void setPrefPropertyStatus(String code) {
        // Replaces the stored property status list with the given JSON.
        prefsEditor.putString(PREF_MASTER_PROPERTY_STATUS, code).commit();
    }

    /* Get DOL */
    public DOLValidation getPrefPersonalLoan() {
        // Stays null if reading or parsing throws, so callers of every loan getter must handle a
        // null result.
        DOLValidation dolValidation=null;
        try {
            // The common default is used only when this key holds nothing yet.
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_PERSONAL_LOAN_VALIDATION, strCommonDOLValidation);
            // A new Gson is built on each call; it fills the DOLValidation fields from the
            // matching JSON keys.
            Gson gson = new Gson();
            dolValidation=gson.fromJson(jsonFAQ,DOLValidation.class);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return dolValidation;
    }

    public void setPrefPersonalLoan(String code) {
        // Prints the raw JSON to standard output before storing it, then commits synchronously.
        System.out.println("***********-- "+code);
        prefsEditor.putString(PREF_MASTER_PERSONAL_LOAN_VALIDATION, code).commit();
    }


    /**
     * Same path as the personal loan getter, reading its own key but the same common default.
     */
    public DOLValidation getPrefHomeLoan() {
        DOLValidation dolValidation=null;
        try {
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_HOME_LOAN_VALIDATION, strCommonDOLValidation);
            Gson gson = new Gson();
            dolValidation=gson.fromJson(jsonFAQ,DOLValidation.class);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return dolValidation;
    }

    public void setPrefHomeLoan(String code) {
        System.out.println("***********-- "+code);
        // Stores the home loan rules without checking them; bad JSON surfaces as a null from the
        // getter.
        prefsEditor.putString(PREF_MASTER_HOME_LOAN_VALIDATION, code).commit();
    }


    /**
     * Reads the mortgage key with the common default and returns null if Gson fails.
     */
    public DOLValidation getPrefMortgageLoan() {
        DOLValidation dolValidation=null;
        try {
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_MORTGAGE_LOAN_VALIDATION, strCommonDOLValidation);
            Gson gson = new Gson();
            dolValidation=gson.fromJson(jsonFAQ,DOLValidation.class);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return dolValidation;
    }

    public void setPrefMortgageLoan(String code) {
        System.out.println("***********-- "+code);
        // Stores the mortgage loan rules as given, after printing them.
        prefsEditor.putString(PREF_MASTER_MORTGAGE_LOAN_VALIDATION, code).commit();
    }


    /* Car Loan */
    public DOLValidation getPrefCarLoan() {
        // Reads the car loan key, falling back to the common default, and returns null if parsing
        // throws.
        DOLValidation dolValidation=null;
        try {
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_CAR_LOAN_VALIDATION, strCommonDOLValidation);
            Gson gson = new Gson();
            dolValidation=gson.fromJson(jsonFAQ,DOLValidation.class);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return dolValidation;
    }

    public void setPrefCarLoan(String code) {
        System.out.println("***********-- "+code);
        // Stores the car loan rules as given, after printing them.
        prefsEditor.putString(PREF_MASTER_CAR_LOAN_VALIDATION, code).commit();
    }

    /**
     * The only loan getter whose fallback is the business default, so with nothing stored its
     * business income minimum is 150000 rather than 20000.
     */
    public DOLValidation getPrefBusinessLoan() {
        DOLValidation dolValidation=null;
        try {
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_BUSINESS_LOAN_VALIDATION, strCommonDOLBusinessValidation);
            Gson gson = new Gson();
            dolValidation=gson.fromJson(jsonFAQ,DOLValidation.class);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return dolValidation;
    }

    public void setPrefBusinessLoan(String code) {
        System.out.println("***********-- "+code);
        // Stores the business loan rules; once stored, the business default no longer applies.
        prefsEditor.putString(PREF_MASTER_BUSINESS_LOAN_VALIDATION, code).commit();
    }

    /* Get states */
    public TreeMap<String, String> getPrefStates() {
        // Codes in the default are not contiguous and are sorted as text, so "10" precedes "1000",
        // which precedes "1001" and then "11", and "996" comes after "36".
        TreeMap<String, String> treemapMaster = new TreeMap<>();
        try {
            // With nothing stored, the map holds the thirty-five code and name pairs listed in
            // this default.
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_STATES, "{\n" +
                    "  \"3\": \"Maharashtra\",\n" +
                    "  \"4\": \"Goa\",\n" +
                    "  \"5\": \"Gujarat\",\n" +
                    "  \"7\": \"Andaman and Nicobar Islands\",\n" +
                    "  \"8\": \"Andhra Pradesh\",\n" +
                    "  \"9\": \"Arunachal Pradesh\",\n" +
                    "  \"10\": \"Assam\",\n" +
                    "  \"11\": \"Bihar\",\n" +
                    "  \"13\": \"Chhattisgarh\",\n" +
                    "  \"14\": \"Delhi\",\n" +
                    "  \"17\": \"Haryana\",\n" +
                    "  \"18\": \"Himachal Pradesh\",\n" +
                    "  \"19\": \"Jammu and Kashmir\",\n" +
                    "  \"20\": \"Jharkhand\",\n" +
                    "  \"21\": \"Karnataka\",\n" +
                    "  \"22\": \"Kerala\",\n" +
                    "  \"23\": \"Madhya Pradesh\",\n" +
                    "  \"25\": \"Manipur\",\n" +
                    "  \"26\": \"Meghalaya\",\n" +
                    "  \"27\": \"Mizoram\",\n" +
                    "  \"28\": \"Nagaland\",\n" +
                    "  \"29\": \"Orissa\",\n" +
                    "  \"30\": \"Puducherry\",\n" +
                    "  \"31\": \"Punjab\",\n" +
                    "  \"32\": \"Rajasthan\",\n" +
                    "  \"33\": \"Tamil Nadu\",\n" +
                    "  \"34\": \"Tripura\",\n" +
                    "  \"35\": \"Uttar Pradesh\",\n" +
                    "  \"36\": \"West Bengal\",\n" +
                    "  \"996\": \"Sikkim\",\n" +
                    "  \"997\": \"Telangana\",\n" +
                    "  \"998\": \"Uttarakhand\",\n" +
                    "  \"999\": \"Dadra and Nagar Haveli\",\n" +
                    "  \"1000\": \"Daman and Diu\",\n" +
                    "  \"1001\": \"Lakshadweep\"\n" +
                    "}");

            if (jsonFAQ != null) {

                JSONObject jsonObject = new JSONObject(jsonFAQ);
                System.out.println("**** Master In Pref firm type ="+jsonFAQ);
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    treemapMaster.put(key, jsonObject.getString(key));
                    System.out.println("*** " + key);
                }
            } else
                Log.i(TAG, "Null firm type data in shared pref");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return treemapMaster;
    }

    public void setPrefStates(String code) {
        // Replaces the whole stored state list; callers relying on a particular code must send it
        // again in the new JSON.
        prefsEditor.putString(PREF_MASTER_STATES, code).commit();
    }

    /* Get Designation */
    public TreeMap<String, String> getPrefDesignation() {
        // Sorted as text, the default comes back as "1", "10" to "19", then "2" to "9".
        TreeMap<String, String> treemapMaster = new TreeMap<>();
        try {
            // The doubled backslash leaves a JSON escaped slash, which org.json turns into a plain
            // slash, so label 9 reads IMPORTER / EXPORTER.
            String jsonFAQ = appSharedPrefs.getString(PREF_MASTER_DESIGNATION, "{\n" +
                    "  \"1\": \"AGRICULTURIST\",\n" +
                    "  \"2\": \"BROKER\",\n" +
                    "  \"3\": \"CHARTERED ACCOUNTANT\",\n" +
                    "  \"4\": \"CONSULTANT\",\n" +
                    "  \"5\": \"DOCTOR\",\n" +
                    "  \"6\": \"ENGINEER\",\n" +
                    "  \"7\": \"ENTERTAINMENT PROFESSIONAL\",\n" +
                    "  \"8\": \"FINANCIER\",\n" +
                    "  \"9\": \"IMPORTER \\/ EXPORTER\",\n" +
                    "  \"10\": \"JOURNALIST\",\n" +
                    "  \"11\": \"LANDLORD\",\n" +
                    "  \"12\": \"LAWYER\",\n" +
                    "  \"13\": \"MANUFACTURER\",\n" +
                    "  \"14\": \"OTHERS\",\n" +
                    "  \"15\": \"REAL ESTATE\",\n" +
                    "  \"16\": \"RETAILERS\\/GROCERS\",\n" +
                    "  \"17\": \"SOFTWARE PROFESSIONAL\",\n" +
                    "  \"18\": \"TRADER\",\n" +
                    "  \"19\": \"TRADER\\/DISTRIBUTOR\"\n" +
                    "}");

            if (jsonFAQ != null) {

                JSONObject jsonObject = new JSONObject(jsonFAQ);
                System.out.println("**** Master In Pref firm type ="+jsonFAQ);
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // Every value is read as a string, so numeric values in stored JSON would come
                    // back as their text form.
                    treemapMaster.put(key, jsonObject.getString(key));
                    System.out.println("*** " + key);
                }
            } else
                Log.i(TAG, "Null firm type data in shared pref");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return treemapMaster;
    }

    public void setPrefDesignation(String code) {
        // Stores the designation JSON as given, replacing the built-in list for every later read.
        prefsEditor.putString(PREF_MASTER_DESIGNATION, code).commit();
    }


}
