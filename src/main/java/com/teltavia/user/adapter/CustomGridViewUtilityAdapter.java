/*
 * Supplies the cells of a GridView menu from two parallel arrays, drawable ids for the icons and
 * string resource ids for the labels, matched by position. Cells are recycled through a ViewHolder
 * kept in the view tag. Each bind sets the icon, the label and a cell height of one quarter of the
 * grid's current height.
 */
package com.teltavia.user.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.teltavia.user.R;

public class CustomGridViewUtilityAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private Context mContext;
	GridView gridView;
	private Integer[] mThumbIds;
	private Integer[] intLabelId;

	public CustomGridViewUtilityAdapter(Context context, GridView gridView, Integer[] mThumbIds, Integer[] intLabelId) {
        mContext = context;
		layoutInflater = LayoutInflater.from(context);
		this.gridView = gridView;
		this.mThumbIds = mThumbIds;
		this.intLabelId = intLabelId;
	}

	static class ViewHolder {
		ImageView imageView;
		TextView textViewLabel, textViewLabelTwo;
		LinearLayout linearLayoutOuter;
	}

	public int getCount() {
		// The count comes from the icon array alone, so intLabelId needs at least as many entries
		// or getView throws ArrayIndexOutOfBoundsException.
		return mThumbIds.length;
	}

	public Object getItem(int position) {
		// No item objects or stable ids are exposed; cells are identified only by position.
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	// inflate a grid cell for each item referenced by the Adapter
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {

			layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.grid_view_utility_menu, null);
			// setBackground needs API 16 (JELLY_BEAN), which is why getView carries the
			// RequiresApi annotation.
			convertView.setBackground(mContext.getResources().getDrawable(R.drawable.grid_column_state_change));//change state of column

			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.image_view_menu_image);
			holder.textViewLabel = (TextView) convertView.findViewById(R.id.text_view_label);
			// The label colour is set once at inflation, and recycled cells keep it.
			holder.textViewLabel.setTextColor(mContext.getResources().getColor(R.color.black));
			holder.linearLayoutOuter = (LinearLayout)convertView.findViewById(R.id.linear_layout_outer);
			holder.textViewLabelTwo = (TextView) convertView.findViewById(R.id.text_view_label_two);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.imageView.setImageResource(mThumbIds[position]);// Set image in imageview
		// Applied on every bind so cells follow the grid's current height. For example, an 800 px
		// grid gives 200 px cells, while a grid that has not been laid out yet reports 0.
		holder.linearLayoutOuter.getLayoutParams().height = gridView.getHeight() / 4; //set height of linear layout
		// This setText overload takes a string resource id and shows the resolved text.
		holder.textViewLabel.setText(intLabelId[position]);// Set label in text view

		return convertView;
	}
}
