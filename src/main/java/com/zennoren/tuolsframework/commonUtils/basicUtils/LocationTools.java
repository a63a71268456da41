/*
 * Converts GCJ-02 coordinates to BD-09 through a polar-form offset.
 */
package com.zennoren.tuolsframework.commonUtils.basicUtils;

/**
 * 坐标转换工具
 */
public class LocationTools {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** GCJ-02 (火星坐标) 转 BD-09 (百度坐标), 返回 {纬度, 经度} */
    public static double[] bd_encrypt(double gcjLat, double gcjLon) {
        // x is the longitude and y the latitude; the returned array keeps the latitude-first order
        // of the parameters.
        double x = gcjLon, y = gcjLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
