package com.solraro.mfglib.util;

public class TimeUtil {

    /**
     * Turns the backend's ISO time ("2020-05-26T10:12:13.123+08:00") into "2020-05-26 10:12:13".
     * Null gives "".
     */
    public static String dealDateFormat(String date) {
        if (date == null) {
            return "";
        }
        String text = date.replace('T', ' ');
        return text.length() > 19 ? text.substring(0, 19) : text;
    }
}
