/*
 * Holds the app's process-wide state as public static fields, plus static helpers that the other
 * screens and threads call directly. The printer-model checks read
 * ConstantOfDistributor.TypePrinter_2, and for types they do not accept they show a blocking error
 * dialog. The text helpers parse numbers with a 0 fallback, map logo indexes to single characters,
 * and convert between ASCII and two-byte GB2312 codes in both directions. Bluetooth connection
 * objects, received data strings and their ReadyReading flags are kept here for sharing.
 * WaitPrinterReplyState polls one of those flags, so a sender must clear it, send, then wait.
 */
package com.telnolix.vjet1040aio;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.InputFilter;
import android.widget.EditText;

import com.telnolix.vjet1040aio.model.PrinterModel;
import com.telnolix.vjet1040aio.model.PrinterSettingsModel;
import com.telnolix.vjet1040aio.utils.ConstantOfDistributor;
import com.telnolix.vjet1040aio.utils.EnumApp;
import com.telnolix.vjet1040aio.utils.Helper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends Application but keeps all state static, so any code can reach the fields without a
 * Context, and they last as long as the process.
 */
public class Global extends Application {

    /**
     * Its toString name picks the charset ConvertStringToGB2312 uses, and it also picks the label
     * GetLanguageCreate returns.
     */
    public static EnumApp.LanguageInputInMessage languageInputInMessage = EnumApp.LanguageInputInMessage.Latin;
    public static EnumApp.MessagesFontType messagesFontType = EnumApp.MessagesFontType.Normal;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    //region Language check

    public static String GetLanguageCreate(){
        // Gives "Chinese" for GB2312, "Latin" for Latin, and an empty string for any other value.
        String strLanguage = "";
        if (languageInputInMessage == EnumApp.LanguageInputInMessage.GB2312) strLanguage = "Chinese";
        else if(languageInputInMessage == EnumApp.LanguageInputInMessage.Latin) strLanguage = "Latin";
        return strLanguage;
    }

    //endregion

    //region Check is Support App
    public static boolean CheckIs1060(){
        // True only for the two 1060 printer types; GetNumberOfLineMessages uses it to pick which
        // set of font-size constants applies.
        if(ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.CN_1060P || ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.CN_1060He) return true;
        else return false;
    }

    public static boolean CheckValidAppSupport(Context context){
        // Accepts the 1040 and 1060 He and P types; any other type shows the error dialog as a
        // side effect before false is returned.
        if(ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.CN_1040He || ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.CN_1040P ||
                ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.CN_1060He || ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.CN_1060P )
            return true;
        else{
            WarningCheckMobileApp(context);
            return false;
        }
    }

    public static void WarningCheckMobileApp(Context context){
        // Not cancelable, so the dialog closes only through its OK button; the context has to be
        // one that can host a window, such as an Activity.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.error)
                .setMessage(R.string.app_not_support_this_firmware)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    public static boolean isPrinterChinese(Context context){
        // Returns true only for the Vjet1040 type, and shows the same error dialog before doing
        // so.
        if (ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.Vjet1040){
            WarningCheckMobileApp(context);
            return true;
        }
        return false;
    }
    //endregion

    //region convert string
    public static int ConvertStringToInt(String strValueInput){
        int iValueOuput = 0;
        try{
            // Non-numeric, out-of-range or null input makes parseInt throw NumberFormatException,
            // so the result stays 0; "12" gives 12, "1.5" gives 0, and a failure cannot be told
            // apart from a parsed "0".
            iValueOuput = Integer.parseInt(strValueInput);
        }
        catch(NumberFormatException ex){
            System.out.println("Parse value is not valid: " + ex);
        }
        return iValueOuput;
    }

    public static long ConvertStringToLong(String strValueInput){
        long iValueOuput = 0;
        try{
            // Same fallback as the int version but with long range, so "99999999999" parses while
            // anything malformed gives 0.
            iValueOuput = Long.parseLong(strValueInput);
        }
        catch(NumberFormatException ex){
            System.out.println("Parse value is not valid: " + ex);
        }
        return iValueOuput;
    }

    public static float ConvertStringToFloat(String strValueInput){
        float iValueOuput = 0;
        try{
            // Accepts forms like "1.5" or "2e3" (2000.0); a string that is not a valid float gives
            // 0.
            iValueOuput = Float.parseFloat(strValueInput);
        }
        catch(NumberFormatException ex){
            System.out.println("Parse value is not valid: " + ex);
        }
        return iValueOuput;
    }

    public static boolean CheckStringCanConvertToNumber(String strInput) {
        // Only digits pass, so "-5" and "1.5" give false, while the empty string gives true
        // because * allows zero digits.
        if (strInput.matches("^[0-9]*$")) return true;
        return false;
    }

    public static String PaddingLeftZero(long number, int length) {
        // Builds a format such as %05d: (42, 5) gives "00042"; a number longer than length is not
        // cut, so (123456, 3) gives "123456".
        return String.format("%0" + String.valueOf(length) + "d", number);
    }

    public static int GetNumberOfLineMessages(EnumApp.MessagesFontSize messagesFontSize) {
        // Starts at 1, so any font size not listed in the active branch counts as a single line.
        int iResult = 1;
        // The 1060 models and the others use different MessagesFontSize constants; a constant from
        // the other set matches no case and keeps the value 1.
        if(CheckIs1060()) {
            switch (messagesFontSize) {
                case Font2Line_IUT_12_7mm:
                    iResult = 2;
                    break;
                case Font3Line_IUT_8_00mm:
                    iResult = 3;
                    break;
                case Font4Line_IUT_5_92mm:
                    iResult = 4;
                    break;
                case Font6Line_IUT_3_89mm:
                    iResult = 6;
                    break;
                case Font8Line_IUT_2_54mm:
                    iResult = 8;
                    break;
            }
        }
        else {
            switch (messagesFontSize) {
                case Font2Lines5_93mm:
                    iResult = 2;
                    break;
                case Font3Lines3_89mm:
                    iResult = 3;
                    break;
                case Font4Lines2_54mm:
                    iResult = 4;
                    break;
                case Font6Lines1_69mm:
                    iResult = 6;
                    break;
            }
        }
        return iResult;
    }

    public static String ConvertIntToString(int iValueInput){
        String strValueOutput = "";
        try{
            // String.valueOf works for every int, e.g. -7 gives "-7".
            strValueOutput = String.valueOf(iValueInput);
        }
        catch(NumberFormatException ex){
            System.out.println("Parse value is not valid: " + ex);
        }
        return strValueOutput;
    }

    public static String ConvertIntToLogoChina(int iValueInput){
        String strValueOutput = "";
        try{
            // Indexes 0 to 19 map in order to the letters a through t, e.g. 5 gives "f"; any other
            // value, negatives included, gives "t".
            switch (iValueInput) {
                case 0: strValueOutput = "a"; break;
                case 1: strValueOutput = "b"; break;
                case 2: strValueOutput = "c"; break;
                case 3: strValueOutput = "d"; break;
                case 4: strValueOutput = "e"; break;
                case 5: strValueOutput = "f"; break;
                case 6: strValueOutput = "g"; break;
                case 7: strValueOutput = "h"; break;
                case 8: strValueOutput = "i"; break;
                case 9: strValueOutput = "j"; break;
                case 10: strValueOutput = "k"; break;
                case 11: strValueOutput = "l"; break;
                case 12: strValueOutput = "m"; break;
                case 13: strValueOutput = "n"; break;
                case 14: strValueOutput = "o"; break;
                case 15: strValueOutput = "p"; break;
                case 16: strValueOutput = "q"; break;
                case 17: strValueOutput = "r"; break;
                case 18: strValueOutput = "s"; break;
                case 19: strValueOutput = "t"; break;
                default: strValueOutput = "t"; break;
            }
        }
        catch(NumberFormatException ex){
            System.out.println("Parse value is not valid: " + ex);
        }
        return strValueOutput;
    }

    public static String ConvertIntToLogoLatin(int iValueInput){
        String strValueOutput = "";
        try{
            // 0 to 9 come back as their own digit; 10 to 19 map to the ASCII characters that
            // follow '9', e.g. 12 gives "<"; values above 19 give ":", and negatives such as -1
            // come back as "-1".
            if (iValueInput > 9){
                switch (iValueInput) {
                    case 10: strValueOutput = ":"; break;
                    case 11: strValueOutput = ";"; break;
                    case 12: strValueOutput = "<"; break;
                    case 13: strValueOutput = "="; break;
                    case 14: strValueOutput = ">"; break;
                    case 15: strValueOutput = "?"; break;
                    case 16: strValueOutput = "@"; break;
                    case 17: strValueOutput = "A"; break;
                    case 18: strValueOutput = "B"; break;
                    case 19: strValueOutput = "C"; break;
                    default: strValueOutput = ":"; break;
                }
            }
            else strValueOutput = String.valueOf(iValueInput);
        }
        catch(NumberFormatException ex){
            System.out.println("Parse value is not valid: " + ex);
        }
        return strValueOutput;
    }
    //endregion

    //region Support Methods
    public static void SetMaxlengthControl(EditText control, int maxLength){
        // setFilters replaces every filter already on the control, so only this length limit
        // stays.
        control.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    public static boolean isNotCharInput(CharSequence source) {
        // Two alternatives: the first class is the range \x7F to \xFF with the listed symbols
        // removed by &&[^...], and the second is an explicit list of characters; the case flags
        // also match other cases of the listed letters.
        Pattern ps = Pattern.compile("[\\x7F-\\xFF&&[^*\u00a4\u00b1\u00b0%$&@:\u00a7\u00d7\u2030\u2019#\u00f7\u00f8\u201d\u2022\u20ac\u00a5\u00a3\uff1a,\\-/\\._| \\u0089\\u0094]]" +
                "|[\u00e1\u00e0\u1ea1\u1ea3\u00e3\u0103\u1eaf\u1eb1\u1eb7\u1eb3\u1eb5\u00e2\u1ea5\u1ea7\u1ead\u1ea9\u1eab\u1eb9\u00e9\u00e8\u1ebb\u1ebd\u00ea\u1ebf\u1ec1\u1ec7\u1ec3\u1ec5\u00f3\u00f2\u1ecd\u1ecf\u00f5\u00f4\u1ed1\u1ed3\u1ed9\u1ed5\u1ed7\u1ed1\u00ed\u00ec\u1ecb\u1ec9\u0129\u00fd\u1ef3\u1ef5\u1ef7\u1ef9\u00fa\u00f9\u1ee5\u1ee7\u0169\u32a3\u03c9\u2109\ufe4f\u300e\u300f~\u2020\u2021\u02c6\u0160\u2039\u0152\u017d\u2018\u201c\u2022\u2013\u2014\u2109\u02dc\u2122\u0161\u203a\u0153\u017e\u0178\u00a1\u00a2\u00a6\u00a8\u00a9\u00aa\u00ab\u00ac\u00ae\u00af\u00b2\u00b3\u00b4\u00b5\u00b6\u00b7\u00b8\u00b9\u00bb\u00bc\u00bd\u00be\u00bf\u20ab?]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        final Matcher m = ps.matcher(source);
        // find() stops at the first match anywhere, so one matching character makes the result
        // true; an empty source gives false.
        return m.find();
    }
    //endregion

    public static byte[] bufferData;

    /**
     * The Bluetooth connection objects are static, so they outlive any single Activity that starts
     * or uses them.
     */
    public static PrinterSearchActivity.ConnectThread mConnectThreadBluetooth;
    public static BluetoothConnectedThread mConnectedThread;
    public static BluetoothAdapter bluetoothAdapter;
    public static ArrayList<PrinterModel> listDeviceFound;

    public static String[] arrValueObjectRecived;
    public static String strDataRecived;

    public static boolean Flag_Boxlot;
    public static boolean Flag_Barcode_Static;
    public static boolean Flag_Barcode_Dynamic;

    /**
     * Tags of a letter, a digit and a colon, one per time, date and expiry slot, numbered like the
     * strValue and strFormat fields below.
     */
    public static String strTime1 = "T1:";
    public static String strTime2 = "T2:";
    public static String strDate1 = "D1:";
    public static String strDate2 = "D2:";
    public static String strDate3 = "D3:";
    public static String strDate4 = "D4:";
    public static String strDate5 = "D5:";
    public static String strExpired1 = "E1:";
    public static String strExpired2 = "E2:";
    public static String strExpired3 = "E3:";
    public static String strExpired4 = "E4:";
    public static String strExpired5 = "E5:";

    // These are fields in bluetooth connect

    public static boolean dataFromBluetoothDeviceOkayForReading;
    /**
     * Starts as an empty string rather than null, so string calls on it work before any data
     * arrives.
     */
    public static String dataReceivedFromBluetoothDevice = "";

    /**
     * Each received-data string below is paired with a ReadyReading flag; WaitPrinterReplyState
     * shows the use, polling dataPrinterReplyStateReadyReading until it turns true.
     */
    public static String dataReceivedTemporary = "";
    public static String dataTotalMessage = "";
    public static boolean dataTotalMessageReadyReading;

    public static String dataListNameMessage = "";
    public static boolean dataListNameMessageReadyReading;

    public static String dataContentMessageWidthIndex = "";
    public static boolean dataContentMessageWidthIndexReadyReading;

    /**
     * Must be reset to false before each send, or a reply flagged for an earlier packet ends the
     * next wait at once.
     */
    public static String dataPrinterReplyState = "";
    public static boolean dataPrinterReplyStateReadyReading;

    public static byte[] dataLogoFromPrinter;
    public static boolean dataLogoFromPrinterReadyReading;

    // Mark is select GetType Printer and Exit Setting
    public static boolean isGetTypePrinter;
    public static boolean isExitSetting;
    public static boolean isViewLog;
    public static String strLogApp = "";

    public static PrinterSettingsModel printerSettingsModel;

    // TurnOn Thread for Request Status Of Printer - 1st
    public static boolean turnOnThreadRequestStatusOfPrinterStatus;
    /**
     * Loop counter of WaitPrinterReplyState; after a wait it holds how many iTimeDelay sleeps
     * passed.
     */
    public static int iCountTimeOut ;

    // TurnOn Thread for Request Setting Of Printer - 2nd
    public static boolean turnOnThreadRequestStatusOfPrinterSetting;

    // Time Delay sent Packet to Printer
    public static int iTimeDelay = 500;
    /**
     * Largest number of iTimeDelay sleeps one wait performs; with the defaults a wait lasts at
     * most 30 × 500 ms = 15 seconds.
     */
    public static int iTimeOut = 30;
    /**
     * The strValue and strFormat fields start with the same bracketed text, but they are separate
     * fields, so writing one set leaves the other unchanged.
     */
    public static String strValueDate1 = "[Date]";
    public static String strValueDate2 = "[Dat2]";
    public static String strValueDate3 = "[Dat3]";
    public static String strValueDate4 = "[Dat4]";
    public static String strValueDate5 = "[Dat5]";
    public static String strValueExpired1 = "[Exp_Date]";
    public static String strValueExpired2 = "[Exp_Dat2]";
    public static String strValueExpired3 = "[Exp_Dat3]";
    public static String strValueExpired4 = "[Exp_Dat4]";
    public static String strValueExpired5 = "[Exp_Dat5]";
    public static String strValueTime1 = "[Time]";
    public static String strValueTime2 = "[Tim2]";

    public static String strFormatDate1 = "[Date]";
    public static String strFormatDate2 = "[Dat2]";
    public static String strFormatDate3 = "[Dat3]";
    public static String strFormatDate4 = "[Dat4]";
    public static String strFormatDate5 = "[Dat5]";
    public static String strFormatExpired1 = "[Exp_Date]";
    public static String strFormatExpired2 = "[Exp_Dat2]";
    public static String strFormatExpired3 = "[Exp_Dat3]";
    public static String strFormatExpired4 = "[Exp_Dat4]";
    public static String strFormatExpired5 = "[Exp_Dat5]";
    public static String strFormatTime1 = "[Time]";
    public static String strFormatTime2 = "[Tim2]";

    public static String strValueBoxlotCount0 = "[BoxCounetr0]";
    public static String strValueBoxlotCount1 = "[BoxCounter1]";
    public static String strValueBoxlotCount2 = "[BoxCounter2]";
    public static String strValueBoxlotCount3 = "[BoxCounter3]";
    public static String strValueCounter0 = "[Counter0]";
    public static String strValueCounter1 = "[Counter1]";
    public static String strValueCounter2 = "[Counter2]";
    public static String strValueCounter3 = "[Counter3]";
    public static String strValueCounter4 = "[Counter4]";
    public static String strValueCounter5 = "[Counter5]";
    public static String strValueShiftcode0 = "[Shiftcode0]";
    public static String strValueShiftcode1 = "[Shiftcode1]";
    public static String strValueShiftcode2 = "[Shiftcode2]";

    public static String strValueBarcodeStatic = "[BarcodeStatic]";
    public static String strValueBarcodeDynamic = "[BarcodeDynamic]";
    /**
     * Suffix text naming the characters allowed in Latin mode.
     */
    public static String strValidLatin = " (0-9 a-z A-Z)";

    //region convert GB2312
    public static String ConvertStringToGB2312(String strInputParse){
        String strOuputResult = strInputParse;
        String strParse = "";
        // Offset added to each ASCII code in the loop: 'A' (65) becomes 41856 + 65 = 41921, which
        // Helper then turns into two bytes.
        int iValueDec = 41856;
        // These symbols go first: in Latin mode the loop's output holds \u00a3 and \u00a5 as bytes.
        if(strOuputResult.contains("\u00a3")) strOuputResult = strOuputResult.replace("\u00a3", "\uffe1");
        if(strOuputResult.contains("\u20ac")) strOuputResult = strOuputResult.replace("\u20ac", "\ue76c");
        if(strOuputResult.contains("\u00a5")) strOuputResult = strOuputResult.replace("\u00a5", "\uffe5");
        // Map printable ASCII (32..126) to its full-width GB2312 counterpart
        for (int i = 32; i <= 126; i++){
            // One-character string from byte i; for 32 to 126 that is the matching ASCII
            // character.
            strParse = new String(new byte[]{(byte) i});
            int iValueCode = (i == 36) ? 41447 /* Use for Signal $*/ : (i == 32) ? 41377 /* A1A1, the full-width space */ : iValueDec + i;
            // The two bytes are decoded with the charset named by the current
            // languageInputInMessage, so the same input gives different text in GB2312 and Latin
            // mode.
            strOuputResult = strOuputResult.replace(strParse, (new String(Helper.ConvertIntTo2bytesHexaFormat(iValueCode), Charset.forName(Global.languageInputInMessage.toString()))));
        }
        // Any $ or plain space still present after the loop is mapped to its full-width form.
        if(strOuputResult.contains("$")) strOuputResult = strOuputResult.replace("$", "\uff04");
        if(strOuputResult.contains(" ")) strOuputResult = strOuputResult.replace(" ", "\u3000");
        return strOuputResult;
    }

    public static String ConvertGB2312ToString(String strGB2312Input){
        String strOuputResult = strGB2312Input; String strParse1; String strParse2;
        byte[] arrByte;
        int iValueDec = 41856;

        // Full-width symbols are restored by direct replacement before the offset loop runs.
        if(strOuputResult.contains("\uff04")) strOuputResult = strOuputResult.replace("\uff04", "$");
        if(strOuputResult.contains("\uffe1")) strOuputResult = strOuputResult.replace("\uffe1", "\u00a3");
        if(strOuputResult.contains("\ue76c")) strOuputResult = strOuputResult.replace("\ue76c", "\u20ac");
        if(strOuputResult.contains("\uffe5")) strOuputResult = strOuputResult.replace("\uffe5", "\u00a5");
        if(strOuputResult.contains("\u3000")) strOuputResult = strOuputResult.replace("\u3000", " ");

        // 41888 to 41982 are 41856 + 32 to 41856 + 126, the range the forward loop produces; e.g.
        // 41921 decodes to one GB2312 character, which is replaced by byte 65, 'A'.
        for (int i = 41888; i <= 41982; i++){
            // Always decodes as GB2312, whereas ConvertStringToGB2312 uses whatever language is
            // currently set.
            strParse1 = new String(Helper.ConvertIntTo2bytesHexaFormat(i), Charset.forName(EnumApp.LanguageInputInMessage.GB2312.toString()));
            arrByte = new byte[]{(byte) (i - iValueDec)};
            strParse2 = new String(arrByte, Charset.forName(EnumApp.LanguageInputInMessage.Latin.toString()));
            strOuputResult = strOuputResult.replace(strParse1, strParse2);
        }
        return strOuputResult;
    }
    //endregion

    /**
     * Waits for the printer's reply to a content line or logo packet, at most iTimeOut times
     * iTimeDelay milliseconds. The caller clears dataPrinterReplyStateReadyReading before sending.
     */
    public static boolean WaitPrinterReplyState(){
        // Reset so each call gets the full iTimeOut budget.
        iCountTimeOut = 0;
        // The flag is checked before each sleep, so a reply already flagged returns true without
        // sleeping; the calling thread is blocked for the whole wait.
        while (iCountTimeOut < iTimeOut && !dataPrinterReplyStateReadyReading) {
            iCountTimeOut++;
            SystemClock.sleep(iTimeDelay);
        }
        // Reads the flag again, so a reply that arrives during the last sleep still counts as
        // success.
        return dataPrinterReplyStateReadyReading;
    }
}
