/*
 * Runs a JSON POST in the background while a non-cancelable progress dialog shows an
 * auto-advancing image slider. onPreExecute shows the dialog and sets its slider layout. When the
 * image list is non-empty, it also builds the ViewPager, its dots and a Timer that moves one page
 * every 2.5 seconds. doInBackground posts the constructor's JSON to urls[0]. onPostExecute stops
 * the timer, dismisses the dialog and passes the response to the AsynchResult callback.
 */
package com.teltavia.user.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teltavia.user.R;
import com.teltavia.user.adapter.SliderPagerAdapter;
import com.teltavia.user.classes.SliderItems;
import com.teltavia.user.interfaces.AsynchResult;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ServiceAsynchWithSlider extends AsyncTask<String, String, String> {
    AsynchResult asynchInterface = null;
    private String json;
    private Context context;
    private ProgressDialog progressDialog;
    private PostJsonObject jsonObjectPost;
    private int intType;
    private String strGuid;
    private ArrayList<SliderItems> ArrayListSliderImage;
    private ViewPager vp_slider;
    private TextView[] dots;
    Activity activity;
    private LinearLayout ll_dots;
    SliderPagerAdapter sliderPagerAdapter;
    /**
     * Index of the page the timer last moved to; starts at 0 to match the first dot drawn.
     */
    int page_position = 0;
    private Timer swipeTimer;
    public interface ErrorCallBack
    {
        void errorMessage(String strError);
    }

    /* constructor with loader*/
    public ServiceAsynchWithSlider(Context context, AsynchResult _asynchInterface,String json,int intType,String strGuid,ArrayList<SliderItems> ArrayListSliderImage,Activity activity)
    {
        this.asynchInterface = _asynchInterface;
        this.context = context;
        this.json = json;
        this.intType=intType;
        this.strGuid=strGuid;
        this.ArrayListSliderImage=ArrayListSliderImage;
        this.activity=activity;
    }

    @Override
    protected void onPreExecute()
    {
        progressDialog = new ProgressDialog(context, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // init looks up the slider views inside the dialog, so doSlider has to run after the
        // content is set here.
        progressDialog.setContentView(R.layout.progressbar_slider);
        // The list must be non-null; an empty list shows the layout without starting the slider or
        // the timer.
        if(ArrayListSliderImage.size()>0)
        {
            doSlider();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... urls)
    {
        jsonObjectPost = new PostJsonObject();
        String response = jsonObjectPost.POST(urls[0],json);
        System.out.println("Request URL-"+urls[0]);
        System.out.println("Request Object-"+ response);
        return response;
    }

    @Override
    protected void onPostExecute(String response)
    {
        // The timer is still null when the list was empty or doSlider failed before creating it,
        // hence the guard.
        if (swipeTimer != null)
        {
            swipeTimer.cancel();
        }
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
        // Types 1, 2, 3, 4, 10, 11 and 12 get the three-argument callback with the type and GUID.
        // Any other value, such as 5, gets the one-argument form.
        if (intType == 1)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        }
        else if (intType == 2)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        }
        else if(intType==4)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        }
        else if(intType==3)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        }
        else if(intType==10)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        } else if(intType==11)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        } else if(intType==12)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        }
        else
        {
            asynchInterface.getAsynchResult(response);
        }
        super.onPostExecute(response);
    }


    private void doSlider() {
        try {

            init();
            addBottomDots(0);
            // Created on the main thread, since doSlider runs from onPreExecute, so posts land on
            // the main looper. The Timer runs on its own thread and reaches the ViewPager only
            // through this Handler.
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // page_position runs from 0 up to the last index before wrapping. With 3 images
                    // it goes 1, 2, 0, 1.
                    if (page_position >= ArrayListSliderImage.size() - 1) {
                        page_position = 0;
                    } else {
                        page_position = page_position + 1;
                    }
                    vp_slider.setCurrentItem(page_position, true);
                }
            };
            swipeTimer = new Timer();
            // The first move comes after 100 ms, then one every 2500 ms until onPostExecute
            // cancels the timer.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 100, 2500);
        } catch (Exception e) {
            // Errors are only printed; the dialog still shows and the request still runs.
            System.out.println(e.toString());
        }
    }

    private void init()
    {
        try
        {
            vp_slider = (ViewPager) progressDialog.findViewById(R.id.vp_slider);
            ll_dots = (LinearLayout) progressDialog.findViewById(R.id.ll_dots);
            LinearLayout ll_linear_layout_pager=(LinearLayout)progressDialog.findViewById(R.id.linear_layout_pager);
            sliderPagerAdapter = new SliderPagerAdapter(activity, ArrayListSliderImage,3);
            vp_slider.setAdapter(sliderPagerAdapter);




            vp_slider.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Dots are redrawn on every page change, whether the timer or a swipe caused
                    // it.
                    addBottomDots(position);
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
        }catch (Exception e){
            System.out.println(""+e.toString());

        }


    }

    private void addBottomDots(int currentPage) {

            // All dots are rebuilt on each call, so their count follows the current list size.
            dots = new TextView[ArrayListSliderImage.size()];
            ll_dots.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(context);
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(35);
                dots[i].setTextColor(Color.parseColor("#FFFFFF"));
                ll_dots.addView(dots[i]);
            }
            // Guards an empty list; otherwise currentPage must be a valid index into the list.
            if (dots.length > 0) {
                dots[currentPage].setTextColor(context.getResources().getColor(R.color.purple));
            }
        }



}
