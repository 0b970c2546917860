/*
 * Shows the notifications stored as JSON in the app's preferences as a vertical list, or an
 * empty-state layout when there are none. onCreate reads the stored object and writes it back with
 * isNotificationShow set to true. It then copies each entry of the object's "notifications" array
 * into a list of JSONObjects and hands that list to the adapter. The header's back row finishes
 * the screen with a slide animation.
 */
package com.teltavia.user.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavia.user.R;
import com.teltavia.user.adapter.AdapterNotification;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.NotificationActivityBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseActivity {
    NotificationActivityBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding= DataBindingUtil.setContentView(this,R.layout.notification_activity);
        SharedPrefrences sharedPreferences=new SharedPrefrences(this);

        // This header layout is shared, so the header text view is set here.
        View myView =binding.getRoot();
        // Typecasting to TextView
        TextView title = (TextView)myView.findViewById(R.id.text_view_title);
        // It sets the header text
        title.setText("Notification");
        // The sub header layout is hidden on this screen
        LinearLayout mLinearLayoutSub=(LinearLayout)myView.findViewById(R.id.linear_layout_sub);
        mLinearLayoutSub.setVisibility(View.GONE);
        ArrayList<JSONObject> list = new ArrayList<JSONObject>();
        try {
            // The flag is saved before the array is read, so it is stored even when the
            // "notifications" key is missing and getJSONArray throws below.
            JSONObject objectNotification=new JSONObject(sharedPreferences.getNotifications());
            objectNotification.put("isNotificationShow",true);
            sharedPreferences.setNotifications(objectNotification.toString());



            JSONArray jsonArrayNotification=objectNotification.getJSONArray("notifications");
            // An array with no entries shows the empty-state layout and hides the list; one or
            // more entries do the reverse.
            if (jsonArrayNotification!=null && jsonArrayNotification.length()>0){

                binding.linearLayoutNotificationNon.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                for (int i=0;jsonArrayNotification.length()>i;i++){
                    JSONObject object=jsonArrayNotification.getJSONObject(i);
                    list.add(object);

                }

            }else{
                binding.linearLayoutNotificationNon.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }



        } catch (JSONException e) {
            // On unparsable stored JSON or a missing "notifications" key, the list stays empty and
            // neither view's visibility is changed here, so whatever the layout declares stays in
            // place.
            e.printStackTrace();
        }

        // The adapter is attached even when parsing failed, and then it receives an empty list.
        AdapterNotification adapter = new AdapterNotification(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        backButtonPressed();

    }
    // This method is used for back button click event..
    private void backButtonPressed(){

        LinearLayout layoutBack=(LinearLayout)findViewById(R.id.linear_layout_back);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }
}
