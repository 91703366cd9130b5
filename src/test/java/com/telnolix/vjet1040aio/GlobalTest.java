/*
 * Exercises Global's static helpers: GB2312 text conversion, number parsing and padding, logo
 * character codes, message line counts, input filtering and the firmware support check. Several
 * tests assign the static Global.languageInputInMessage or ConstantOfDistributor.TypePrinter_2 and
 * do not set them back.
 */
package com.telnolix.vjet1040aio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.telnolix.vjet1040aio.utils.ConstantOfDistributor;
import com.telnolix.vjet1040aio.utils.EnumApp.LanguageInputInMessage;
import com.telnolix.vjet1040aio.utils.EnumApp.MessagesFontSize;
import com.telnolix.vjet1040aio.utils.EnumApp.TypePrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest extends TestSupport {
    @Test
    public void GB2312ConversionGivesTheSameBytesInBothModesAndComesBack() {
        String text = "LOT 1$A";
        // Seven characters become fourteen bytes, two each, in both modes. ISO-8859-1 writes one
        // byte per char, so in Latin mode the converted string already holds one char per output
        // byte. Decoding the bytes as GB2312 and converting back must restore the text.
        byte[] expected = {(byte) 0xa3, (byte) 0xcc, (byte) 0xa3, (byte) 0xcf, (byte) 0xa3, (byte) 0xd4, (byte) 0xa1, (byte) 0xa1,
                (byte) 0xa3, (byte) 0xb1, (byte) 0xa1, (byte) 0xe7, (byte) 0xa3, (byte) 0xc1};
        Charset gb2312 = Charset.forName("GB2312");
        for (LanguageInputInMessage mode : LanguageInputInMessage.values()) {
            Global.languageInputInMessage = mode;
            byte[] bytes = Global.ConvertStringToGB2312(text).getBytes(Charset.forName(mode.toString()));
            assertArrayEquals(mode.name(), expected, bytes);
            assertEquals(mode.name(), text, Global.ConvertGB2312ToString(new String(bytes, gb2312)));
        }
        Global.languageInputInMessage = LanguageInputInMessage.GB2312;
        // The pound and yen signs also survive a round trip in GB2312 mode.
        assertEquals("\u00a3\u00a5", Global.ConvertGB2312ToString(Global.ConvertStringToGB2312("\u00a3\u00a5")));
    }

    @Test
    public void NumberTextGivesZeroWhenItCannotBeParsed() {
        assertEquals(42, Global.ConvertStringToInt("42"));
        // 99999999999 exceeds int's maximum of 2147483647, so only the long version parses it.
        // Unparsable text, the empty string included, gives 0, but null throws.
        assertEquals(0, Global.ConvertStringToInt("99999999999"));
        assertEquals(99999999999L, Global.ConvertStringToLong("99999999999"));
        assertEquals(0L, Global.ConvertStringToLong("4x"));
        assertEquals(1.5f, Global.ConvertStringToFloat("1.5"), 0f);
        assertEquals(0f, Global.ConvertStringToFloat(""), 0f);
        assertThrows(NullPointerException.class, () -> Global.ConvertStringToFloat(null));

        // The empty string counts as a number and leading zeros pass, but a minus sign does not.
        assertTrue(Global.CheckStringCanConvertToNumber(""));
        assertTrue(Global.CheckStringCanConvertToNumber("0123"));
        assertFalse(Global.CheckStringCanConvertToNumber("-1"));

        // Padding never cuts a longer number. For -42 the sign counts toward the width of 5, with
        // the zeros after it.
        assertEquals("00042", Global.PaddingLeftZero(42, 5));
        assertEquals("123456", Global.PaddingLeftZero(123456, 3));
        assertEquals("-0042", Global.PaddingLeftZero(-42, 5));
    }

    @Test
    public void LogoCodes() {
        // Latin codes for 0 to 19 are '0' plus n: 10 gives 58, which is ':', and 19 gives 67,
        // which is 'C'. 20 also gives ':', and -1 comes back as its decimal text.
        assertEquals("9", Global.ConvertIntToLogoLatin(9));
        assertEquals(":", Global.ConvertIntToLogoLatin(10));
        assertEquals("C", Global.ConvertIntToLogoLatin(19));
        assertEquals(":", Global.ConvertIntToLogoLatin(20));
        assertEquals("-1", Global.ConvertIntToLogoLatin(-1));

        // China codes for 0 to 19 are 'a' plus n, so 16 gives 97+16, which is 'q'. 20 and -1 both
        // give 't', the same as 19.
        assertEquals("a", Global.ConvertIntToLogoChina(0));
        assertEquals("q", Global.ConvertIntToLogoChina(16));
        assertEquals("r", Global.ConvertIntToLogoChina(17));
        assertEquals("t", Global.ConvertIntToLogoChina(19));
        assertEquals("t", Global.ConvertIntToLogoChina(20));
        assertEquals("t", Global.ConvertIntToLogoChina(-1));
    }

    @Test
    public void NumberOfLinesFollowsThePrinterFamily() {
        assertEquals(6, Global.GetNumberOfLineMessages(MessagesFontSize.Font6Lines1_69mm));
        assertEquals(1, Global.GetNumberOfLineMessages(MessagesFontSize.Font1Line8_00mm));
        assertEquals(1, Global.GetNumberOfLineMessages(MessagesFontSize.Font8Line_IUT_2_54mm));

        // With CN_1060P the IUT sizes give their own line count and the other series counts as one
        // line, the reverse of the asserts above.
        ConstantOfDistributor.TypePrinter_2 = TypePrinter.CN_1060P;
        assertEquals(8, Global.GetNumberOfLineMessages(MessagesFontSize.Font8Line_IUT_2_54mm));
        assertEquals(1, Global.GetNumberOfLineMessages(MessagesFontSize.Font6Lines1_69mm));
    }

    @Test
    public void InputFilter() {
        // Letters, digits, space, slash, hyphen and the pound sign pass. An accented letter in
        // either case, or a question mark, is flagged.
        assertFalse(Global.isNotCharInput("LOT 12/A-B \u00a3"));
        assertTrue(Global.isNotCharInput("caf\u00e9"));
        assertTrue(Global.isNotCharInput("CAF\u00c9"));
        assertTrue(Global.isNotCharInput("why?"));

        EditText editText = new EditText(Robolectric.setupActivity(MainActivity.class));
        // The cap applies to text set from code as well: five digits are cut to three.
        Global.SetMaxlengthControl(editText, 3);
        editText.setText("12345");
        assertEquals("123", editText.getText().toString());
    }

    @Test
    public void SupportCheckWarnsOnlyForAnUnsupportedPrinter() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // CN_1060P passes with no dialog. Vjet1040 fails, shows a dialog that cannot be cancelled,
        // and counts as Chinese.
        ConstantOfDistributor.TypePrinter_2 = TypePrinter.CN_1060P;
        assertTrue(Global.CheckValidAppSupport(activity));
        assertFalse(Global.isPrinterChinese(activity));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ConstantOfDistributor.TypePrinter_2 = TypePrinter.Vjet1040;
        assertFalse(Global.CheckValidAppSupport(activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_not_support_this_firmware), shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(Global.isPrinterChinese(activity));
    }
}
