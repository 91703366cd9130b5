package com.telnolix.vjet1040aio;

import java.nio.charset.Charset;

/**
 * Sends commands to the printer through the Bluetooth link in Global.mConnectedThread. Callers
 * add the terminating NUL themselves.
 */
public class SendUDPCommand {
    public static void send_message(String message) {
        send_data_in_byte(message.getBytes(Charset.forName(Global.languageInputInMessage.toString())));
    }

    public static void send_data_in_byte(byte[] data) {
        Global.mConnectedThread.write(data);
    }
}
