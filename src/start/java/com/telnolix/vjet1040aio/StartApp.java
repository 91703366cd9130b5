/*
 * Runs as a JUnit test so that Robolectric supplies the Android classes, and it asserts nothing:
 * its results are the console lines and the PNG. The printer is paired before the activity is
 * created and stopped only as the last step.
 */
package com.telnolix.vjet1040aio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolix.vjet1040aio.printer.PrinterStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: pairs the printer stand-in, launches the
 * launcher activity, prints the menu's rows and writes a picture of the screen to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void Start() throws Exception {
        PrinterStandIn printer = new PrinterStandIn();
        printer.Pair();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        ListView lv_Main = (ListView) activity.findViewById(R.id.lv_Main);
        // Passing null as convertView inflates a new row for each position, so rows outside the
        // visible area are printed too.
        for (int i = 0; i < lv_Main.getAdapter().getCount(); i++) {
            View row = lv_Main.getAdapter().getView(i, null, lv_Main);
            System.out.println("menu row " + i + ": " + ((TextView) row.findViewById(R.id.tv_TitleSetting)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so the test fails if that
        // directory is missing from the working directory.
        try (FileOutputStream outputStream = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        }
        System.out.println("screen written to target/start.png");
        printer.Stop();
    }
}
