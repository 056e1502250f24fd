package com.lorbeDor.client.utils;

/**
 * Number-system conversion for device status values.
 */
public class NumberSystemsUtil {
    /**
     * A four-key panel's hexadecimal status ("5", "0A", ...) as its low four bits, most significant
     * first, joined by ",": "5" gives "0,1,0,1", so entry 3 is key 1 and entry 0 is key 4.
     */
    public static String parseStr2Byte(String status) {
        int value = Integer.parseInt(status.trim(), 16);
        StringBuilder bits = new StringBuilder();
        for (int bit = 3; bit >= 0; bit--) {
            if (bits.length() > 0) {
                bits.append(",");
            }
            bits.append((value >> bit) & 1);
        }
        return bits.toString();
    }
}
