/*
 * Sets up the process at start. It registers a named Firebase app, starts creating a referral
 * short link, and attaches realtime-database listeners. Those listeners copy validation limits,
 * per-loan-type validation records and the latest app version number into two preference stores.
 * Everything in onCreate only registers callbacks; the values arrive later on Firebase callbacks
 * and are written through fresh SharedPrefrences wrappers or the sharedPreferenceMasters field.
 * attachBaseContext runs before onCreate and installs MultiDex so that classes loaded afterwards
 * can be found.
 */
package com.teltavia.user.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.teltavia.user.R;
import com.teltavia.user.activity.POSStatement;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Android creates one instance of this Application subclass per process before any activity, so
 * the listeners attached in onCreate stay registered for the life of the process.
 */
public class MyApplication extends MultiDexApplication {
    /**
     * Root reference of the database, set in onCreate; every listener path below is built from it.
     */
    DatabaseReference mDatabase;
    /**
     * Both stores are built first in onCreate, before any listener is attached, so the value
     * callbacks can write into sharedPreferenceMasters as soon as data arrives.
     */
    SharedPrefrences sharedPreferences;
    SharedPreferenceMasters sharedPreferenceMasters;
    @Override
    public void onCreate() {
        super.onCreate();

        sharedPreferences = new SharedPrefrences(getApplicationContext());
        sharedPreferenceMasters = new SharedPreferenceMasters(getApplicationContext());
        // The options hold only an application id and a database URL. Registering them under the
        // name "simfi_partner" adds a second FirebaseApp beside the default one rather than
        // replacing it.
        FirebaseOptions dboptions = new FirebaseOptions.Builder()
                .setApplicationId("YOUR_FIREBASE_APP_ID")
                .setDatabaseUrl("https://your-project-id.firebaseio.com/")
                .build();

        FirebaseApp.initializeApp(this, dboptions, "simfi_partner");
        // Runs before the database setup and outside its try, but it has its own catch, so a
        // failure there does not stop the listeners from being attached.
        createDynamicLink();
        try
        {
            // FirebaseDatabase.getInstance() with no argument reads through the default
            // FirebaseApp, not the named one registered just above.
            mDatabase = FirebaseDatabase.getInstance().getReference();
            // An instance is built with the application context first, and then the static setters
            // run one after another, once per process start.
            new HDFCMasters(getApplicationContext());
            HDFCMasters.setOccupationValueEvent();
            HDFCMasters.setGenderValueEvent();
            HDFCMasters.setEducationValueEvent();
            HDFCMasters.setEligibilityOccupationValueEvent();
            HDFCMasters.setFirmType();
            HDFCMasters.setNatureType();
            HDFCMasters.setPropertyType();
            HDFCMasters.setPropertyStatus();
            HDFCMasters.setResidentialType();
            HDFCMasters.setStates();
            HDFCMasters.setDesignation();

            // keepSynced(true) on the root asks the client to hold the whole tree in its local
            // cache and keep it current, even for paths that have no listener of their own.
            mDatabase.keepSynced(true);
            // Both compared values are the same literal, so the first branch is taken and the key
            // becomes "dealsloanValidations"; the empty default would remain only if neither
            // literal matched.
            String validationKey = "";
            if("dealsloan".equals("dealsloan")){
                validationKey = "dealsloanValidations";
            }else if("dealsloan".equals("creditcard")){
                validationKey = "creditcardValidations";
            }
            // A ChildEventListener gets onChildAdded once for each existing child when it is
            // attached and again for each new child, then onChildChanged for edits. So a child's
            // value reaches preferences through either path; removals and moves leave the stored
            // values as they were.
            mDatabase.child("Validations").child(validationKey).addChildEventListener(new ChildEventListener() {
                @Override
                public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                    // Each key matches at most one branch and unknown keys are ignored. For
                    // example, a child "intMinAge" with value 21 ends up as the int 21 through
                    // setMinAge.
                    SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());
                    if(dataSnapshot.getKey().equals("dblownbussinessAmt")){
                        sharedPrefrences.setOwnBusinessAmount(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("dblSalariedAmt")){
                        sharedPrefrences.setSalariedAmt(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("dblSelfEmpAmt")){
                        sharedPrefrences.setSelfEmpAmt(dataSnapshot.getValue().toString());
                    }
                    // The two age keys must hold decimal integer text. Integer.parseInt throws on
                    // anything else, and this callback has no catch of its own.
                    if(dataSnapshot.getKey().equals("intMaxAge")){
                        sharedPrefrences.setMaxAge(Integer.parseInt(dataSnapshot.getValue().toString()));
                    }
                    if(dataSnapshot.getKey().equals("intMinAge")){
                        sharedPrefrences.setMinAge(Integer.parseInt(dataSnapshot.getValue().toString()));
                    }
                    // The str*Error keys are saved as text through the *Limit setters; the dbl*
                    // amounts are also kept as strings and never parsed here.
                    if(dataSnapshot.getKey().equals("strMinAgeError")){
                        sharedPrefrences.setAgeMinLimit(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("strMaxAgeError")){
                        sharedPrefrences.setAgeMaxLimit(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("strBusinessIncomeError")){
                        sharedPrefrences.setBusinessIncomeMinLimit(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("strSelfIncomeError")){
                        sharedPrefrences.setSelfIncomeMinLimit(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("strSalaryIncomeError")){
                        sharedPrefrences.setSalaryIncomeMinLimit(dataSnapshot.getValue().toString());
                    }
                }

                @Override
                public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                    // Uses the same key-to-setter mapping as onChildAdded, so an edit to any
                    // listed child overwrites its stored value.
                    SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());
                    if(dataSnapshot.getKey().equals("dblownbussinessAmt")){
                        sharedPrefrences.setOwnBusinessAmount(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("dblSalariedAmt")){
                        sharedPrefrences.setSalariedAmt(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("dblSelfEmpAmt")){
                        sharedPrefrences.setSelfEmpAmt(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("intMaxAge")){
                        sharedPrefrences.setMaxAge(Integer.parseInt(dataSnapshot.getValue().toString()));
                    }
                    if(dataSnapshot.getKey().equals("intMinAge")){
                        sharedPrefrences.setMinAge(Integer.parseInt(dataSnapshot.getValue().toString()));
                    }
                    if(dataSnapshot.getKey().equals("strMinAgeError")){
                        sharedPrefrences.setAgeMinLimit(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("strMaxAgeError")){
                        sharedPrefrences.setAgeMaxLimit(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("strBusinessIncomeError")){
                        sharedPrefrences.setBusinessIncomeMinLimit(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("strSelfIncomeError")){
                        sharedPrefrences.setSelfIncomeMinLimit(dataSnapshot.getValue().toString());
                    }
                    if(dataSnapshot.getKey().equals("strSalaryIncomeError")){
                        sharedPrefrences.setSalaryIncomeMinLimit(dataSnapshot.getValue().toString());
                    }
                }

                @Override
                public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

                }

                @Override
                public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
            // Each DOL* node is read whole when the listener is attached and again after every
            // change beneath it. The snapshot is mapped to DOLValidation, turned into JSON with
            // Gson, re-parsed by JSONObject and stored as one string per loan type.
            mDatabase.child("Validations").child("DOLPersonalLoan").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try{
                        // If the node does not exist, getValue returns null and Gson writes the
                        // text null. new JSONObject then rejects that text, and the catch leaves
                        // the previously stored string unchanged.
                        DOLValidation user = snapshot.getValue(DOLValidation.class);
                        sharedPreferenceMasters.setPrefPersonalLoan(new JSONObject(new Gson().toJson(user)).toString());
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onCancelled(DatabaseError error) {
                    // Called when the server refuses the read; the listener is then removed, and
                    // no further updates arrive for this path.
                    System.out.println("The read failed: " + error.getCode());
                }
            });
            // Same pattern as the personal loan node, written to the car loan preference instead.
            mDatabase.child("Validations").child("DOLCarLoan").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try{
                        DOLValidation user = snapshot.getValue(DOLValidation.class);
                        sharedPreferenceMasters.setPrefCarLoan(new JSONObject(new Gson().toJson(user)).toString());
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onCancelled(DatabaseError error) {
                    System.out.println("The read failed: " + error.getCode());
                }
            });
            // Same pattern, written to the home loan preference.
            mDatabase.child("Validations").child("DOLHomeLoan").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try{
                        DOLValidation user = snapshot.getValue(DOLValidation.class);
                        sharedPreferenceMasters.setPrefHomeLoan(new JSONObject(new Gson().toJson(user)).toString());
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onCancelled(DatabaseError error) {
                    System.out.println("The read failed: " + error.getCode());
                }
            });
            // Same pattern, written to the mortgage loan preference.
            mDatabase.child("Validations").child("DOLMortgageLoan").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try{
                        DOLValidation user = snapshot.getValue(DOLValidation.class);
                        sharedPreferenceMasters.setPrefMortgageLoan(new JSONObject(new Gson().toJson(user)).toString());
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onCancelled(DatabaseError error) {
                    System.out.println("The read failed: " + error.getCode());
                }
            });
            // Same pattern, written to the business loan preference.
            mDatabase.child("Validations").child("DOLBusinessLoan").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try{
                        DOLValidation user = snapshot.getValue(DOLValidation.class);
                        sharedPreferenceMasters.setPrefBusinessLoan(new JSONObject(new Gson().toJson(user)).toString());
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onCancelled(DatabaseError error) {
                    System.out.println("The read failed: " + error.getCode());
                }
            });
            // Watches the children of the app version node and stores updatedVersion as an int.
            mDatabase.child("SimfiUserCurrentVersion").child("appVersion").addChildEventListener(new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    if(dataSnapshot.getKey().equals("updatedVersion")){
                        SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());
                        // A non-numeric version throws from parseInt here, and this callback has
                        // no catch of its own.
                        int versionValue = Integer.parseInt(dataSnapshot.getValue().toString());
                        sharedPrefrences.setPrefAppNewAvailableVersion(versionValue);
                    }
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                    // Unlike onChildAdded, this also handles intPriority. So the priority is
                    // stored only when that child changes after the listener is attached, not on
                    // the initial load.
                    SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());
                    if(dataSnapshot.getKey().equals("updatedVersion")){
                        int versionValue = Integer.parseInt(dataSnapshot.getValue().toString());
                        sharedPrefrences.setPrefAppNewAvailableVersion(versionValue);
                    }
                    // A non-numeric priority is dropped by the empty catch, and the last stored
                    // priority stays in place.
                    try {
                        if(dataSnapshot.getKey().equals("intPriority")){
                            int priority = Integer.parseInt(dataSnapshot.getValue().toString());
                            sharedPrefrences.setPrefAppNewAvailableVersionPriority(priority);
                        }
                    }catch (Exception e){
                    }
                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }catch (Exception e)
        {
            // Only exceptions thrown while the listeners are being registered land here;
            // exceptions inside later callbacks run outside this try.
            System.out.println("******************************exception"+e);
        }

    }
    /**
     * Value listener that maps its own snapshot key to the same setters as the child listeners,
     * covering only the amount and age keys. getKey() is the last segment of the path the listener
     * is attached to.
     */
    ValueEventListener postListener = new ValueEventListener()
    {
        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

            SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());
            if(dataSnapshot.getKey().equals("dblownbussinessAmt")){
                sharedPrefrences.setOwnBusinessAmount(dataSnapshot.getValue().toString());
            }
            if(dataSnapshot.getKey().equals("dblSalariedAmt")){
                sharedPrefrences.setSalariedAmt(dataSnapshot.getValue().toString());
            }
            if(dataSnapshot.getKey().equals("dblSelfEmpAmt")){
                sharedPrefrences.setSelfEmpAmt(dataSnapshot.getValue().toString());
            }
            if(dataSnapshot.getKey().equals("intMaxAge")){
                sharedPrefrences.setMaxAge(Integer.parseInt(dataSnapshot.getValue().toString()));
            }
            if(dataSnapshot.getKey().equals("intMinAge")){
                sharedPrefrences.setMinAge(Integer.parseInt(dataSnapshot.getValue().toString()));
            }
        }
    };
    /**
     * Starts POSStatement right away, then publishes one dynamic launcher shortcut, "id1", that
     * opens the same screen. ShortcutManager itself needs API 25, which matches the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void addShortcuts() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            Intent launchIntent = new Intent();
            launchIntent.setClass(getApplicationContext(),
                    POSStatement.class);
            startActivity(launchIntent);
            final Intent intent1 = launchIntent;

            ShortcutInfo shortcut = new ShortcutInfo.Builder(this, "id1")
                    .setShortLabel("Track History")
                    .setLongLabel("Open the website")
                    .setIcon(Icon.createWithResource(this, R.drawable.credit))
                    .setIntent(intent1)
                    .build();

        List<ShortcutInfo> shortcutList = new ArrayList<>();
        shortcutList.add(shortcut);

        // setDynamicShortcuts replaces the app's whole set of dynamic shortcuts, so this one-item
        // list becomes the only dynamic shortcut.
        shortcutManager.setDynamicShortcuts(shortcutList);
    }
    }

    /**
     * Asks Firebase Dynamic Links for a short referral link tied to the saved mobile number and
     * saves it as the reference code. The request is asynchronous, and its outcome arrives in the
     * success or failure listener below.
     */
    private void createDynamicLink() {
        try{
            DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters.Builder()
                    .setDescription("Get instant cash back  on CCQ App -Sign up for more rewards like referral , Request and Earn")
                    .setImageUrl(Uri.parse("https://images.example/wp-content/uploads/2020/01/cropped-Logo.jpg"))
                    .setTitle("Instant cash back on CCQ app")
                    .build();
        final SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());
        // Runs only when a mobile number is saved and no reference code exists yet. Once a link
        // has been stored, later starts skip the request.
        if(!sharedPrefrences.getPrefUserMobileNo().isEmpty() && sharedPrefrences.getPrefReferenceCode().isEmpty()){
        // The saved mobile number becomes the invitedby query value, so every user's link carries
        // their own number.
        final String deepLinkURL = "https://app-site.example/?invitedby="+ sharedPrefrences.getPrefUserMobileNo();
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(deepLinkURL))
                .setDomainUriPrefix("https://app-links.example")
                .setSocialMetaTagParameters(socialMetaTagParameters)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(getPackageName()).build())
                .setGoogleAnalyticsParameters(
                        new DynamicLink.GoogleAnalyticsParameters.Builder()
                                .setSource("sharing_app")
                                .setMedium("sms")
                                .setCampaign("application-share")
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        try{
                        Uri localShortLink = shortDynamicLink.getShortLink();

                            // Storing the short link makes the reference-code check above false
                            // from the next start on.
                            sharedPrefrences.setPrefReferenceCode(localShortLink.toString());
                        Log.i("Refer and Earn", "new created Dynamic Link-" + localShortLink.toString());
                    }catch(Exception ex){
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Nothing is stored on failure, so the next process start tries again while the
                // reference code is still empty.
                System.out.println("***************************-failed"+e);
            }
        });
        }
        }
        catch(Exception ex)
        {

        }

    }
    @Override
    protected void attachBaseContext(Context base) {
        // super.attachBaseContext must run first so the application has its base context;
        // MultiDex.install then loads the secondary dex files before onCreate uses classes from
        // them.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
