/*
 * Request body wrapping one BillerRegistration, which Gson writes under the JSON key
 * objBillerRegistration, so the Java field name never reaches the server and can change without
 * affecting the request.
 */
package com.teltavia.user.billPayment;

import com.google.gson.annotations.SerializedName;

public class GetBillerDetailsRequestObject {

    @SerializedName("objBillerRegistration")
    BillerRegistration ObjBillerRegistrationObject;

    public GetBillerDetailsRequestObject() {

    }

    public GetBillerDetailsRequestObject(BillerRegistration registerationObject) {
        this.ObjBillerRegistrationObject = registerationObject;
    }

    public BillerRegistration getObjBillerRegistrationObject() {
        return ObjBillerRegistrationObject;
    }

    public void setObjBillerRegistrationObject(BillerRegistration objBillerRegistrationObject) {
        this.ObjBillerRegistrationObject = objBillerRegistrationObject;
    }

}
