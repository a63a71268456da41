/*
 * Assembles the JSON request for a payment order: fixed protocol fields, the caller's order
 * details, a timestamp, and an optional ext1 user tag. It then signs these fields by joining them
 * as name=value pairs in a fixed order, followed by the key. The MD5 of that string, in uppercase
 * hex, is stored as signMsg. md5 and the two hexString methods are the helpers that produce this
 * digest.
 */
package com.zennoren.ruobilinapp.Utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class TongLianUtils {

    /**
     * Appended as the final key pair of every signing string, but never put into the JSON itself.
     */
    private static String signKey = "1234567890";

    /**
     * The two signing branches differ only in the ext1 pair, which is present when userId is
     * non-empty. The pair order must stay in step with the fields placed in the JSON.
     */
    public static JSONObject randomPaa(String receiveUrl, String merchantId, String orderNo, int orderamount, String productname, String userId) {
        //商户号
        String merchantIdData = merchantId;
        //订单号
        String ordernoData = orderNo;
        //订单金额
        int orderamountData = orderamount;
        //订单时间
        SimpleDateFormat simp = new SimpleDateFormat("yyyyMMddHHmmss");
        // The timestamp is always 14 digits in GMT+8, whatever the device's time zone.
        simp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Date date = new Date(System.currentTimeMillis());
        String orderdatetimeData = simp.format(date);
        //币种
        String orderCurrencyData = "0";
        String receiveUrlData = receiveUrl;
        //产品名称
        String productnameData = productname;

        //接口传入
        JSONObject dataJsonObject = new JSONObject();
        try {
            dataJsonObject.put("inputCharset", "1");
            dataJsonObject.put("receiveUrl", receiveUrlData);
            dataJsonObject.put("version", "v1.0");
            dataJsonObject.put("signType", "1");
            dataJsonObject.put("merchantId", merchantIdData);
            dataJsonObject.put("orderNo", ordernoData);
            // The amount goes into the JSON as an integer but into the signing string as its
            // decimal text.
            dataJsonObject.put("orderAmount", orderamountData);
            dataJsonObject.put("orderCurrency", orderCurrencyData);
            dataJsonObject.put("orderDatetime", orderdatetimeData);
            dataJsonObject.put("productName", productnameData);

            if (!TextUtils.isEmpty(userId)) {
                dataJsonObject.put("ext1", "<USER>" + userId + "</USER>");
            }
            dataJsonObject.put("payType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strp;
        String md5;
        if (!TextUtils.isEmpty(userId)) {
            // The array alternates value then name; the loop emits each pair as name=value.
            final String[] datap = new String[]{
                    "1", "inputCharset",
                    receiveUrlData, "receiveUrl",
                    "v1.0", "version",
                    "1", "signType",
                    merchantIdData, "merchantId",
                    ordernoData, "orderNo",
                    orderamountData + "", "orderAmount",
                    orderCurrencyData, "orderCurrency",
                    orderdatetimeData, "orderDatetime",
                    productnameData, "productName",
                    "<USER>" + userId + "</USER>", "ext1",
                    "0", "payType",
                    signKey, "key"
            };
            strp = "";
            for (int i = 0; i < datap.length; i += 2) {
                // Yields, for example, "inputCharset=1&receiveUrl=...&version=v1.0&" and so on;
                // every pair gets a trailing ampersand.
                strp = strp + datap[i + 1] + "=" + datap[i] + "&";
            }
            // Dropping the final ampersand makes the signed string end with "key=" followed by
            // signKey.
            md5 = md5(strp.substring(0, strp.length() - 1));
            Log.d("PaaCreator", "PaaCreator md5Str " + md5);
            try {
                dataJsonObject.put("signMsg", md5);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        else {
            final String[] datap = new String[]{
                    "1", "inputCharset",
                    receiveUrlData, "receiveUrl",
                    "v1.0", "version",
                    "1", "signType",
                    merchantIdData, "merchantId",
                    ordernoData, "orderNo",
                    orderamountData + "", "orderAmount",
                    orderCurrencyData, "orderCurrency",
                    orderdatetimeData, "orderDatetime",
                    productnameData, "productName",
                    "0", "payType",
                    signKey, "key"
            };
            strp = "";
            for (int i = 0; i < datap.length; i += 2) {
                strp = strp + datap[i + 1] + "=" + datap[i] + "&";
            }
            md5 = md5(strp.substring(0, strp.length() - 1));
            Log.d("PaaCreator", "PaaCreator md5Str " + md5);
            try {
                dataJsonObject.put("signMsg", md5);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return dataJsonObject;
    }

    public static JSONObject randomPaa(String receiveUrl, String merchantId, String orderNo, int orderamount, String productname) {
        // Passing a null userId takes the branch without ext1.
        return randomPaa(receiveUrl, merchantId, orderNo, orderamount, productname, null);
    }

    /**
     * MD5 hash
     *
     * @param toEncrypt string to md5,UTF-8 charset is used.
     * @return hash string
     */
    public static String md5(String toEncrypt) {
        try {
            // The string is encoded as UTF-8 before hashing. The 16-byte digest becomes 32
            // uppercase hex characters. Both checked exceptions are rethrown unchecked.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(toEncrypt.getBytes("UTF-8"));
            return hexString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
    }

    /*
     * convert byte array to hex string
     */
    public static final String hexString(byte[] bytes) {
        StringBuffer hash = new StringBuffer();
        // Each byte adds exactly two characters, so the output length is twice the input length.
        for (int i = 0; i < bytes.length; i++) {
            hash.append(hexString(bytes[i]));
        }
        return hash.toString();
    }

    public static final String hexString(byte b) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // The byte is sign-extended to an int, so the high nibble is masked with 0xf. For example,
        // byte -1 gives F and F, making "FF", and byte 10 gives "0A".
        char[] array = {hexDigits[(b >>> 4) & 0xf], hexDigits[b & 0xf]};
        return new String(array);
    }

}
