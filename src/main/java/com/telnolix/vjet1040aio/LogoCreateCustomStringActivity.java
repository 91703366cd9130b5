/*
 * Reuses the whole barcode screen and overrides only CreateBitmap, so the inherited click handler
 * saves and opens this text picture in place of a barcode.
 */
package com.telnolix.vjet1040aio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The same screen as LogoGenerateBarcodeActivity, drawing the typed text itself, black on white,
 * as the picture.
 */
public class LogoCreateCustomStringActivity extends LogoGenerateBarcodeActivity {
    private static final float TEXT_SIZE = 100f;

    @Override
    protected Bitmap CreateBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TEXT_SIZE);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();

        // Width is the measured text advance rounded up, height is the font's full top-to-bottom
        // extent; blank text never gets here, since the inherited handler refuses it first.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)), metrics.bottom - metrics.top, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // top is negative, so a baseline at -top puts the tallest glyphs against the upper edge.
        canvas.drawText(text, 0, -metrics.top, paint);
        return bitmap;
    }
}
