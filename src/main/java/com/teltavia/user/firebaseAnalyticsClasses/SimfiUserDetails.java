/*
 * Owns the per-install user-details node in the Firebase Realtime Database. On the run that first
 * creates the install key, it also records the install time and the device details. The
 * constructor takes the root reference of the default database, builds its own SharedPrefrences
 * and reads the version code before createFirebaseKey, which needs all of them. Some setters write
 * to the UserDetails node and keep the value; others only keep it in the object.
 */
package com.teltavia.user.firebaseAnalyticsClasses;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.SharedPrefrences;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class SimfiUserDetails
{

    private final Context context;
    private  String strVersionCode;
    private  PackageInfo info;
    String strAadharCard, strPanCard, strNumber, strName, strAddress,strLanguageType;
    private String strInstallationDate;
    private DatabaseReference mDatabase;
    private DatabaseReference mClassDatabaseReference;
    private SharedPrefrences sharedPreferences;

   /**
    * Stores the value under the strLanguage child, a key that differs from the field name.
    */
   public void setStringLanguageType(String strLanguageType) {
       mClassDatabaseReference.child("strLanguage").setValue(strLanguageType);
       this.strLanguageType = strLanguageType;
   }

    public String getStrInstallationDate() {
       return strInstallationDate;
    }

    /**
     * The database receives the current date and time from BaseActivity, not the argument; the
     * argument is only kept in the field.
     */
    public void setStrInstallationDate(String strInstallationDate) {
        this.strInstallationDate = strInstallationDate;
        mClassDatabaseReference.child("strInstallationDate").setValue(BaseActivity.getCurrentDateAndTime());
        Log.d(getClass().getName(),"Installation Date Uploaded");
    }

    public SimfiUserDetails(Context context) {

        this.context = context;
        mDatabase = FirebaseDatabase.getInstance().getReference();
        sharedPreferences=new SharedPrefrences(context);
        // If the package lookup fails, the exception is swallowed and strVersionCode stays null
        // for the path built next.
        try {
            info=context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            strVersionCode = "Version" + info.versionCode;
        }
        catch (Exception e)
        {
        }
        createFirebaseKey();
        System.out.println("call firebase analytics class");
    }

    /*Create Firebase Key*/

    private void createFirebaseKey() {
        try {


            // Device data is set up only when no key is saved yet. If another analytics class was
            // built first on a fresh install, it has already saved the key, so this branch is
            // skipped and neither the installation date nor the device details are written.
            boolean isKeyvalue = sharedPreferences.getPREF_APP_FIREBASE_KEY().length() > 0;
            if (!isKeyvalue) {
                try {
                    // push() generates a unique key on the device without writing anything. Saving
                    // it in preferences lets every later analytics object on this install reuse
                    // it.
                    DatabaseReference newRef = mDatabase.child("SimfiUserAnalysis").child(strVersionCode).push();
                    String Key = newRef.getKey();
                    sharedPreferences.setPREF_APP_FIREBASE_KEY(Key);
                    mDatabase.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("UserDetails");
                    mClassDatabaseReference = mDatabase.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("UserDetails");
                    // Needs mClassDatabaseReference to be set on the line before, since the setter
                    // writes through it.
                    setStrInstallationDate("");
                    // This local variable hides the field, so the thread below writes device
                    // details to the DeviceDetails node while the field keeps pointing at
                    // UserDetails.
                    DatabaseReference mClassDatabaseReference = mDatabase.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("DeviceDetails");
                    // Device facts are read and written on a separate thread; exceptions there are
                    // printed and do not reach the constructor.
                    Thread t=new Thread(){
                        @Override
                        public void run() {
                            try {
                                Log.d(getClass().getName(),"Device Info Started");
                                String strManufacturar = Build.MANUFACTURER;
                                String strModel = Build.MODEL;
                                int version = Build.VERSION.SDK_INT;
                                String VersionRelease = Build.VERSION.RELEASE;
                                DeviceDetails deviceDetails = new DeviceDetails(mClassDatabaseReference);
                                /* Set Manufactures details*/
                                deviceDetails.setStrManufacturar(strManufacturar);
                                deviceDetails.setStrModel(strModel);
                                deviceDetails.setStrVersion("" + version);
                                deviceDetails.setStrVersionRelease(VersionRelease);
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    };
                    t.start();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Log.d(getClass().getName(),"Exception "+e.toString());
                }

            } else {
                // Later runs only point the field at the saved UserDetails node.
                mClassDatabaseReference = mDatabase.child("SimfiUserAnalysis").child(strVersionCode).child(sharedPreferences.getPREF_APP_FIREBASE_KEY()).child("UserDetails");
            }
        } catch (Exception e) {

        }

    }
    public String getStrName() {
        return strName;
    }

    /**
     * The name, PAN card, Aadhar card and address setters only keep the value in this object.
     */
    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrNumber() {
        return strNumber;
    }

    /**
     * Writes the number under strNumber; if createFirebaseKey failed before setting the reference
     * field, this throws NullPointerException.
     */
    public void setStrNumber(String strNumber) {
        mClassDatabaseReference.child("strNumber").setValue(strNumber);
        Log.d(getClass().getName(),"Mobile number Uploaded");
        this.strNumber = strNumber;
    }

    public String getStrPanCard() {
        return strPanCard;
    }

    public void setStrPanCard(String strPanCard) {
        this.strPanCard = strPanCard;
    }

    public String getStrAadharCard() {
        return strAadharCard;
    }

    public void setStrAadharCard(String strAadharCard) {
        this.strAadharCard = strAadharCard;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }
}
