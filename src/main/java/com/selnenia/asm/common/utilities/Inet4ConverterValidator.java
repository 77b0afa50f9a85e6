package com.selnenia.asm.common.utilities;

/**
 * Checks dotted-quad IPv4 addresses and turns them into their 32-bit value, held in a long, so
 * that address ranges can be compared as numbers.
 */
public final class Inet4ConverterValidator {

    private static final int OCTETS = 4;

    private Inet4ConverterValidator() {
    }

    /**
     * @param address the text to check
     * @return true when the text is a dotted-quad IPv4 address such as 10.0.0.1: four decimal
     *         parts of one to three digits, each at most 255
     */
    public static boolean isValidInet4Address(String address) {
        return parse(address) >= 0;
    }

    /**
     * Converts a dotted-quad IPv4 address to its numeric value, so 10.0.0.1 gives 167772161.
     *
     * @param address the address, surrounding blanks allowed
     * @return the value from 0 to 4294967295, or null when the address is null
     * @throws IllegalArgumentException when the text is not a dotted-quad IPv4 address
     */
    public static Long convertIpStringToLong(String address) {
        if (address == null) {
            return null;
        }
        long value = parse(address);
        if (value < 0) {
            throw new IllegalArgumentException("Not an IPv4 address: " + address);
        }
        return value;
    }

    /**
     * @return the numeric value of the address, or -1 when it is not a dotted-quad address
     */
    private static long parse(String address) {
        if (address == null) {
            return -1;
        }
        String[] parts = address.trim().split("\\.", -1);
        if (parts.length != OCTETS) {
            return -1;
        }
        long value = 0;
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3) {
                return -1;
            }
            int octet = 0;
            for (int i = 0; i < part.length(); i++) {
                char c = part.charAt(i);
                if (c < '0' || c > '9') {
                    return -1;
                }
                octet = octet * 10 + (c - '0');
            }
            if (octet > 255) {
                return -1;
            }
            value = (value << 8) | octet;
        }
        return value;
    }
}
