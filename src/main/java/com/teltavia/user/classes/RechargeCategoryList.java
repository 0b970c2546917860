/*
 * Groups recharge plans into eight named categories, each a list of PlanDetail that Gson fills
 * from the JSON key of the same name. A category missing from the payload stays null rather than
 * an empty list, so callers must null-check each getter. The lists can be serialized together
 * because PlanDetail is Serializable too.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RechargeCategoryList implements Serializable{

	@SerializedName("FullTalktime")
	private ArrayList<PlanDetail> FullTalktime;
	
	@SerializedName("SpecialTariffVoucher")
	private ArrayList<PlanDetail> SpecialTariffVoucher;
	
	@SerializedName("Topup")
	private ArrayList<PlanDetail> Topup;
	
	@SerializedName("SMS")
	private ArrayList<PlanDetail> SMS;
	
	@SerializedName("ISDPacks")
	private ArrayList<PlanDetail> ISDPacks;
	
	@SerializedName("MobileData3G")
	private ArrayList<PlanDetail> MobileData3G;
	
	@SerializedName("Recommended")
	private ArrayList<PlanDetail> Recommended;
	
	@SerializedName("Roaming")
	private ArrayList<PlanDetail> Roaming;
	
	/**
	 * Returns the stored list itself, so changes the caller makes show up in this object. The same
	 * holds for every getter and setter here, since the setters keep the passed list without
	 * copying.
	 */
	public ArrayList<PlanDetail> getFullTalktime() {
		return FullTalktime;
	}


	public void setFullTalktime(ArrayList<PlanDetail> fullTalktime) {
		FullTalktime = fullTalktime;
	}


	public ArrayList<PlanDetail> getSpecialTariffVoucher() {
		return SpecialTariffVoucher;
	}


	public void setSpecialTariffVoucher(ArrayList<PlanDetail> specialTariffVoucher) {
		SpecialTariffVoucher = specialTariffVoucher;
	}


	public ArrayList<PlanDetail> getTopup() {
		return Topup;
	}


	public void setTopup(ArrayList<PlanDetail> topup) {
		Topup = topup;
	}


	public ArrayList<PlanDetail> getSMS() {
		return SMS;
	}


	public void setSMS(ArrayList<PlanDetail> sMS) {
		SMS = sMS;
	}


	public ArrayList<PlanDetail> getISDPacks() {
		return ISDPacks;
	}
	public void setISDPacks(ArrayList<PlanDetail> iSDPacks) {
		ISDPacks = iSDPacks;
	}
	public ArrayList<PlanDetail> getMobileData3G() {
		return MobileData3G;
	}
	public void setMobileData3G(ArrayList<PlanDetail> mobileData3G) {
		MobileData3G = mobileData3G;
	}
	public ArrayList<PlanDetail> getRecommended() {
		return Recommended;
	}
	public void setRecommended(ArrayList<PlanDetail> recommended) {
		Recommended = recommended;
	}
	
	public ArrayList<PlanDetail> getRoaming() {
		return Roaming;
	}


	public void setRoaming(ArrayList<PlanDetail> roaming) {
		Roaming = roaming;
	}


	/**
	 * Gson builds instances through this constructor, which leaves all eight lists null.
	 */
	public RechargeCategoryList(){
	}
	
}
