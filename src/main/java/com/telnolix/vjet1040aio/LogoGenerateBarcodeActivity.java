/*
 * Reads text from an edit box and turns it into a bitmap through CreateBitmap. It writes that
 * bitmap as logo.png in the app's private files directory and starts LogoUpdateLogoActivity with
 * the file's absolute path in the "image_transfer" extra. CreateBitmap is the one hook a subclass
 * overrides to change the picture while keeping this save-and-open flow.
 */
package com.telnolix.vjet1040aio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns the typed text into a Code 128 barcode picture, saves it as a PNG in the app's files and
 * opens LogoUpdateLogoActivity with it, to be sent to a logo slot.
 */
public class LogoGenerateBarcodeActivity extends AppCompatActivity {
    private static final int BARCODE_HEIGHT = 100;

    private TextView tv_TitleLogoGenerate;
    private EditText edt_LogoText;
    private Button btn_CreateLogo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_generate);

        tv_TitleLogoGenerate = (TextView) findViewById(R.id.tv_TitleLogoGenerate);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/VAG-Rounded-Std-Light.ttf");
        tv_TitleLogoGenerate.setTypeface(typeface);
        // The title is the activity's label from the manifest.
        tv_TitleLogoGenerate.setText(getTitle());
        edt_LogoText = (EditText) findViewById(R.id.edt_LogoText);
        btn_CreateLogo = (Button) findViewById(R.id.btn_CreateLogo);

        btn_CreateLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edt_LogoText.getText().toString();
                // Whitespace-only text is refused before any file is opened, so CreateBitmap is
                // never called with blank text.
                if (text.trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), R.string.enter_text, Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Every click writes the same file name, so the file holds only the latest
                    // picture.
                    File file = new File(getFilesDir(), "logo.png");
                    FileOutputStream outputStream = new FileOutputStream(file);
                    // PNG is lossless and ignores the quality argument. An
                    // IllegalArgumentException from CreateBitmap lands in the catch below and
                    // shows the same toast as an I/O failure.
                    CreateBitmap(text).compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.close();

                    Intent intent = new Intent(getApplicationContext(), LogoUpdateLogoActivity.class);
                    intent.putExtra("image_transfer", file.getAbsolutePath());
                    startActivity(intent);
                } catch (IllegalArgumentException | IOException ex) {
                    Toast.makeText(getApplicationContext(), R.string.cannot_create_logo, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Black bars on white; Code 128 takes ASCII text only and throws IllegalArgumentException for other text. */
    protected Bitmap CreateBitmap(String text) {
        // Width 0 lets the writer use the barcode's natural width, one pixel per module plus its
        // side margin, while the height is fixed at BARCODE_HEIGHT pixels.
        BitMatrix matrix = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 0, BARCODE_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Set modules become black and all others white, so the picture holds only those
                // two colours.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
