package com.caldador.eg.Utils;

/**
 * Number formatting.
 */
public class NumberUtils {

    /**
     * Replaces the digits 0-9 with the Arabic-Indic digits and '.' with the Arabic decimal
     * separator; other characters stay.
     */
    public static String convertNumberToArabicNumber(String number) {
        StringBuilder arabicNumber = new StringBuilder(number.length());
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                arabicNumber.append((char) ('\u0660' + (c - '0')));
            } else if (c == '.') {
                arabicNumber.append('\u066B');
            } else {
                arabicNumber.append(c);
            }
        }
        return arabicNumber.toString();
    }
}
