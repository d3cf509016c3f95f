/*
 * Gson model for a login reply that holds the user_info and server_info objects; only the user
 * info has a getter.
 */
package com.mitaza.flash.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitaza.flash.model.ServerInfo;
import com.mitaza.flash.model.UserInfo;

public class LoginResponse {

    @SerializedName("user_info")
    @Expose
    private UserInfo userInfo;
    @SerializedName("server_info")
    @Expose
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

}
