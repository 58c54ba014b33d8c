package cn.taltelor.baselibrary.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * 显示用的空值/格式处理。
 */
public class FormatUtil {
    /**
     * Separator used by listToString.
     */
    private static final String LIST_SEPARATOR = "、";

    /**
     * Returns the value for display, or "" when it is null.
     */
    public static String checkValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * 返回 true 表示列表不为 null 且有元素。
     */
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * True when the list is null or has no element.
     */
    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 是否为偶数。
     */
    public static boolean isOuShu(int number) {
        // Negative odd numbers give -1 here, not 1, so comparing with 0 still keeps them false;
        // e.g. -3 % 2 is -1.
        return number % 2 == 0;
    }

    /**
     * Joins the entries with "、", skipping null and empty ones; null or empty list gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                if (item == null || item.isEmpty()) {
                    continue;
                }
                // The separator goes only between kept items, so skipped entries leave no doubled
                // or trailing "、"; e.g. ["a", null, "", "b"] gives "a、b".
                if (sb.length() > 0) {
                    sb.append(LIST_SEPARATOR);
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * Deep copy through Java serialization, so the elements (and everything they hold) must be
     * Serializable. Changes to the copy never reach the source list.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        // Closing flushes the bytes the object stream still buffers, so toByteArray has to come
        // after it. A null src comes back as null.
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
        try {
            return (List<T>) in.readObject();
        } finally {
            in.close();
        }
    }
}
