package com.mitaza.flash.response;

import c.c.c.a.a_2;
import c.c.c.a.c_2;

import com.mitaza.flash.model.ServerInfo;
import com.mitaza.flash.model.UserInfo;

/**
 * JSON body of the login reply; only the user part is exposed.
 */
public class LoginResponse {

    @c_2("user_info")
    @a_2
    private UserInfo userInfo;
    @c_2("server_info")
    @a_2
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

}
