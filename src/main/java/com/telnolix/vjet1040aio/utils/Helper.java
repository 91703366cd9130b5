package com.telnolix.vjet1040aio.utils;

public class Helper {
    /** Two bytes, high byte first: 41921 gives A3 C1. */
    public static byte[] ConvertIntTo2bytesHexaFormat(int iValueInput) {
        return new byte[]{(byte) (iValueInput >> 8), (byte) iValueInput};
    }
}
