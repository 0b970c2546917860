/*
 * Holds eight String values as a plain bean. The values include a parameter name, a data type, a
 * regex with its message, an error message, an optional flag, a sequence and a value. Each field
 * starts as null and is filled either through the full constructor or through one setter per
 * field. Implementing Serializable lets instances pass through Java serialization, for example as
 * a Bundle or Intent extra.
 */
package com.teltavia.user.billPayment;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape, and adding or
 * renaming a field changes it and stops older serialized instances from being read back.
 */
public class Authenticators implements Serializable {

    private String data_type = null;
    private String error_message = null;
    /**
     * This flag is stored as text rather than a boolean, so its meaning depends entirely on the
     * string the caller supplies.
     */
    private String optional = null;
    private String parameter_name = null;
    /**
     * The pattern is kept as plain text and nothing in this class compiles or validates it.
     */
    private String regex = null;
    private String regex_message = null;
    /**
     * The sequence is a String, so comparing two of them as strings orders "10" before "9".
     */
    private String seq = null;
    private String value = null;

    /**
     * Leaves every field null until the setters are called.
     */
    public Authenticators() {
        super();
    }

    /**
     * Arguments are taken in the same order as the fields are declared; because all eight are
     * Strings, swapping two still compiles and silently stores values in the wrong fields.
     */
    public Authenticators(String data_type, String error_message, String optional, String parameter_name, String regex, String regex_message, String seq, String value) {
        super();
        this.data_type = data_type;
        this.error_message = error_message;
        this.optional = optional;
        this.parameter_name = parameter_name;
        this.regex = regex;
        this.regex_message = regex_message;
        this.seq = seq;
        this.value = value;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public String getParameter_name() {
        return parameter_name;
    }

    public void setParameter_name(String parameter_name) {
        this.parameter_name = parameter_name;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getRegex_message() {
        return regex_message;
    }

    public void setRegex_message(String regex_message) {
        this.regex_message = regex_message;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
