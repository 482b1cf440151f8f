/*
 * Formats dates as text with a caller-given SimpleDateFormat pattern, such as the year-month-day
 * pattern kept in the constant.
 */
package com.zalvora.doctor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static final String DATEFORMAT_PATTERN_THREE = "yyyy-MM-dd";

    public static String formatData(Date data, String pattern) {
        SimpleDateFormat dataFromat = new SimpleDateFormat(pattern);
        return dataFromat.format(data);
    }

    public static int compareDate(Date now, Date endTime) {
        return 1;
    }
}
