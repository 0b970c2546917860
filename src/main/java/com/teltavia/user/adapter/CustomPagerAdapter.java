/*
 * Supplies ViewPager pages, each inflated from row_dynamic_pager_item, with a description and a
 * partner image that Picasso loads behind a placeholder. instantiateItem adds the page view to the
 * container and returns that same view as the page key. isViewFromObject then matches pages by
 * identity, and destroyItem removes the view.
 */
package com.teltavia.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.teltavia.user.R;
import com.teltavia.user.classes.DynamicPagerDetails;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {
    Context mContext;
    List<DynamicPagerDetails> mResources;
    LayoutInflater mLayoutInflater;

    public CustomPagerAdapter(Context context, List<DynamicPagerDetails> listResources) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mResources = listResources;
    }

    @Override
    public int getCount() {
        return mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the page view itself, so identity comparison is enough.
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because container.addView below does the attaching.
        View view = mLayoutInflater.inflate(R.layout.row_dynamic_pager_item, container, false);
        try {
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view_service_status);
            TextView textViewDescription = (TextView) view.findViewById(R.id.text_view_order_id);
            String strDescription = mResources.get(position).getStrDiscription();
            System.out.println("************  partner " + mResources.get(position).getStrDiscription());
            textViewDescription.setText(strDescription);
            // The placeholder is shown until the load finishes.
            Picasso.with(mContext).load(mResources.get(position).getStrPartnerImage()).placeholder(R.drawable.progress_image).into(imageView);
            container.addView(view);
        } catch (Exception e) {
            System.out.println("*******************  exc" + e.toString());
        }
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the inflated View on every path.
        container.removeView((View) object);
    }

}
