/*
 * Writes device facts into the Firebase Realtime Database as they are set. Each setter first
 * writes its value to a child of the given reference named after the field, then keeps the value
 * in the object; nothing is read back.
 */
package com.teltavia.user.firebaseAnalyticsClasses;

import com.google.firebase.database.DatabaseReference;

public class DeviceDetails
{

    String strVersionRelease,strVersion,strModel,strManufacturar;
    DatabaseReference mDatabase;
    /**
     * The reference must be non-null, since every setter writes through it.
     */
    public DeviceDetails(DatabaseReference mDatabase){
        this.mDatabase=mDatabase;
    }

    public void setStrManufacturar(String strManufacturar)
    {
        mDatabase.child("strManufacturar").setValue(strManufacturar);
        this.strManufacturar = strManufacturar;
    }

    public void setStrModel(String strModel) {
        mDatabase.child("strModel").setValue(strModel);
        this.strModel = strModel;
    }

    public void setStrVersion(String strVersion) {
        mDatabase.child("strVersion").setValue(strVersion);
        this.strVersion = strVersion;
    }

    public void setStrVersionRelease(String strVersionRelease) {
        mDatabase.child("strVersionRelease").setValue(strVersionRelease);
        this.strVersionRelease = strVersionRelease;
    }
}
