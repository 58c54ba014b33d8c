package cn.taltelor.haoyi.commons;

import java.util.regex.Pattern;

/**
 * 字符串判断与显示
 */
public class StringUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtils() {
    }

    /**
     * null、空串或只含空白字符时为 true
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否是手机号；含空白等其它字符即不是
     */
    public static boolean isPhoneNumber(String phone) {
        if (phone == null) {
            return false;
        }
        return PHONE_NUMBER.matcher(phone).matches();
    }

    /**
     * 角标数字：超过 99 显示 "99+"，负数按 0 显示
     */
    public static String number2View(long number) {
        if (number > 99) {
            return "99+";
        }
        return String.valueOf(Math.max(number, 0));
    }
}
