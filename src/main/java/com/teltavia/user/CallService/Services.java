/*
 * Retrofit endpoint declarations; each method returns an unexecuted Call that the caller must
 * execute or enqueue. The response body is turned into the declared type by the converter
 * configured on the Retrofit instance. Only two methods, updateLanguage and
 * getServiceForBottomSheet, send the AppType:2 header.
 */
package com.teltavia.user.CallService;

import com.teltavia.user.CallService.model.productinfo.Data;
import com.teltavia.user.CallService.model.productinfo.Status;
import com.teltavia.user.classes.BankDetails;
import com.teltavia.user.classes.UserDetails;
import com.teltavia.user.classes.UserLanguage;
import com.teltavia.user.classes.crediscore.CreditReport;
import com.teltavia.user.classes.crediscore.CreditScoreResponse;
import com.teltavia.user.classes.creditreport.Report;
import com.teltavia.user.classes.instapay.InstaPayMasters;
import com.teltavia.user.classes.instapay.InstaPayUser;
import com.teltavia.user.classes.instapay.InstaResponse;
import com.teltavia.user.docuements.DocumentSpecification;
import com.teltavia.user.docuements.Documents;
import com.teltavia.user.model.ServiceDiscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface Services {
    @POST("getCreditReports")
    Call<CreditReport> getCreditScoreReport(@Body UserDetails creditDetails);

    @POST("UpdateUserLanguage")
    @Headers("AppType:2")
    Call<String> updateLanguage(@Body UserLanguage userLanguage);

    @GET("GetAdvertiseImage")
    @Headers("AppType:2")
    Call<List<ServiceDiscription>> getServiceForBottomSheet();

    /**
     * The userPath value replaces the placeholder and is URL-encoded by default, so a slash inside
     * it becomes %2F rather than a path separator.
     */
    @GET("{userPath}")
    Call<List<Documents>> getRequiredDoc(@Path("userPath") String userPath);

    @GET
    Call<ArrayList<BankDetails>> getBank(@Url String bankPath);

    @GET
    Call<List<DocumentSpecification>> getRequiredDocument(@Url String path);

    @GET("CCQ.json")
    Call<CreditScoreResponse> getCreditScore();

    @GET
    Call<Map<String,String>> getCities(@Url String url);

    /**
     * The Documents body is serialized and sent with PUT to the given URL, and the reply is read
     * back as a single Documents.
     */
    @PUT
    Call<Documents> putLoanDoc(@Url String url, @Body() Documents documents);

    @GET
    Call<Map<String,Documents>> getUserDoc(@Url String url);

    @GET
    Call<InstaPayMasters> getDOLInstaPayMasters(@Url String url);


    @POST("InstaLoanServiceRequest")
    Call<InstaResponse> sendDetails(@Body() InstaPayUser user);

    @POST("productInfo")
    Call<Status> getProductInfoDetails(@Body()Data data);

    @POST("dolCreditReports")
    Call<Report> getReport(@Body()UserDetails report);
}
