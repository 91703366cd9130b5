/*
 * Checks that the main menu and the logo-and-barcode menu each list their three rows in order, and
 * that tapping a row starts the matching screen.
 */
package com.telnolix.vjet1040aio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void MainMenuRowsOpenTheirScreens() {
        AssertRowsOpen(Robolectric.setupActivity(MainActivity.class), R.id.lv_Main,
                new String[]{"search printer", "messages", "logo and barcode"},
                PrinterSearchActivity.class, MessagesListActivity.class, LogoAndBarcodeActivity.class);
    }

    @Test
    public void LogoMenuRowsOpenTheirScreens() {
        AssertRowsOpen(Robolectric.setupActivity(LogoAndBarcodeActivity.class), R.id.lv_LogoAndBarcode,
                new String[]{"generate barcode", "create custom string", "update logo"},
                LogoGenerateBarcodeActivity.class, LogoCreateCustomStringActivity.class, LogoUpdateLogoActivity.class);
    }

    /**
     * Titles and screens pair by index, so screens must have at least as many entries as titles,
     * or the loop throws ArrayIndexOutOfBoundsException.
     */
    private static void AssertRowsOpen(Activity activity, int listId, String[] titles, Class<?>... screens) {
        ListView list = (ListView) activity.findViewById(listId);
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_TitleSetting);
            assertEquals(titles[i], title.getText().toString());
            // getNextStartedActivity removes the started intent from Robolectric's queue, so each
            // check consumes this row's intent before the next row is tapped. A click that starts
            // nothing gives null and a NullPointerException.
            shadowOf(list).performItemClick(i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
