package com.zalvora.doctor.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CheckLogicUtil {

    /**
     * 手机号: 11 digits starting with 1
     */
    public static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * Null or non-numeric text gives 0.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 保留两位小数, e.g. "12.5" gives "12.50". Null or non-numeric text gives "0.00".
     */
    public static String parseTwoDouble(String value) {
        try {
            return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "0.00";
        }
    }
}
