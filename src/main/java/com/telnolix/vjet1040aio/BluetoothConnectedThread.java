/*
 * Holds the streams of one connected Bluetooth socket and runs as its reader. write() sends
 * command bytes and flushes them at once. run() splits the incoming bytes at each NUL into frames
 * and decodes each frame with the charset named by Global.languageInputInMessage. ReceiveFrame
 * then picks one of three Global slots by the frame's prefix, which the polling tasks watch
 * through the ReadyReading flags.
 */
package com.telnolix.vjet1040aio;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * The open link to the printer. write() sends bytes; run() reads the printer's NUL-terminated
 * frames and hands each to Global by its first 7 characters, setting the data before its
 * ReadyReading flag.
 */
public class BluetoothConnectedThread extends Thread {
    private final InputStream inputStream;
    private final OutputStream outputStream;

    public BluetoothConnectedThread(BluetoothSocket socket) throws IOException {
        inputStream = socket.getInputStream();
        outputStream = socket.getOutputStream();
    }

    @Override
    public void run() {
        // A frame can arrive split over several reads, so its bytes collect in frame across reads
        // until its NUL comes; the NUL itself is never stored.
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        try {
            int count;
            // read returns -1 at end of stream, which ends the loop; a closed socket more often
            // throws IOException, caught below.
            while ((count = inputStream.read(buffer)) >= 0) {
                for (int i = 0; i < count; i++) {
                    if (buffer[i] != 0) {
                        frame.write(buffer[i]);
                    } else {
                        ReceiveFrame(new String(frame.toByteArray(), Charset.forName(Global.languageInputInMessage.toString())));
                        frame.reset();
                    }
                }
            }
        } catch (IOException ex) {
            Log.d("BluetoothConnected", "Link closed: " + ex.getMessage());
        }
    }

    private static void ReceiveFrame(String data) {
        // Only the width/index reply loses its 7-character prefix, e.g. "^1M04CS12" stores "12".
        // The name list is stored whole, and any other frame becomes the general printer reply.
        if (data.startsWith("^1M04CS")) {
            Global.dataContentMessageWidthIndex = data.substring(7);
            Global.dataContentMessageWidthIndexReadyReading = true;
        } else if (data.startsWith("^1R01CS")) {
            Global.dataListNameMessage = data;
            Global.dataListNameMessageReadyReading = true;
        } else {
            Global.dataPrinterReplyState = data;
            Global.dataPrinterReplyStateReadyReading = true;
        }
    }

    /**
     * A failed write is only logged, so a caller waiting on a ReadyReading flag learns of the lost
     * link by running out its timeout.
     */
    public void write(byte[] bytes) {
        try {
            outputStream.write(bytes);
            outputStream.flush();
        } catch (IOException ex) {
            Log.d("BluetoothConnected", "Write failed: " + ex.getMessage());
        }
    }
}
