/*
 * Tests the messages list, the content dialog that a tap opens, and MessagesDesignerActivity
 * against the printer field from TestSupport, which the @Before step loads with two messages. Most
 * tests pair, connect and open the list, then wait for the adapter, an alert or a toast, because
 * these arrive after the triggering call returns. ReceivedText turns each received packet into an
 * ISO-8859-1 string, one char per byte. Commands can then be compared as text even when they carry
 * GB2312 bytes, and getBytes with the same charset restores the exact bytes.
 */
package com.telnolix.vjet1040aio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolix.vjet1040aio.model.MessagesModel;
import com.telnolix.vjet1040aio.printer.ShadowSystemClockRealSleep;
import com.telnolix.vjet1040aio.utils.EnumApp.MessagesFontSize;
import com.telnolix.vjet1040aio.utils.EnumApp.MessagesFontType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSystemClockRealSleep.class)
public class MessagesTest extends TestSupport {

    @Before
    public void AddMessages() {
        // Item markers in backticks show in the dialog as bracketed names: C0 as [Counter0] and E
        // as [Exp_Date]. LOT's second argument "2" shows as the two-line font size.
        printer.AddMessage("LOT", "2", "LOT `C0`", "EXP `E`");
        printer.AddMessage("BEST", "0", "BEST `D`");
    }

    private MessagesListActivity OpenListOfLinkedPrinter() throws Exception {
        printer.Pair();
        ConnectToPairedPrinter();
        MessagesListActivity activity = Robolectric.setupActivity(MessagesListActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.lv_MessagesList);
        // The adapter is null until the list is filled, so tests wait for it before reading rows.
        WaitFor(() -> list.getAdapter() != null);
        return activity;
    }

    /**
     * A tap leads to a dialog, either the content or an alert, so the helper waits for the latest
     * one.
     */
    private static AlertDialog TapMessage(MessagesListActivity activity, int position) throws Exception {
        shadowOf((ListView) activity.findViewById(R.id.lv_MessagesList)).performItemClick(position);
        return WaitForAlert();
    }

    private static String Text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private List<String> ReceivedText() {
        List<String> commands = new ArrayList<>();
        for (byte[] command : printer.Received()) commands.add(new String(command, StandardCharsets.ISO_8859_1));
        return commands;
    }

    @Test
    public void TheListShowsThePrintersNamesAndATapShowsTheContent() throws Exception {
        MessagesListActivity activity = OpenListOfLinkedPrinter();
        ListView list = (ListView) activity.findViewById(R.id.lv_MessagesList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("BEST", list.getAdapter().getItem(1));

        AlertDialog dialog = TapMessage(activity, 0);
        assertEquals("LOT", Text(dialog, R.id.edt_MessageName));
        assertEquals("LOT [Counter0]", Text(dialog, R.id.edt_Line1));
        assertEquals("EXP [Exp_Date]", Text(dialog, R.id.edt_Line2));
        assertEquals("", Text(dialog, R.id.edt_Line3));
        assertFalse(dialog.findViewById(R.id.edt_Line3).isEnabled());
        assertEquals(activity.getString(R.string.font_2_line), Text(dialog, R.id.tv_FontSizeMessage));
        assertEquals("Latin - " + activity.getString(R.string.normal_font), Text(dialog, R.id.tv_FontTypeMessage));
        assertTrue(ReceivedText().contains("^1M04CS0\0"));
    }

    @Test
    public void PrintSendsTheMessagesPosition() throws Exception {
        MessagesListActivity activity = OpenListOfLinkedPrinter();
        Click(TapMessage(activity, 1), AlertDialog.BUTTON_POSITIVE);
        // The toast shows 2 for position 1, while the print command ^1u01CS1 carries 1.
        WaitFor(() -> ShadowToast.showedToast(activity.getString(R.string.print_message) + ": 2"));
        WaitFor(() -> ReceivedText().contains("^1u01CS1\0"));
    }

    @Test
    public void APrintingPrinterGivesThePrintingAlert() throws Exception {
        printer.Pair();
        ConnectToPairedPrinter();
        // Once the printer has received ^1R01CS1, tapping a message brings the printing alert
        // instead of the content.
        SendUDPCommand.send_message("^1R01CS1\0");
        WaitFor(() -> ReceivedText().contains("^1R01CS1\0"));
        MessagesListActivity activity = Robolectric.setupActivity(MessagesListActivity.class);
        WaitFor(() -> ((ListView) activity.findViewById(R.id.lv_MessagesList)).getAdapter() != null);

        AlertDialog dialog = TapMessage(activity, 0);
        assertEquals(activity.getString(R.string.the_printer_is_printing), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void NoAnswerGivesPrinterNotResponse() throws Exception {
        MessagesListActivity activity = OpenListOfLinkedPrinter();
        // The printer stops after the list has loaded, so only the tap goes unanswered. The
        // alert's positive button finishes the activity, and a fresh list opens with the same
        // alert.
        printer.Stop();
        AlertDialog dialog = TapMessage(activity, 0);
        assertEquals(activity.getString(R.string.printer_not_response), shadowOf(dialog).getMessage().toString());
        Click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        MessagesListActivity second = Robolectric.setupActivity(MessagesListActivity.class);
        dialog = WaitForAlert();
        assertEquals(second.getString(R.string.printer_not_response), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void WithoutALinkEachStepGivesTheNotConnectedAlert() throws Exception {
        MessagesListActivity activity = Robolectric.setupActivity(MessagesListActivity.class);
        AlertDialog dialog = WaitForAlert();
        assertEquals(activity.getString(R.string.cannot_send_command_to_printer), shadowOf(dialog).getMessage().toString());
        Click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        // The content request on its own, and the designer's send button, also end in the
        // not-connected alert when no printer is linked.
        new AsyncTaskAskAndListenContentMessage(Robolectric.setupActivity(MainActivity.class), 0, "LOT").execute();
        dialog = WaitForAlert();
        assertEquals(activity.getString(R.string.cannot_send_command_to_printer), shadowOf(dialog).getMessage().toString());
        Click(dialog, AlertDialog.BUTTON_POSITIVE);

        Intent intent = new Intent().putExtra("message_select", new MessagesModel(MessagesFontType.Normal, MessagesFontSize.Font1Line12_7mm));
        MessagesDesignerActivity designer = Robolectric.buildActivity(MessagesDesignerActivity.class, intent).setup().get();
        designer.findViewById(R.id.btn_SendMessage).performClick();
        dialog = WaitForAlert();
        assertEquals(activity.getString(R.string.cannot_send_command_to_printer), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void EditAndSendDeliversTheCommandsInOrder() throws Exception {
        MessagesListActivity activity = OpenListOfLinkedPrinter();
        Click(TapMessage(activity, 0), AlertDialog.BUTTON_NEUTRAL);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MessagesDesignerActivity designer = Robolectric.buildActivity(MessagesDesignerActivity.class, intent).setup().get();
        assertEquals("LOT [Counter0]\nEXP [Exp_Date]", ((TextView) designer.findViewById(R.id.tv_MessageLines)).getText().toString());
        ((EditText) designer.findViewById(R.id.edt_MessageName)).setText("LOT2");
        designer.findViewById(R.id.btn_SendMessage).performClick();
        WaitFor(() -> ShadowToast.getLatestToast().getView() != null);

        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textViewToastBlue);
        assertEquals(designer.getString(R.string.message_send_complete), toast.getText().toString());
        List<String> commands = ReceivedText();
        // Earlier packets such as the content request come before the send, so the check starts at
        // ^1MCNEW. If that command never arrived, indexOf gives -1 and subList throws.
        commands = commands.subList(commands.indexOf("^1MCNEW\0"), commands.size());
        // The ten commands are seven setup commands, one packet per content line, and then
        // ^1R01CS1.
        assertEquals(10, commands.size());
        assertEquals(List.of("^1MCNEW\0", "^1LANGU2\0", "^1u02CS0\0", "^1U01CS2\0", "^1M07CSLOT2\0", "#NOBEEP#\0", "^1Z01CS[Exp_Date]\0"),
                commands.subList(0, 7));
        assertEquals("^1R01CS1\0", commands.get(9));
        // In the sent lines, Counter0 stays as full-width text inside full-width brackets.
        // Exp_Date is replaced by the two item bytes 0x01 0x32 after the full-width EXP and space.
        assertArrayEquals(Packet(1, "LOT\u3000\uff3bCounter0\uff3d"), commands.get(7).getBytes(StandardCharsets.ISO_8859_1));
        assertArrayEquals(Packet(2, "EXP\u3000", 0x01, 0x32), commands.get(8).getBytes(StandardCharsets.ISO_8859_1));
    }

    @Test
    public void TheSecondTimeIsReadAndSentAsItsOwnField() throws Exception {
        printer.AddMessage("TIME", "0", "AT `H`");
        MessagesListActivity activity = OpenListOfLinkedPrinter();
        // The third message, TIME, is at position 2, and its H marker reads back as [Tim2].
        AlertDialog dialog = TapMessage(activity, 2);
        assertEquals("AT [Tim2]", Text(dialog, R.id.edt_Line1));
        Click(dialog, AlertDialog.BUTTON_NEUTRAL);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(MessagesDesignerActivity.class, intent).setup().get().findViewById(R.id.btn_SendMessage).performClick();
        WaitFor(() -> ReceivedText().contains("^1R01CS1\0"));
        assertTrue(ReceivedText().contains("^1D02CS[Tim2]\0"));
        // The second-last packet is the line packet sent just before ^1R01CS1. It ends with the
        // item bytes 1, 56, where Exp_Date had 1, 0x32.
        byte[] line = printer.Received().get(printer.Received().size() - 2);
        assertEquals("[1, 56]", Arrays.toString(Arrays.copyOfRange(line, line.length - 2, line.length)));
    }

    /** A content line packet for a 2-line message: full-width text in GB2312, then the item code. */
    private static byte[] Packet(int lineNumber, String fullWidthText, int... itemCode) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.writeBytes(fullWidthText.replace("LOT", "\uff2c\uff2f\uff34").replace("EXP", "\uff25\uff38\uff30")
                .replace("Counter0", "\uff23\uff4f\uff55\uff4e\uff54\uff45\uff52\uff10").getBytes(java.nio.charset.Charset.forName("GB2312")));
        for (int code : itemCode) data.write(code);
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.writeBytes("^1E01CS".getBytes(StandardCharsets.ISO_8859_1));
        packet.write(2);
        // ByteArrayOutputStream.write keeps only the low 8 bits, so these two calls write the data
        // length high byte first.
        packet.write(data.size() >> 8);
        packet.write(data.size());
        packet.write(lineNumber);
        packet.writeBytes(data.toByteArray());
        return packet.toByteArray();
    }
}
