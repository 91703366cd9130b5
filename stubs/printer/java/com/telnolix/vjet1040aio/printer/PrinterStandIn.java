// Stand-in for the 1040/1060 coding printer (a device, not rebuilt). Under Robolectric it plays the
// far end of the Bluetooth serial socket that Robolectric's shadows give: it reads the app's
// commands, keeps each one as bytes, and answers as SCOPE.md's protocol says, from the messages
// given to it. Its print state turns on at ^1R01CS1 and ^1u01CS<pos>.
package com.telnolix.vjet1040aio.printer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.telnolix.vjet1040aio.Global;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PrinterStandIn {
    public static final String NAME = "Printer stand-in";
    public static final String ADDRESS = "00:11:22:33:44:55";

    private final List<String> names = new ArrayList<>();
    private final List<String> contents = new ArrayList<>();
    private final List<byte[]> received = Collections.synchronizedList(new ArrayList<byte[]>());
    private volatile boolean printing;
    private volatile boolean running;
    private InputStream fromApp;
    private OutputStream toApp;
    private Thread thread;

    /** A stored message: its lines (the printer's own item codes, such as `C0`) and font code. */
    public void AddMessage(String name, String fontCode, String... lines) {
        int lineCount = Global.CheckIs1060() ? 8 : 6;
        StringBuilder content = new StringBuilder("L" + lines.length);
        for (int i = 0; i < lineCount; i++) {
            content.append(i > 0 ? "\r\n" : "").append("@`").append(i).append(i < lines.length ? lines[i] : "");
        }
        names.add(name);
        contents.add(content.append("\r\n").append(fontCode).toString());
    }

    /** Pairs the printer with the phone's Bluetooth adapter and starts answering on the socket. */
    public BluetoothDevice Pair() throws IOException {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        fromApp = shadowOf(socket).getOutputStreamSink();
        toApp = shadowOf(socket).getInputStreamFeeder();
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (running) {
                        byte[] command = ReadCommand();
                        received.add(command);
                        Answer(new String(command, StandardCharsets.ISO_8859_1));
                    }
                } catch (IOException ex) {
                    // stopped
                }
            }
        }, "printer-stand-in");
        thread.start();
        return device;
    }

    public List<byte[]> Received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void Stop() throws InterruptedException {
        running = false;
        if (thread == null) return;
        thread.interrupt();
        thread.join(2000);
    }

    private void Answer(String command) throws IOException {
        if (command.startsWith("^1M03CS")) {
            Send("^1R01CS" + (printing ? "1" : "0") + String.join("\r\n", names));
        } else if (command.startsWith("^1M04CS")) {
            int position = Integer.parseInt(command.substring(7, command.length() - 1));
            if (position < contents.size()) Send("^1M04CS" + contents.get(position));
        } else if (command.startsWith("^1E01CS") || command.startsWith("^1L01CS")) {
            Send(command.substring(0, 7) + "0");
        } else if (command.startsWith("^1R01CS1") || command.startsWith("^1u01CS")) {
            printing = true;
        }
    }

    private void Send(String frame) throws IOException {
        toApp.write((frame + "\0").getBytes(StandardCharsets.ISO_8859_1));
        toApp.flush();
    }

    /** A NUL-terminated command, or a ^1E01CS or ^1L01CS packet, whose lengths are in its header. */
    private byte[] ReadCommand() throws IOException {
        ByteArrayOutputStream command = new ByteArrayOutputStream();
        int value = -1;
        while (command.size() < 7 && value != 0) {
            value = ReadByte();
            command.write(value);
        }
        String header = new String(command.toByteArray(), StandardCharsets.ISO_8859_1);
        if (header.equals("^1E01CS")) {
            // line count, 2 bytes data length, line number, data
            byte[] head = ReadBytes(command, 4);
            ReadBytes(command, ((head[1] & 0xff) << 8) | (head[2] & 0xff));
        } else if (header.equals("^1L01CS")) {
            // slot, 2 bytes width, 2 bytes height, one bit a pixel
            byte[] head = ReadBytes(command, 5);
            ReadBytes(command, (((head[1] & 0xff) << 8) | (head[2] & 0xff)) * (((head[3] & 0xff) << 8) | (head[4] & 0xff)) / 8);
        } else {
            while (value != 0) {
                value = ReadByte();
                command.write(value);
            }
        }
        return command.toByteArray();
    }

    private byte[] ReadBytes(ByteArrayOutputStream command, int count) throws IOException {
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) bytes[i] = (byte) ReadByte();
        command.write(bytes, 0, count);
        return bytes;
    }

    /** Java's pipes fail a read once the thread that last wrote has ended; the app's next write goes on. */
    private int ReadByte() throws IOException {
        while (true) {
            try {
                int value = fromApp.read();
                if (value >= 0) return value;
            } catch (IOException ex) {
                if (!running) throw ex;
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException ex) {
                throw new IOException("stopped");
            }
        }
    }
}
