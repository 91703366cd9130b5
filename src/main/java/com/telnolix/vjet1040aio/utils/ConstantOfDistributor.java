package com.telnolix.vjet1040aio.utils;

public class ConstantOfDistributor {
    /** The printer type this build serves. */
    public static EnumApp.TypePrinter TypePrinter_2 = EnumApp.TypePrinter.CN_1040He;
}
