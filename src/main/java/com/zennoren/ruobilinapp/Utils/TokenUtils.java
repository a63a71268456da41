/*
 * Formats a user's token as "Bearer {token}", with the braces included.
 */
package com.zennoren.ruobilinapp.Utils;

import com.zennoren.tuolsframework.Model.User;

public class TokenUtils {
    public static String getToken(User user) {
        return "Bearer {" + user.getToken() + "}";
    }
}
