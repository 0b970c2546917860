/*
 * Stores loyalty reward entries as one JSON object string in shared preferences, with each entry
 * filed under its integer id written as a string key. addLoyalty reads that string, adds the new
 * entry only when its key is absent, and writes the whole object back. deleteTotalLoyaltyData
 * reads it, drops one key and writes it back, and getTotalLoyaltyData parses it into
 * LoyaltyRewards objects. Every method re-reads storage on each call, so the preferences string is
 * the only state the three share.
 */
package com.teltavia.user.classes;

import android.content.Context;
import android.util.Log;

import com.teltavia.user.common.SharedPrefrences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class NotificationLoyaltyRewards {

	String Tag="NotificationLoyaltyRewards";
	Context context;
	SharedPrefrences sharedPrefrences;
	
	/**
	 * The preferences wrapper is built once here and used by all three methods for every read and
	 * write.
	 */
	public NotificationLoyaltyRewards(Context _context) {
		context= _context;
		sharedPrefrences= new SharedPrefrences(context);
	}
	

	/**
	 * Returns an empty list when nothing is stored. A missing remark or date is read as null. A
	 * parse error or a missing points or id field is only logged, and the entries read before it
	 * are still returned.
	 */
	public List<LoyaltyRewards> getTotalLoyaltyData() {
		List<LoyaltyRewards> list= new ArrayList<LoyaltyRewards>();
		try {
			JSONObject jObject= new JSONObject();
			String Data= sharedPrefrences.getLoyaltyData();
			if(Data!=null){
				jObject= new JSONObject(Data);
				Iterator<?> keys = jObject.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					JSONObject childObject= jObject.getJSONObject(key);
					LoyaltyRewards _obj= new LoyaltyRewards();
					_obj.setDblPointsEarn(childObject.getDouble("dblPointsEarn"));
					_obj.setStrRemark(childObject.optString("strRemark", null));
					_obj.setIntId(childObject.getInt("intId"));
					_obj.setStrTransactionDate(childObject.optString("strTransactionDate", null));
					list.add(_obj);
					}
				}
			}catch(Exception e){
				Log.e(Tag,""+ e.toString());
		}
		return list;
	}
	
	/**
	 * Id must match the key exactly as addLoyalty wrote it, so an entry with intId 42 is removed
	 * with "42". An unknown key leaves the object as it was, and it is written back anyway.
	 */
	public void deleteTotalLoyaltyData(String Id){
		List<LoyaltyRewards> list= new ArrayList<LoyaltyRewards>();
		try {
			JSONObject jObject= new JSONObject();
			String Data= sharedPrefrences.getLoyaltyData();
			if(Data!=null){
				jObject= new JSONObject(Data);
				jObject.remove(Id);
				sharedPrefrences.setLoyaltyDatat(null);
				sharedPrefrences.setLoyaltyDatat(jObject.toString());
				}
			}catch(Exception e){
				Log.e(Tag,""+ e.toString());
		}
	}
	
		
	public void addLoyalty(LoyaltyRewards _loyatlyRewards){
		
		try {
			JSONObject newObject= new JSONObject();
			newObject.accumulate("dblPointsEarn", _loyatlyRewards.getDblPointsEarn());
			newObject.accumulate("intId", _loyatlyRewards.getIntId());
			newObject.accumulate("strRemark", _loyatlyRewards.getStrRemark());
			newObject.accumulate("strTransactionDate", _loyatlyRewards.getStrTransactionDate());
			
			String jData= sharedPrefrences.getLoyaltyData();
			JSONObject jObject= new JSONObject();
			if(jData!=null){
				jObject= new JSONObject(jData);
			}
			// A duplicate id keeps the stored entry: adding id 7 a second time leaves the first
			// entry's points and remark in place.
			if(!jObject.has(String.valueOf(_loyatlyRewards.getIntId())))
				jObject.accumulate(String.valueOf(_loyatlyRewards.getIntId()), newObject);
			sharedPrefrences.setLoyaltyDatat(null);
			sharedPrefrences.setLoyaltyDatat(jObject.toString());
			
			Log.i(Tag,"Object-"+ jObject.toString());
		} catch (Exception e) {
			Log.e(Tag,""+ e.toString());
		}
	}

}
