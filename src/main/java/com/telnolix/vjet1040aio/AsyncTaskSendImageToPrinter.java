package com.telnolix.vjet1040aio;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telnolix.vjet1040aio.utils.EnumApp.PrinterSettingResult;
import com.telnolix.vjet1040aio.utils.Helper;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Sends a picture to a logo slot of the printer: ^1L01CS, the slot, the width and the height
 * (rounded up to 8) in 2 bytes each, then the pixels one bit each, column by column from the
 * left, each column from the top, the top pixel in a byte's high bit, 1 for black.
 */
public class AsyncTaskSendImageToPrinter extends AsyncTask<Void, Void, PrinterSettingResult> {
    private Context mContext;
    private Bitmap bitmapSend;
    private int logoPosition;
    private int byteCount;
    private ProgressDialog pDialog;

    public AsyncTaskSendImageToPrinter(Context context, Bitmap bitmap, int logoPosition, int byteCount) {
        this.mContext = context;
        this.bitmapSend = bitmap;
        this.logoPosition = logoPosition;
        this.byteCount = byteCount;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage(mContext.getString(R.string.sending));
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected PrinterSettingResult doInBackground(Void... params) {
        if (Global.mConnectedThread == null) return PrinterSettingResult.NotConnect;

        int width = bitmapSend.getWidth();
        byte[] cmdLogoSend = ArrayUtils.addAll("^1L01CS".getBytes(), (byte) logoPosition);
        cmdLogoSend = ArrayUtils.addAll(cmdLogoSend, Helper.ConvertIntTo2bytesHexaFormat(width));
        cmdLogoSend = ArrayUtils.addAll(cmdLogoSend, Helper.ConvertIntTo2bytesHexaFormat(byteCount * 8 / width));
        cmdLogoSend = ArrayUtils.addAll(cmdLogoSend, ConvertBitmapToBytes(bitmapSend, byteCount));

        // Wait for the printer's reply as the message content lines do.
        Global.dataPrinterReplyStateReadyReading = false;
        SendUDPCommand.send_data_in_byte(cmdLogoSend);
        return Global.WaitPrinterReplyState() ? PrinterSettingResult.Successful : PrinterSettingResult.NotConnect;
    }

    @Override
    protected void onPostExecute(PrinterSettingResult st) {
        super.onPostExecute(st);
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (st == PrinterSettingResult.NotConnect) {
            ((LogoUpdateLogoActivity) mContext).DialogWarningBluetoothConnection();
        } else {
            Toast.makeText(mContext, R.string.logo_send_complete, Toast.LENGTH_LONG).show();
        }
    }

    /** A pixel darker than mid-gray is black. */
    private static byte[] ConvertBitmapToBytes(Bitmap bitmap, int byteCount) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerColumn = byteCount / width;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] data = new byte[byteCount];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = pixels[y * width + x];
                if (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 3 * 128) {
                    data[x * bytesPerColumn + y / 8] |= (byte) (0x80 >> (y % 8));
                }
            }
        }
        return data;
    }
}
