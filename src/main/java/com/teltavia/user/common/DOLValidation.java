/*
 * A Serializable Gson model that carries a loan amount, income amounts for three employment kinds,
 * an age range, and an error message for each of these checks. @SerializedName ties each field to
 * a JSON key of the same spelling. Every field is also marked @Expose, so a Gson instance built to
 * skip unexposed fields still reads and writes all of them. No method compares an amount or age
 * with its limit.
 */
package com.teltavia.user.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DOLValidation implements Serializable {

	/**
	 * A fixed value keeps the Java serialization form readable across builds, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 3653389712590089365L;

	/**
	 * The loan amount is a primitive double, so a missing JSON key leaves it at 0.0 rather than
	 * null.
	 */
	@SerializedName("dblLoanAmount")
	@Expose
	private double dblLoanAmount;

	/**
	 * The amount fields are Integer even though they carry a dbl prefix. A missing key leaves them
	 * null, so unboxing one into an int throws, and a fractional JSON number does not parse into
	 * Integer.
	 */
	@SerializedName("dblSalariedAmt")
	@Expose
	private Integer dblSalariedAmt;

	@SerializedName("dblSelfEmpAmt")
	@Expose
	private Integer dblSelfEmpAmt;

	@SerializedName("dblownbussinessAmt")
	@Expose
	private Integer dblownbussinessAmt;

	/**
	 * Both age limits are Integer and null when absent, so callers must null-check before
	 * comparing an age with them.
	 */
	@SerializedName("intMaxAge")
	@Expose
	private Integer intMaxAge;

	@SerializedName("intMinAge")
	@Expose
	private Integer intMinAge;

	@SerializedName("strBusinessIncomeError")
	@Expose
	private String strBusinessIncomeError;

	@SerializedName("strMaxAgeError")
	@Expose
	private String strMaxAgeError;

	@SerializedName("strMinAgeError")
	@Expose
	private String strMinAgeError;

	@SerializedName("strSalaryIncomeError")
	@Expose
	private String strSalaryIncomeError;

	@SerializedName("strSelfIncomeError")
	@Expose
	private String strSelfIncomeError;

	@SerializedName("strLoanError")
	@Expose
	private String strLoanError;
	public String getStrLoanError() {
		return strLoanError;
	}

	public void setStrLoanError(String strLoanError) {
		this.strLoanError = strLoanError;
	}

	public double getDblLoanAmount() {
		return dblLoanAmount;
	}

	public void setDblLoanAmount(double dblLoanAmount) {
		this.dblLoanAmount = dblLoanAmount;
	}

public Integer getDblSalariedAmt() {
	return dblSalariedAmt;
}

	public void setDblSalariedAmt(Integer dblSalariedAmt) {
		this.dblSalariedAmt = dblSalariedAmt;
	}

	public Integer getDblSelfEmpAmt() {
		return dblSelfEmpAmt;
	}

	public void setDblSelfEmpAmt(Integer dblSelfEmpAmt) {
		this.dblSelfEmpAmt = dblSelfEmpAmt;
	}

	public Integer getDblownbussinessAmt() {
		return dblownbussinessAmt;
	}

	public void setDblownbussinessAmt(Integer dblownbussinessAmt) {
		this.dblownbussinessAmt = dblownbussinessAmt;
	}

	public Integer getIntMaxAge() {
		return intMaxAge;
	}

	public void setIntMaxAge(Integer intMaxAge) {
		this.intMaxAge = intMaxAge;
	}

	public Integer getIntMinAge() {
		return intMinAge;
	}

	public void setIntMinAge(Integer intMinAge) {
		this.intMinAge = intMinAge;
	}

	public String getStrBusinessIncomeError() {
		return strBusinessIncomeError;
	}

	public void setStrBusinessIncomeError(String strBusinessIncomeError) {
		this.strBusinessIncomeError = strBusinessIncomeError;
	}

	public String getStrMaxAgeError() {
		return strMaxAgeError;
	}

	public void setStrMaxAgeError(String strMaxAgeError) {
		this.strMaxAgeError = strMaxAgeError;
	}

	public String getStrMinAgeError() {
		return strMinAgeError;
	}

	public void setStrMinAgeError(String strMinAgeError) {
		this.strMinAgeError = strMinAgeError;
	}

	public String getStrSalaryIncomeError() {
		return strSalaryIncomeError;
	}

	public void setStrSalaryIncomeError(String strSalaryIncomeError) {
		this.strSalaryIncomeError = strSalaryIncomeError;
	}

	public String getStrSelfIncomeError() {
		return strSelfIncomeError;
	}

	public void setStrSelfIncomeError(String strSelfIncomeError) {
		this.strSelfIncomeError = strSelfIncomeError;
	}

}
