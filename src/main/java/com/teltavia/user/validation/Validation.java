/*
 * Static checks used by form screens: emptiness and equality of text, fixed lengths, mobile number
 * and PAN patterns, email format, amount bounds, JSON key presence, and mapping a type word to an
 * Android input type. Most methods only return a boolean. checkValidateMobileNo,
 * checkAmountValidation and isErrorInPan also put an error on the given FloatLabelEditTextView and
 * focus it when a check fails. checkValidateMobileNo runs isEmpty, isMobileNoValidate and
 * isMobileNumberContainsSpecialCharacter in that order.
 */
package com.teltavia.user.validation;

import android.app.Activity;
import android.text.Html;
import android.text.InputType;
import android.util.Patterns;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Validation
{
    public static boolean isEmpty(String mystring)
    {

        // The four-letter text "null" also counts as empty, but whitespace such as " " does not.
        if (mystring == null || mystring.equals("") || mystring.equals("null"))
        {
            return true;
        }
        else return false;
    }

    public static boolean isEqual(String s1,String s2){
        // s1 must not be null or this throws; a null s2 just gives false.
        if(s1.equals(s2))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static boolean isLengthCount(String minBal,String maxAmount){
        // True when either string is 10 characters or longer: "500" with "1234567890" gives true,
        // and "500" with "999" gives false. Only length is checked, not numeric value.
        if((minBal.length()>=10)||(maxAmount.length()>=10)){
            return true;
        }else{
            return  false;
        }
    }

    public static boolean isMobileLengthCount(String numberMobile){
        // Counts characters exactly, with no trimming or prefix removal, so "+919876543210" fails
        // here even though isMobileNoValidate accepts it.
        if(numberMobile.length()==10){
            return true;
        }else{
            return  false;
        }

    }

    public static boolean isAadharCardLengthCount(String numberMobile){
        if(numberMobile.length()==12){
            return true;
        }else{
            return  false;
        }

    }


    public static boolean isPinLengthCount(String numberPin){
        // Only the length is checked, so "12a4" passes.
        if(numberPin.length()==4){
            return true;
        }else{
            return  false;
        }

    }


    /**
     * Sets the error and focus and returns false when the text does not match the PAN pattern; otherwise
     * returns true without touching the view.
     */
    public static boolean isErrorInPan(String pan,FloatLabelEditTextView floatLabelView,String message){

        Pattern PAN_PATTERN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        Matcher matchPattern = PAN_PATTERN.matcher(pan);
        if (!matchPattern.matches()) {
            floatLabelView.setErrorText(message);
            floatLabelView.requestFocus();
            return false;
        }else{
            return  true;
        }

    }

    public static boolean isValidPan(String pan){

        boolean v=false;
        // matches() needs the whole string to fit: "ABCDE1234F" gives true, while lowercase
        // letters or a trailing space give false.
        Pattern PAN_PATTERN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        Matcher matchPanPattern = PAN_PATTERN.matcher(pan);
        if (matchPanPattern.matches()) {
            return true;
        }
        return v;

    }



    public static boolean checkEmail(String email) {

        // Matches the whole string against Android's built-in address pattern, with no trimming.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();

    }


    public static boolean checkValidateMobileNo(String mobile,FloatLabelEditTextView floatLabelView,Activity activity){

          // The first failing check sets the message and focus and ends the chain. For example,
          // "98765abcde" passes isMobileNoValidate (10 characters, starts with 9, not one repeated
          // digit) but fails the digit-only check.
          boolean v=false;
        //validat Mobile No code starts here
        if (Validation.isEmpty(mobile)) {
            floatLabelView.requestFocus();

            floatLabelView
                    .setErrorText(activity.getResources().getString(com.teltavia.user.R.string.enter_mob_no));

            v=false;

        } else if (!Validation.isMobileNoValidate(mobile)) {
            floatLabelView.requestFocus();
            floatLabelView
                    .setErrorText("PLEASE ENTER VALID MOBILE NUMBER");
            v=false;
        } else if (!Validation.isMobileNumberContainsSpecialCharacter(mobile)) {
            floatLabelView.requestFocus();
            // This branch uses setError with an HTML-spanned message, where the other branches use
            // setErrorText.
            floatLabelView.setError(Html.fromHtml("<font color='white'>MOBILE NUMBER NOT CONTAINS SPECIAL CHARACTER</font>"));
            v=false;
        }
        else {

            v = true;

        }
        //validat Mobile No code ends here

        return v;

    }
    public static boolean isMobileNoValidate(String mobileNo) {
        boolean isValidate = false;
        System.out.println("hello"+mobileNo);
        String countryMobileNUmber=mobileNo;

        // "+91" is removed wherever it occurs, not only at the start, before the length check.
        if(countryMobileNUmber.contains("+91")){
            countryMobileNUmber=countryMobileNUmber.replace("+91","");
        }
        if ((countryMobileNUmber.length() == 10)) {
            char startNumber = countryMobileNUmber.charAt(0);

            if ('9' == startNumber || '8' == startNumber || '7' == startNumber || '6' == startNumber )
            {
                // reject numbers made of a single repeated digit
                int count = 1;
                for (; count <= 9; count++)
                {
                    // Stops at the first position that differs from the first digit. For
                    // "9876543210", count stops at 1. For "9999999999", no position differs, count
                    // reaches 10 and the number is rejected.
                    if (countryMobileNUmber.charAt(0) != countryMobileNUmber.charAt(count))
                    {
                        break;
                    }
                }
                if (count != 10)
                {
                    isValidate = true;
                }
            }

        }

        return isValidate;
    }



    public static boolean isMobileNumberContainsSpecialCharacter(String mobileNo) {
        boolean isValidate = false;
        String countryMobileNUmber=mobileNo;

        if(countryMobileNUmber.contains("+91")){
            countryMobileNUmber=countryMobileNUmber.replace("+91","");
        }

            char mobile[] = countryMobileNUmber.toCharArray();

            for (char mob : mobile) {

                    // Gives true only when every remaining character is a digit. "+919876543210"
                    // becomes "9876543210" and passes, "98-76" fails at '-', and an empty string
                    // gives false because the loop never runs.
                    if (Character.isDigit(mob)){
                        isValidate=true;
                    }else{
                        isValidate = false;
                        break;
                    }

            }

        return isValidate;
    }

    public static boolean isCheckAddAmt(int amount){

        // 4 gives true, 5 gives false.
        if(amount<5){
            return  true;
        }

      return false;

    }



    public static boolean isCheckCurrentAmount(int amount){

        // Strictly greater: 100000 gives false, 100001 gives true.
        if(amount>100000){
            return  true; //amount Greater than 1 lakh
        }

        return false; //less than 1 lakh

    }

    public static boolean checkAmountValidation(String strMobile ,FloatLabelEditTextView floatLabelView,Activity activity){
        // Only emptiness is checked, so "abc" or "0" returns true.
        if (Validation.isEmpty(strMobile)) {
            floatLabelView.requestFocus();
            floatLabelView.setErrorText(activity.getResources().getString(com.teltavia.user.R.string.please_enter_amount));
            return false;
        }
        return  true;
    }


    public static boolean isHas(JSONObject jObject,String strField)
    {
        // Negated: returns true when the key is absent.
        return !jObject.has(strField);
    }

    public static int getInputType(String strInputType)
    {
        int finalInputType;
        // Upper-casing lets "numeric" match. Any other word, including "", falls back to plain
        // text, and null throws.
        switch (strInputType.toUpperCase())
        {
            case "TEXT":
                finalInputType=InputType.TYPE_CLASS_TEXT;
                break;
            case "NUMERIC":
                finalInputType=InputType.TYPE_CLASS_NUMBER;
                break;
            default:
                finalInputType=InputType.TYPE_CLASS_TEXT;
                break;
        }
        return finalInputType;
    }

}
