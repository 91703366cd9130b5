package com.telnolix.vjet1040aio;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.ListView;

import com.telnolix.vjet1040aio.printer.PrinterStandIn;
import com.telnolix.vjet1040aio.utils.ConstantOfDistributor;
import com.telnolix.vjet1040aio.utils.EnumApp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Shared steps of the tests, and the printer stand-in that a test may pair. */
public class TestSupport {
    protected final PrinterStandIn printer = new PrinterStandIn();

    /** Global's statics outlive a test: each test starts from the app's own defaults. */
    @Before
    public void ResetGlobal() {
        Global.mConnectedThread = null;
        Global.mConnectThreadBluetooth = null;
        Global.dataListNameMessage = "";
        Global.dataListNameMessageReadyReading = false;
        Global.dataContentMessageWidthIndex = "";
        Global.dataContentMessageWidthIndexReadyReading = false;
        Global.dataPrinterReplyState = "";
        Global.dataPrinterReplyStateReadyReading = false;
        Global.languageInputInMessage = EnumApp.LanguageInputInMessage.Latin;
        ConstantOfDistributor.TypePrinter_2 = EnumApp.TypePrinter.CN_1040He;
    }

    @After
    public void StopPrinter() throws InterruptedException {
        printer.Stop();
    }

    /** Taps the first paired device in the printer search screen and waits for the connection. */
    public static PrinterSearchActivity ConnectToPairedPrinter() throws InterruptedException {
        PrinterSearchActivity activity = Robolectric.setupActivity(PrinterSearchActivity.class);
        shadowOf((ListView) activity.findViewById(R.id.lv_PrinterSearch)).performItemClick(0);
        Global.mConnectThreadBluetooth.join();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper until the condition holds, while background tasks go on. */
    public static void WaitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for a shown alert that is not a progress dialog. */
    public static AlertDialog WaitForAlert() throws InterruptedException {
        WaitFor(() -> LatestAlert() != null);
        return LatestAlert();
    }

    /** Taps a dialog button; the dialog hands the tap on through the main looper. */
    public static void Click(AlertDialog dialog, int whichButton) {
        dialog.getButton(whichButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog LatestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean alert = dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        return alert ? (AlertDialog) dialog : null;
    }
}
