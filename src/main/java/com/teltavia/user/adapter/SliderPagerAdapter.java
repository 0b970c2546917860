/*
 * Supplies pages to a ViewPager, one per SliderItems entry, each an image that Picasso loads from
 * the item's URL with rounded corners. intType picks the styling. Types 1, 3 and 4 use a corner
 * radius of 10 with no margin and show the launcher icon on error. Other values use a margin of 10
 * and set no error image. Only type 4 makes an image clickable, opening WebViewBlogs with the
 * item's blog link. Each page's view is also its key object, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.teltavia.user.R;
import com.teltavia.user.activity.WebViewBlogs;
import com.teltavia.user.classes.SliderItems;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class SliderPagerAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<SliderItems> arrayListSliderItems;
    private LayoutInflater layoutInflater;
    private SliderItems sliderItems;
    private int intType;

    public SliderPagerAdapter(Activity context, ArrayList<SliderItems> arrayListSliderItems, int intType) {
        this.activity = context;
        this.arrayListSliderItems = arrayListSliderItems;
        this.intType = intType;
    }

    /**
     * Every page takes 0.8 of the pager's width, so part of the next page stays visible beside the
     * current one.
     */
    @Override
    public float getPageWidth(int position) {
        return 0.8f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int intPostion) {

        layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The container is passed so the layout's params resolve against it, but attach is false;
        // the view is added explicitly later in this method.
        View view = layoutInflater.inflate(R.layout.layout_slider, container, false);
        ImageView imageViewSlider = (ImageView) view.findViewById(R.id.im_slider);
        try {
            // RoundedCornersTransformation takes (radius, margin); these types get a 10-pixel
            // radius and no inset.
            if(intType == 1 || intType == 3 || intType == 4){
                Picasso.with(activity.getApplicationContext())
                        .load(arrayListSliderItems.get(intPostion).getStrURL())
                        .transform(new RoundedCornersTransformation(10, 0))
                        .error(R.mipmap.ic_launcher)
                        .resize(arrayListSliderItems.get(intPostion).getIntWidth(),arrayListSliderItems.get(intPostion).getIntHeight())
                        .resize(1200, 400)
                        .into(imageViewSlider);
            }else {
                Picasso.with(activity.getApplicationContext())
                        .load(arrayListSliderItems.get(intPostion).getStrURL())
                        .transform(new RoundedCornersTransformation(10, 10))
                        .resize(1200, 400)
                        .into(imageViewSlider);
            }

            if(intType == 4){
                try {
                    // The listener is set only for a non-null link with non-blank text; a link of
                    // "   " trims to length 0 and leaves the image unclickable.
                    if(arrayListSliderItems.get(intPostion).getStrBlogLink() != null
                            && arrayListSliderItems.get(intPostion).getStrBlogLink().trim().length() > 0) {
                        imageViewSlider.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // WebViewBlogs receives the link under the "strBlogURL" extra key.
                                Intent intent = new Intent(activity, WebViewBlogs.class);
                                arrayListSliderItems.get(intPostion);
                                intent.putExtra("strBlogURL",arrayListSliderItems.get(intPostion).getStrBlogLink());
                                activity.startActivity(intent);
                            }

                        });
                    }
                }catch (Exception e){

                }

            }

            // This call sits inside the try, so an exception thrown earlier skips it while the
            // inflated view is still returned as the page's key.
            container.addView(view);
        }catch (Exception e){
            System.out.println(""+e.toString());
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // The page count is read from the list reference passed to the constructor, so changes to
        // that list reach the pager only after notifyDataSetChanged.
        return arrayListSliderItems.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object returned by instantiateItem is the page view itself, so it can be cast
        // and removed directly.
        View view = (View) object;
        container.removeView(view);
    }
}
