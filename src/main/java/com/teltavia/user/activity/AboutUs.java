/*
 * Help and contact screen. onCreate sets the heading and sub-header texts and picks the header
 * image from the intActivityType extra. It then wires three click targets: the back row closes the
 * screen with a slide animation, the address text opens the dialer with a number filled in, and
 * the contact text opens a web page in a browser.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;

public class AboutUs extends BaseActivity implements View.OnClickListener {

    private TextView textViewVisit,textViewHeading,textViewAboutSum,textViewDetails;
    private LinearLayout linearLayoutBack;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_us);
        textViewHeading=findViewById(R.id.text_view_title);
        textViewAboutSum=findViewById(R.id.text_view_sub_title);
        textViewDetails=findViewById(R.id.text_view_details);
        linearLayoutBack=findViewById(R.id.linear_layout_back);
        textViewVisit=findViewById(R.id.text_view_contact_us);
        textViewHeading.setText(toSentenceCase("Help"));
        ((TextView)findViewById(R.id.text_view_sub_header)).setText("Contact Us");
        findViewById(R.id.text_view_address).setOnClickListener(this);
        // The extra defaults to 0 when absent, so only an explicit value of 1 shows the help
        // image; every other value shows the contact icon.
        if(getIntent().getIntExtra("intActivityType",0)==1)
        {
            ((ImageView)findViewById(R.id.image_view_sub)).setImageDrawable(getResources().getDrawable(R.drawable.hdfc_help));
        }else {
            ((ImageView)findViewById(R.id.image_view_sub)).setImageDrawable(getResources().getDrawable(R.drawable.ic_hdfc_contact_ico));
        }
        linearLayoutBack.setOnClickListener(AboutUs.this);
        textViewVisit.setOnClickListener(AboutUs.this);
        
    

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_layout_back:
                  onBackPressed();
                break;

            case R.id.text_view_address:
                // ACTION_DIAL only opens the dialer with the number filled in and needs no
                // CALL_PHONE permission, because the user still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01000000000")));

                break;

            case R.id.text_view_contact_us:
                // startActivity throws when no app can handle the VIEW intent; the catch shows a
                // retry toast instead of crashing.
                try {

                    String url = "https://www.contact-site.example/";
                    Uri webpage = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

                    startActivity(intent);
                }catch (Exception e)
                {     showOperatorCircleToastMessage("Please try again...");
                    e.printStackTrace();
                }

                break;

        }

    }


    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so that the closing transition uses these slide animations instead
        // of the default.
        overridePendingTransition(R.anim.right_out, R.anim.left_in);
    }

}
