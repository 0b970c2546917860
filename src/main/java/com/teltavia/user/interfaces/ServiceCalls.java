/*
 * Retrofit declarations for current and detailed order requests, saved addresses, and bill and
 * recharge payment requests. Each method returns a Call for the caller to execute.
 */
package com.teltavia.user.interfaces;

import com.teltavia.user.classes.Address;
import com.teltavia.user.classes.BillPayment;
import com.teltavia.user.classes.OrderList;
import com.teltavia.user.classes.RechargeRequest;
import com.teltavia.user.classes.Response;
import com.teltavia.user.classes.ResponseObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ServiceCalls {
    /**
     * The only method here that sends the AppType: 2 header. The two payment methods below share
     * their paths with BillDeskAPICall but are sent without that header.
     */
    @POST("getSimfiUserCurrentRequest")
    @Headers("AppType:2")
    Call<OrderList> getSimfiUserCurrentRequest(@Body OrderList current);

    @POST("userOrderRequestDetails")
    Call<OrderList> getRequestDetails(@Body OrderList orderList);

    @POST("GetSimfiUserAddress")
    Call<ArrayList<Address>> getAddressList(@Body Address address);

    @POST("SaveSimfiUserAddress")
    Call<ResponseObject> updateAddress(@Body Address address);

    @POST("CreateBillDeskBillPaymentRequest")
    Call<Response> CreateBillDeskBillPaymentRequest(@Body BillPayment request);

    @POST("CreateBillDeskRechargeRequest")
    Call<Response> CreateBillDeskRechargePaymentRequest(@Body RechargeRequest request);
}
