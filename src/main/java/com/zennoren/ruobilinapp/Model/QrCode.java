/*
 * Holds a scanned code as a String in code, which is null until set.
 */
package com.zennoren.ruobilinapp.Model;

/**
 * A scanned product code.
 */
public class QrCode {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
