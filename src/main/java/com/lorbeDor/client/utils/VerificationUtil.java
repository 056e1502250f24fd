package com.lorbeDor.client.utils;

/**
 * Input checks: a mainland mobile number is 11 digits starting with 13 to 19.
 */
public class VerificationUtil {
    public static boolean isMobilePhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9][0-9]{9}");
    }
}
