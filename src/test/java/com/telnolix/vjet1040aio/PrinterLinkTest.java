package com.telnolix.vjet1040aio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.widget.ListView;

import com.telnolix.vjet1040aio.printer.PrinterStandIn;
import com.telnolix.vjet1040aio.printer.ShadowSystemClockRealSleep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSystemClockRealSleep.class)
public class PrinterLinkTest extends TestSupport {

    @Test
    public void TappingThePairedPrinterConnectsAndACommandAndItsAnswerCrossTheLink() throws Exception {
        printer.Pair();
        PrinterSearchActivity activity = ConnectToPairedPrinter();

        ListView list = (ListView) activity.findViewById(R.id.lv_PrinterSearch);
        assertEquals(PrinterStandIn.NAME + "\n" + PrinterStandIn.ADDRESS, list.getAdapter().getItem(0));
        assertEquals(PrinterStandIn.ADDRESS, Global.listDeviceFound.get(0).getAddress());
        assertTrue(Global.mConnectedThread != null);
        assertEquals("Connected to " + PrinterStandIn.NAME, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        SendUDPCommand.send_message("^1M03CS\0");
        WaitFor(() -> Global.dataListNameMessageReadyReading);
        assertEquals("^1M03CS\0", new String(printer.Received().get(0), StandardCharsets.ISO_8859_1));
        assertEquals("^1R01CS0", Global.dataListNameMessage);
    }

    @Test
    public void EachKindOfFrameFillsItsOwnFieldAndFlag() throws Exception {
        printer.AddMessage("LOT", "0", "LOT 1");
        printer.Pair();
        ConnectToPairedPrinter();

        SendUDPCommand.send_message("^1M04CS0\0");
        WaitFor(() -> Global.dataContentMessageWidthIndexReadyReading);
        // One line, so L1, then slots @`0 to @`5 (six, as the printer is not a 1060), the line
        // text in slot 0, then CRLF and font code 0; the field holds it without the ^1M04CS
        // prefix.
        assertEquals("L1@`0LOT 1\r\n@`1\r\n@`2\r\n@`3\r\n@`4\r\n@`5\r\n0", Global.dataContentMessageWidthIndex);
        // The content reply must raise only its own flag.
        assertFalse(Global.dataListNameMessageReadyReading || Global.dataPrinterReplyStateReadyReading);

        SendUDPCommand.send_message("^1M03CS\0");
        WaitFor(() -> Global.dataListNameMessageReadyReading);
        assertEquals("^1R01CS0LOT", Global.dataListNameMessage);
        assertFalse(Global.dataPrinterReplyStateReadyReading);

        SendUDPCommand.send_data_in_byte(new byte[]{'^', '1', 'E', '0', '1', 'C', 'S', 1, 0, 0, 1});
        WaitFor(() -> Global.dataPrinterReplyStateReadyReading);
        assertEquals("^1E01CS0", Global.dataPrinterReplyState);
    }

    @Test
    public void ARefusedConnectionLeavesNoLinkAndSaysSo() throws Exception {
        BluetoothDevice device = printer.Pair();
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        shadowOf(socket).setConnectException(new IOException("refused"));
        socket.close();
        ConnectToPairedPrinter();

        assertNull(Global.mConnectedThread);
        assertEquals("Cannot connect to the printer.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void NothingPairedSaysSo() throws Exception {
        // No Pair call, so no device is bonded and the list stays empty.
        PrinterSearchActivity activity = Robolectric.setupActivity(PrinterSearchActivity.class);

        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_PrinterSearch)).getAdapter().getCount());
        assertEquals(activity.getString(R.string.no_paired_printer), ShadowToast.getTextOfLatestToast());
    }
}
