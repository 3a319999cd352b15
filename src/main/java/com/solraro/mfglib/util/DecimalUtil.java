/*
 * Does double arithmetic through BigDecimal values built from each number's shortest decimal
 * string, so results follow decimal rather than binary arithmetic.
 */
package com.solraro.mfglib.util;

import java.math.BigDecimal;

public class DecimalUtil {

    /**
     * Double.toString keeps only the short decimal form, so 0.1 + 0.2 gives 0.3 here instead of
     * 0.30000000000000004; NaN or infinity makes the BigDecimal constructor throw.
     */
    public static double addDouble(double val1, double val2) {
        BigDecimal val1Bd = new BigDecimal(Double.toString(val1));
        BigDecimal val2Bd = new BigDecimal(Double.toString(val2));
        return val1Bd.add(val2Bd).doubleValue();
    }

    public static double subDouble(double val1, double val2) {
        BigDecimal val1Bd = new BigDecimal(Double.toString(val1));
        BigDecimal val2Bd = new BigDecimal(Double.toString(val2));
        return val1Bd.subtract(val2Bd).doubleValue();
    }

    public static double mul(double v1, double v2) {
        BigDecimal val1Bd = new BigDecimal(Double.toString(v1));
        BigDecimal val2Bd = new BigDecimal(Double.toString(v2));
        return val1Bd.multiply(val2Bd).doubleValue();
    }


    /**
     * Rounds the quotient half-up to scale decimal places, e.g. div(2, 3, 2) gives 0.67; a zero
     * divisor makes divide throw ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("Parameter error");
        }
        BigDecimal val1Bd = new BigDecimal(Double.toString(v1));
        BigDecimal val2Bd = new BigDecimal(Double.toString(v2));
        return val1Bd.divide(val2Bd, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
