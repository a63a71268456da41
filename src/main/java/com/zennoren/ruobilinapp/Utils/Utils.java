/*
 * A static helper class whose only method formats a money amount.
 */
package com.zennoren.ruobilinapp.Utils;

import java.util.Locale;

public class Utils {
    /**
     * 金额格式化，保留两位小数，例如 50 -> "50.00"
     */
    public static String moneyFormat(double value) {
        // Locale.US keeps the decimal mark a dot on every device; 3.456 gives "3.46".
        return String.format(Locale.US, "%.2f", value);
    }
}
