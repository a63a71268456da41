/*
 * Holds the login result: a User from the framework library and the token String. Both stay null
 * until they are filled, so read them only after a successful login.
 */
package com.zennoren.ruobilinapp.Model;

import com.zennoren.tuolsframework.Model.User;

/**
 * The login answer: the user and the token.
 */
public class LoginModel {
    private User user;
    private String token;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
