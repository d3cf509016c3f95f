/*
 * Parsed by Gson only; it has no constructor or setters, so Gson fills the fields directly. Every
 * field, including the dates and the trial flag, is a string kept as received, and any key missing
 * from the reply leaves its field null.
 */
package com.mitaza.flash.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account part of the login reply.
 */
public class UserInfo {

    /**
     * Kept as text; nothing here converts it to a boolean.
     */
    @SerializedName("auth")
    @Expose
    private String auth;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The password as the reply returns it, held in a plain string.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Raw text from the reply, kept without conversion.
     */
    @SerializedName("exp_date")
    @Expose
    private String expDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Kept as text, exactly as the reply sends it.
     */
    @SerializedName("is_trial")
    @Expose
    private String isTrial;

    public String getAuth() {
        return auth;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMessage() {
        return message;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIsTrial() {
        return isTrial;
    }
}
