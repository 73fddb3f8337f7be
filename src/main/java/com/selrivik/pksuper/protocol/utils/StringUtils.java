package com.selrivik.pksuper.protocol.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return the integer that the text holds, as text ("+7" gives "7"); "0" when it holds none,
     * so that the value always parses as an int
     */
    public static String parseIntString(String text) {
        try {
            return String.valueOf(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
