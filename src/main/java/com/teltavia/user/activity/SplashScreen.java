package com.teltavia.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.classes.Notification;
import com.teltavia.user.classes.Service;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.service.AppIndexingUpdateService;
import com.teltavia.user.webservices.ServiceCallGet;

import org.json.JSONObject;

/**
 * The launcher. On the first start of each app version it loads the service catalogue
 * (GetAllFingelServices) into the services tables and indexes it, then opens Home for a registered
 * user (TrackService when a tapped notification tells of an assigned partner or a partner on the
 * way, ServiceFeedBack when a delivered service waits for its rating), the intro pages on a first
 * launch and Registration otherwise. A link that opens the app may carry the referrer (invitedby)
 * and a campaign (strCampaignID) for the intro pages.
 */
public class SplashScreen extends BaseActivity implements AsynchResult {

    private SharedPrefrences sharedPrefrences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefrences = new SharedPrefrences(getApplicationContext());

        Uri link = getIntent().getData();
        if (link != null && link.getQueryParameter("invitedby") != null) {
            sharedPrefrences.setReferedByNumber(link.getQueryParameter("invitedby"));
        }

        if (!sharedPrefrences.getPrefIsDatabaseUpdate() || sharedPrefrences.getCurrentApplicationVersion() != BuildConfig.VERSION_CODE) {
            new ServiceCallGet(this, this, 1, "").execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetAllFingelServices");
        } else {
            openNextScreen();
        }
    }

    @Override
    public void getAsynchResult(String result, int type, String tag) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("StatusCode") == 0) {
                Gson gson = new Gson();
                Service[] services = gson.fromJson(jsonObject.getJSONArray("lstFingelServices").toString(), Service[].class);
                Service[] serviceTypes = gson.fromJson(jsonObject.getJSONArray("lstFingelServiceTypes").toString(), Service[].class);

                MeghDootManager meghDootManager = new MeghDootManager(getApplicationContext());
                meghDootManager.deleteService();
                meghDootManager.deleteServiceMarathi();
                meghDootManager.deleteServiceHindi();
                meghDootManager.deleteServiceTypes();
                for (Service service : services) {
                    meghDootManager.addService(service);
                    meghDootManager.addServiceMarathi(service);
                    meghDootManager.addServiceHindi(service);
                }
                for (Service serviceType : serviceTypes) {
                    meghDootManager.addServiceTypeService(serviceType);
                }
                sharedPrefrences.setPrefIsDatabaseUpdate(true);
                sharedPrefrences.setCurrentApplicationVersion(BuildConfig.VERSION_CODE);
                AppIndexingUpdateService.enqueueWork(getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        openNextScreen();
    }

    @Override
    public void getAsynchResult(String response) {
    }

    private void openNextScreen() {
        Intent intent;
        Notification notification = (Notification) getIntent().getSerializableExtra("objNotification");
        if (sharedPrefrences.getPrefAppRegFlag().equals("1")) {
            // 6: agent assigned, 7: out for service
            if (notification != null && (notification.getIntNotificationType() == 6 || notification.getIntNotificationType() == 7)) {
                intent = new Intent(this, TrackService.class);
            } else if (sharedPrefrences.getPrefServiceDeliveredStatus() == 1) {
                // stored by MyNotificationReceiver from a delivered-service notification (5)
                intent = new Intent(this, ServiceFeedBack.class);
            } else {
                intent = new Intent(this, Home.class);
            }
        } else if (sharedPrefrences.FirstLaunch()) {
            intent = new Intent(this, MainScreen.class);
            Uri link = getIntent().getData();
            if (link != null) {
                intent.putExtra("strCampaignID", link.getQueryParameter("strCampaignID"));
            }
        } else {
            intent = new Intent(this, Registration.class);
        }
        startActivity(intent);
        finish();
    }
}
