/*
 * Accepts any 11-character string starting with "1"; the other characters are not checked.
 */
package app.util;

/**
 * 手机校验
 */
public class PhoneUtil {
    public static boolean isValidPhone(String phone) {
        return phone.length() == 11 && phone.substring(0, 1).equals("1");
    }
}
