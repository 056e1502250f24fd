package com.lorbeDor.client.utils;

/**
 * Whether a text is made of digits only.
 */
public class DigitalUtils {
    public static boolean isDigital(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
