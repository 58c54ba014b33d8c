package cn.taltelor.baselibrary.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算工具。商城金额以"厘"（千分之一元）为单位保存。
 */
public class BigDecimalUtils {
    /**
     * Money from the server is an integer count of thousandths of a yuan.
     */
    private static final BigDecimal PRICE_UNIT = new BigDecimal(1000);
    private static final int PRICE_SCALE = 2;

    /**
     * Divides a by b to the given scale. roundingMode is one of the BigDecimal.ROUND_* values.
     * A null dividend counts as 0.
     */
    public static BigDecimal divide(BigDecimal a, BigDecimal b, int scale, int roundingMode) {
        if (a == null) {
            a = BigDecimal.ZERO;
        }
        return a.divide(b, scale, RoundingMode.valueOf(roundingMode));
    }

    /**
     * 厘 -> 元的显示文本：除以1000，截断到两位小数，如 12345 -> "12.34"。
     * The text holds only the number (no currency sign), so it can be parsed back by add/sub.
     * Null or blank gives "0.00".
     */
    public static String getMyPrice(String price) {
        return getMyPrice(toBigDecimal(price));
    }

    /**
     * Same as getMyPrice(String) for an amount already held as a BigDecimal.
     */
    public static String getMyPrice(BigDecimal price) {
        if (price == null) {
            price = BigDecimal.ZERO;
        }
        return price.divide(PRICE_UNIT, PRICE_SCALE, RoundingMode.DOWN).toPlainString();
    }

    public static BigDecimal add(String a, String b) {
        return toBigDecimal(a).add(toBigDecimal(b));
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return (a == null ? BigDecimal.ZERO : a).add(b == null ? BigDecimal.ZERO : b);
    }

    /**
     * a - b.
     */
    public static BigDecimal sub(String a, String b) {
        return toBigDecimal(a).subtract(toBigDecimal(b));
    }

    public static BigDecimal multiply(String a, String b) {
        return toBigDecimal(a).multiply(toBigDecimal(b));
    }

    /**
     * Parses a number that may come from a TextView. Null or blank is 0; characters other than
     * digits, '.' and '-' (e.g. "¥" or ",") are dropped; anything still unreadable is 0.
     */
    private static BigDecimal toBigDecimal(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
            return BigDecimal.ZERO;
        }
        String text = value.trim();
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            String digits = text.replaceAll("[^0-9.\\-]", "");
            try {
                return digits.isEmpty() ? BigDecimal.ZERO : new BigDecimal(digits);
            } catch (NumberFormatException e2) {
                return BigDecimal.ZERO;
            }
        }
    }
}
