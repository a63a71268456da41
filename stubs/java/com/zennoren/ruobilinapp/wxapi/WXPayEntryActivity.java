// A billing stand-in for the payment screen that PayActivity starts: it charges nothing and answers unpaid at once.
package com.zennoren.ruobilinapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {

    /**
     * The answer of the next payment screen, then cleared. Only a test sets it (e.g. to "success");
     * otherwise the screen answers "fail".
     */
    public static String nextResultForTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = nextResultForTest != null ? nextResultForTest : "fail";
        nextResultForTest = null;
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        if ("fail".equals(result)) {
            data.putExtra("error_msg", "no payment service");
            data.putExtra("extra_msg", "");
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
