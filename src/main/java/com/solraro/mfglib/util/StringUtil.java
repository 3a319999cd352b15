package com.solraro.mfglib.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.solraro.mfglib.App;

import java.math.BigDecimal;

public class StringUtil {

    /**
     * Formats the string resource with the arguments.
     */
    public static String format(int resId, Object... args) {
        return App.getInstance().getString(resId, args);
    }

    /**
     * Formats the value without trailing zeros (12.50 gives "12.5", 3.0 gives "3") into the
     * resource, whose placeholder is therefore %s.
     */
    public static String formatRemoveZero(int resId, float value) {
        String text = new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
        return format(resId, text);
    }

    /**
     * Colours characters start..end-1 with the colour resource.
     */
    public static SpannableString getColorSpan(String text, int colorId, int start, int end) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getInstance(), colorId)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Sets characters start..end-1 to the size in dp.
     */
    public static SpannableString getSizeSpan(SpannableString ss, int size, int start, int end) {
        ss.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Metres as "850m" below a kilometre, else as kilometres with one decimal, "1.2km".
     */
    public static String getDistance(int metres) {
        if (metres < 1000) {
            return metres + "m";
        }
        return String.format("%.1fkm", metres / 1000f);
    }

    /**
     * A mainland mobile number: 11 digits, starting with 13 to 19.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
