/*
 * Binds each recharge plan in the list to a row showing talk time, validity, description and
 * amount, and lets the user pick one plan. Talk time, amount and plan id each come from one
 * PlanDetail getter, or from a second getter when the first returns empty. Tapping a row flips its
 * checkbox. Any checkbox change puts the plan's id and amount into a result Intent with code 2 and
 * finishes the hosting Activity, so the caller gets the choice as an activity result. A link label
 * on every row opens the same fixed web address through ACTION_VIEW.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.classes.PlanDetail;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.validation.Validation;

import java.util.ArrayList;

public class CustomPlanAdapterList extends ArrayAdapter<PlanDetail> {
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up and listeners attached only when no recycled row is supplied. A
		// recycled row brings back the ViewHolder stored in its tag, so this one-time setup is not
		// repeated on each bind.
		if (convertView == null) {
			// Inflating with a null parent means the layout params on the XML root are not applied
			// to the row.
			convertView = mInflater.inflate(R.layout.recharge_plan_row, null);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			holder.textViewTalktimeLabel = (TextView) convertView
					.findViewById(R.id.text_view_talktime_label);
			holder.textViewTalktime = (TextView) convertView
					.findViewById(R.id.text_view_talktime);
			holder.textViewValidityLabel = (TextView) convertView
					.findViewById(R.id.text_view_validity_label);
			holder.textViewValidity = (TextView) convertView
					.findViewById(R.id.text_view_validity);
			holder.textViewPlanDetails = (TextView) convertView
					.findViewById(R.id.text_view_plan_details);
			holder.textViewWebs = (TextView) convertView
					.findViewById(R.id.text_view_webs);
			holder.textViewAmount = (TextView) convertView
					.findViewById(R.id.text_view_amount);
			// Both typefaces are loaded from the app's assets each time a new row is inflated.
			// They are stored in the adapter fields, so every row shares the last pair loaded.
			tfNormal = Typeface.createFromAsset(ctx.getAssets(),
					"fonts/OpenSans-Regular.ttf");
			tfBold = Typeface.createFromAsset(ctx.getAssets(),
					"fonts/OpenSans-SemiBold.ttf");
			holder.textViewTalktimeLabel.setTypeface(tfNormal);
			holder.textViewTalktime.setTypeface(tfBold);
			holder.textViewValidityLabel.setTypeface(tfNormal);
			holder.textViewValidity.setTypeface(tfBold);
			holder.textViewPlanDetails.setTypeface(tfBold);
			holder.textViewWebs.setTypeface(tfNormal);
			holder.textViewAmount.setTypeface(tfBold);

			// Storing the holder in the tag lets later getView calls on this recycled view skip
			// every findViewById lookup.
			convertView.setTag(holder);

			holder.textViewWebs.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The url field is fixed, so every row's link opens the same page whichever
					// plan it shows.
					Uri uri = Uri.parse("" + url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					ctx.startActivity(intent);
				}
			});
			
			// Tapping the row toggles its checkbox
			convertView.setOnClickListener(new View.OnClickListener() {
				

				@Override
				public void onClick(View v) {
					// The checkbox is found inside the clicked row itself, so this works on
					// recycled rows. Changing it fires the checked-change listener that is set on
					// each bind below.
					CheckBox cb = (CheckBox) v.findViewById(R.id.checkBox);
						
				       if(!cb.isChecked())
				       {
				            cb.setChecked(true);
				        }
				        else
				        {
				            cb.setChecked(false);
				        }
				
							
				}
			});

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Talk time uses getStrTalkTime and falls back to getStrtalkTime when that is empty.
		// Amount follows the same rule with getStrAmount and getStrRechargeAmout.
		if (!Validation
				.isEmpty(searchArrayList.get(position).getStrTalkTime())) {
			holder.textViewTalktime.setText(searchArrayList.get(position)
					.getStrTalkTime());
		} else {
			holder.textViewTalktime.setText(searchArrayList.get(position).getStrtalkTime());
		}

		holder.textViewPlanDetails.setText(searchArrayList.get(position)
				.getStrDiscription());
		holder.textViewValidity.setText(searchArrayList.get(position)
				.getStrValidity());

		if (!Validation.isEmpty(searchArrayList.get(position).getStrAmount())) {
			holder.textViewAmount.setText(searchArrayList.get(position)
					.getStrAmount());
		} else {
			holder.textViewAmount.setText(searchArrayList.get(position)
					.getStrRechargeAmout());
		}
		
		// Selecting a plan returns its id and amount to the calling activity
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			 
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked){
							// The listener is replaced on every bind, so position always refers to
							// the plan the row shows now. It fires on unchecking as well as
							// checking, so either change returns a result.
							Intent resultIntent = new Intent();
							// The plan id is sent under the key strPlanid. It comes from
							// getStrPlanId, or from getStrRechargePlanId when the first is empty.
							if(!Validation.isEmpty(searchArrayList.get(position).getStrPlanId())){
								resultIntent.putExtra("strPlanid", searchArrayList.get(position).getStrPlanId());
							}
							else{
								resultIntent.putExtra("strPlanid", searchArrayList.get(position).getStrRechargePlanId());
							}
							
							if(!Validation.isEmpty(searchArrayList.get(position).getStrAmount())){
								resultIntent.putExtra("strSelectedAmount", searchArrayList.get(position).getStrAmount());
							}
							else{
								resultIntent.putExtra("strSelectedAmount", searchArrayList.get(position).getStrRechargeAmout());
							}
							
							// The caller receives result code 2 with these extras. Finishing right
							// away closes the list, so only one selection is ever returned.
							ctx.setResult(2, resultIntent);
							ctx.finish();
							
							
				}
	   		 });

		return convertView;
	}

	/**
	 * These are rewritten whenever a new row is inflated and are shared by all rows.
	 */
	protected Typeface tfNormal;
	protected Typeface tfBold;

	static class ViewHolder {
		protected CheckBox checkBox;
		TextView textViewTalktimeLabel, textViewTalktime,
				textViewValidityLabel, textViewValidity, textViewPlanDetails,
				textViewWebs, textViewAmount;

	}

	private ArrayList<PlanDetail> searchArrayList;

	private LayoutInflater mInflater;
	private String url = "https://shop.vodafone.in/shop/prepaid/easy-online-recharge.jsp";

	private Activity ctx;
	private String strMobileNo;
	private int intCircle;
	private int intoperator;
	private MeghDootManager meghDootManager;
	private int intTab=1;

	public CustomPlanAdapterList(Activity activity,
			ArrayList<PlanDetail> results, int intTab, String strMobileNo, int intCircleID, int intOpId) {
		// The superclass gets the same list, so the row count and the positions used by getView
		// both come from it.
		super(activity, R.layout.recharge_plan_row, results);
		searchArrayList = results;
		mInflater = LayoutInflater.from(activity);
		ctx = activity;
		this.strMobileNo= strMobileNo;
		this.intCircle = intCircleID;
		this.intoperator = intOpId;
		meghDootManager = new MeghDootManager(ctx);
		this.intTab = intTab;
	}

}
