// A billing stand-in for the payment screen that TopUpActivity starts: it charges nothing and answers unpaid at once.
package com.baidu.wallet.wxapi;

/** Answers as the app's own payment screen does (its nextResultForTest included). */
public class WXPayEntryActivity extends com.zennoren.ruobilinapp.wxapi.WXPayEntryActivity {
}
