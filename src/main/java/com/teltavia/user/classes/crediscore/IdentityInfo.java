/*
 * Collects identity documents in two lists, national ID cards and PANId entries, each filled by
 * Gson from a JSON array under the annotated key.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IdentityInfo implements Serializable
{

	/**
	 * Both lists stay null when their key is absent, so check before looping.
	 */
	@SerializedName("NationalIDCard")
	@Expose
	private List<NationalIDCard> nationalIDCard = null;
	@SerializedName("PANId")
	@Expose
	private List<PANId> pANId = null;
	private final static long serialVersionUID = 4087019078478943741L;

	public List<NationalIDCard> getNationalIDCard() {
		return nationalIDCard;
	}

	public void setNationalIDCard(List<NationalIDCard> nationalIDCard) {
		this.nationalIDCard = nationalIDCard;
	}

	public List<PANId> getPANId() {
		return pANId;
	}

	public void setPANId(List<PANId> pANId) {
		this.pANId = pANId;
	}

}
