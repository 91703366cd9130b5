/*
 * Resets Global's adapter and device list on each visit, then lists every bonded Bluetooth device.
 * Each device goes into listDevice, with its name and address in Global.listDeviceFound, in the
 * same order as the rows. A tap starts a ConnectThread for that device, kept in
 * Global.mConnectThreadBluetooth. On success the thread sets Global.mConnectedThread, the link the
 * send and request tasks check. Either way it shows a toast and closes the screen on the UI
 * thread.
 */
package com.telnolix.vjet1040aio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnolix.vjet1040aio.model.PrinterModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Lists the paired Bluetooth devices; a tap connects to one over the serial port profile and goes
 * back to the menu.
 */
public class PrinterSearchActivity extends AppCompatActivity {
    /**
     * The standard Serial Port Profile service UUID used for serial links over RFCOMM.
     */
    private static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private ListView lv_PrinterSearch;
    private TextView tv_TitlePrinterSearch;
    /**
     * Kept in the same order as the rows, so a row position picks its device.
     */
    private List<BluetoothDevice> listDevice = new ArrayList<BluetoothDevice>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_search);

        lv_PrinterSearch = (ListView) findViewById(R.id.lv_PrinterSearch);
        tv_TitlePrinterSearch = (TextView) findViewById(R.id.tv_TitlePrinterSearch);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/VAG-Rounded-Std-Light.ttf");
        tv_TitlePrinterSearch.setTypeface(typeface);

        Global.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The list is replaced even when there is no adapter, so it never keeps devices from an
        // earlier visit.
        Global.listDeviceFound = new ArrayList<PrinterModel>();
        if (Global.bluetoothAdapter == null) {
            Toast.makeText(this, R.string.no_bluetooth_adapter, Toast.LENGTH_LONG).show();
            // Without an adapter the screen stays empty, and no click listener is set.
            return;
        }

        List<String> listRows = new ArrayList<String>();
        for (BluetoothDevice device : Global.bluetoothAdapter.getBondedDevices()) {
            listDevice.add(device);
            Global.listDeviceFound.add(new PrinterModel(device.getName(), device.getAddress()));
            listRows.add(device.getName() + "\n" + device.getAddress());
        }
        // Only bonded devices are listed and no discovery runs, so a printer must be paired
        // beforehand.
        if (listRows.isEmpty()) {
            Toast.makeText(this, R.string.no_paired_printer, Toast.LENGTH_LONG).show();
        }
        lv_PrinterSearch.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listRows));

        lv_PrinterSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap starts a new connection attempt, and the reference in Global is
                // replaced by the newest thread.
                Global.mConnectThreadBluetooth = new ConnectThread(listDevice.get(position));
                Global.mConnectThreadBluetooth.start();
            }
        });
    }

    /**
     * Opens the socket to the device and, once connected, starts the BluetoothConnectedThread that
     * every printer job uses.
     */
    public class ConnectThread extends Thread {
        private final BluetoothDevice device;

        public ConnectThread(BluetoothDevice device) {
            this.device = device;
        }

        /**
         * Runs off the UI thread because connect() blocks until the link is up or fails.
         */
        @Override
        public void run() {
            String message;
            try {
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
                socket.connect();
                // Set only after connect() succeeds; a failed attempt leaves any earlier value
                // untouched.
                Global.mConnectedThread = new BluetoothConnectedThread(socket);
                Global.mConnectedThread.start();
                message = getString(R.string.connected_to_printer, device.getName());
            } catch (IOException ex) {
                message = getString(R.string.cannot_connect_to_printer);
            }
            final String messageResult = message;
            // Toasts and finish() belong on the UI thread, so the result is passed there, and the
            // screen closes whether or not the link came up.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), messageResult, Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }
    }
}
