/*
 * Static equality helpers for primitive and Object values, plus two 256-entry lookup tables filled
 * once when the class loads.
 */
package com.qq.taf.jce;

public final class e
{
    private static final byte[] a;
    private static final byte[] b;

    // Hex digit lookup tables for the high and low nibble of a byte
    static
    {
        byte[] digits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
        byte[] highDigits = new byte[256];
        byte[] lowDigits = new byte[256];
        for (int i = 0; i < 256; i++)
        {
            // Each index i maps through its upper four bits into a and its lower four bits into b;
            // for i = 0xA7, a gets digits[10] and b gets digits[7].
            highDigits[i] = digits[i >>> 4];
            lowDigits[i] = digits[i & 0xf];
        }
        a = highDigits;
        b = lowDigits;
    }

    public static boolean a(byte first, byte second)
    {
        return first == second;
    }

    public static boolean a(int first, int second)
    {
        return first == second;
    }

    public static boolean a(long first, long second)
    {
        return first == second;
    }

    public static boolean a(Object first, Object second)
    {
        // Calls equals on first, so a null first throws NullPointerException.
        return first.equals(second);
    }

    public static boolean a(short first, short second)
    {
        return first == second;
    }
}
