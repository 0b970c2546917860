/*
 * Retrofit endpoint declarations: each method returns an unexecuted Call that the caller runs with
 * execute or enqueue, each request carries the AppType:2 header, and paths resolve against the
 * Retrofit instance's base URL.
 */
package com.teltavia.user.CallService;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.model.ServiceDiscription;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HDFCServices {
    @Headers("AppType:2")
    @POST("SimfiCreditCardRequest")
    Call<String> sendUserBasicDetails(@Body UserBasicDetails basicDetails);

    @GET("HDFCCreditCardList")
    @Headers("AppType:2")
    Call<String> getCardList();

    @GET("GetAdvertiseImage")
    @Headers("AppType:2")
    Call<List<ServiceDiscription>> getServiceForBottomSheet();
}
