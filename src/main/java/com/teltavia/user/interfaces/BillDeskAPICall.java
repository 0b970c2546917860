/*
 * Retrofit declarations for biller details, operator lists, recharge plans, bill and recharge
 * payment requests, bill fetch and expense endpoints. Each method returns a Call that the caller
 * must execute or enqueue. Paths resolve against the base URL of the Retrofit instance that
 * creates the interface, and every method sends the header AppType: 2.
 */
package com.teltavia.user.interfaces;

import com.teltavia.user.billPayment.BillerResponse;
import com.teltavia.user.billPayment.GetBillerDetailsRequestObject;
import com.teltavia.user.billPayment.RequestForOperatorList;
import com.teltavia.user.classes.BillDetailsRequest;
import com.teltavia.user.classes.BillPayment;
import com.teltavia.user.classes.OperatorDetails;
import com.teltavia.user.classes.RechargePlanResponse;
import com.teltavia.user.classes.RechargeRequest;
import com.teltavia.user.classes.Response;
import com.teltavia.user.expensemanger.ExpenseRequestObject;
import com.teltavia.user.expensemanger.ExpenseResponse;
import com.teltavia.user.expensemanger.ExpenseUpdateRequestObject;
import com.teltavia.user.model.RespnseBillDetails;
import com.teltavia.user.recharge.Operator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BillDeskAPICall {
    @Headers("AppType:2")
    @POST("GetBillerDetailsbyBillerId")
    Call<BillerResponse> getBillerDetailsbyBillerId(
            @Body GetBillerDetailsRequestObject getBillerDetailsRequestObject
    );

    /**
     * Uses the OperatorDetails class from the billPayment package. This is not the
     * classes.OperatorDetails imported above, which getRechargePlan and CheckServiceIncident send.
     */
    @Headers("AppType:2")
    @POST("GetOperatorList")
    Call<ArrayList<com.teltavia.user.billPayment.OperatorDetails>> getOperatorList(
            @Body RequestForOperatorList request
    );

    @Headers("AppType:2")
    @POST("GetAllExpenseType")
    Call<ExpenseResponse> getExpenseDetails(
            @Body ExpenseRequestObject expenseRequestObject
    );


    @Headers("AppType:2")
    @POST("putexpensedetails")
    Call<String> putExpenseDetails(
            @Body ExpenseUpdateRequestObject expenseRequestObject
    );

    @Headers("AppType:2")
    @POST("GetRechargePlan")
    Call<RechargePlanResponse> getRechargePlan(
            @Body OperatorDetails operatorDetails
    );

    @GET
    @Headers("AppType:2")
    Call<Operator> getOperator(
            @Url String url
    );

    @Headers("AppType:2")
    @POST("CreateBillDeskBillPaymentRequest")
    Call<Response> CreateBillDeskBillPaymentRequest(@Body BillPayment request);

    @Headers("AppType:2")
    @POST("CreateBillDeskRechargeRequest")
    Call<Response> CreateBillDeskRechargePaymentRequest(@Body RechargeRequest request);

    /**
     * The response type is declared as Object, so callers get the body without a fixed type and
     * must inspect it themselves.
     */
    @POST("CheckServiceIncident")
    @Headers("AppType:2")
    Call<Object> CheckServiceIncident(@Body OperatorDetails operatorDetails);

    @POST("FetchBillDetails")
    @Headers("AppType:2")
    Call<RespnseBillDetails> getBillDetails(@Body BillDetailsRequest billDetailsRequest);
}
