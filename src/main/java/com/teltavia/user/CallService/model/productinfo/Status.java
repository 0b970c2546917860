package com.teltavia.user.CallService.model.productinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of productInfo: whether the product has an offer to show, and the product itself.
 */
public class Status implements Serializable {

    private static final long serialVersionUID = 3358140614728164011L;

    @SerializedName("status")
    @Expose
    public Boolean status;

    @SerializedName("data")
    @Expose
    public Data data;

    public Boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
