/*
 * Declares the enums shared across the app. The first three override toString() to return their
 * code, and the last three are plain constants whose names are their only value.
 */
package com.telnolix.vjet1040aio.utils;

/**
 * Enums shared by the app. Where toString() is sent to the printer or names a charset, each
 * constant carries its code.
 */
public class EnumApp {

    public enum LanguageInputInMessage {
        /**
         * Each code is a Java charset name, which GlobalTest passes to Charset.forName.
         */
        Latin("ISO-8859-1"), GB2312("GB2312");

        private final String code;

        LanguageInputInMessage(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    public enum MessagesFontType {
        Normal("0"), Uppercase("1"), CustomFont("2");

        private final String code;

        MessagesFontType(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    public enum MessagesFontSize {
        /**
         * Codes repeat across the two series, so toString() alone cannot tell Font1Line12_7mm from
         * Font1Line_IUT_25_4mm, since both give "0".
         */
        Font1Line12_7mm("0"), Font1Line8_00mm("1"), Font2Lines5_93mm("2"), Font3Lines3_89mm("3"),
        Font4Lines2_54mm("4"), Font6Lines1_69mm("5"), Custom_3_8mm("6"), Custom_8_3mm("7"),
        Font1Line_IUT_25_4mm("0"), Font2Line_IUT_12_7mm("1"), Font3Line_IUT_8_00mm("2"),
        Font4Line_IUT_5_92mm("3"), Font6Line_IUT_3_89mm("4"), Font8Line_IUT_2_54mm("5");

        private final String code;

        MessagesFontSize(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    public enum TypePrinter {
        /**
         * ConstantOfDistributor.TypePrinter_2 holds one of these, and tests assign it to switch
         * the printer family.
         */
        Vjet1040, CN_1040He, CN_1040P, CN_1060He, CN_1060P
    }

    public enum MessageItemType {
        Time, Date, ExpireDate, ShiftCode, Counter, BoxLot, Logo, StaticBarcode, DynamicBarcode
    }

    public enum PrinterSettingResult {
        NotConnect, Successful
    }
}
