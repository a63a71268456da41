/*
 * Holds the server's error text in one String, which stays null until it is set.
 */
package com.zennoren.ruobilinapp.Model;

/**
 * The error body the server sends with a failed request.
 */
public class ErrorModel {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
