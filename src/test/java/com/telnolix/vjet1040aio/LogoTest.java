/*
 * Drives LogoUpdateLogoActivity and the two text-to-picture screens with PNGs written to the app's
 * files directory. The tests check the preview, its labels, the refusals and the packet the
 * printer receives. Images come in either by an intent path or by a gallery pick that
 * GalleryProvider answers. Wherever a dialog, toast or packet appears only after the triggering
 * call returns, the TestSupport helpers WaitFor and WaitForAlert do the waiting.
 */
package com.telnolix.vjet1040aio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.telnolix.vjet1040aio.printer.ShadowSystemClockRealSleep;
import com.telnolix.vjet1040aio.utils.ConstantOfDistributor;
import com.telnolix.vjet1040aio.utils.EnumApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSystemClockRealSleep.class)
public class LogoTest extends TestSupport {
    /**
     * At the starting threshold DARK comes out black and LIGHT white; a threshold of 200 turns
     * LIGHT black as well.
     */
    private static final int DARK = Color.rgb(100, 100, 100);
    private static final int LIGHT = Color.rgb(180, 180, 180);

    /** A PNG whose left half is dark gray and right half light gray. */
    private static String WritePng(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole image is filled LIGHT first, and then columns 0 to width/2 are painted DARK. A
        // 200-wide image therefore has columns 0 to 99 dark and 100 to 199 light.
        bitmap.eraseColor(LIGHT);
        Paint paint = new Paint();
        paint.setColor(DARK);
        new Canvas(bitmap).drawRect(0, 0, width / 2f, height, paint);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        }
        return file.getAbsolutePath();
    }

    private static LogoUpdateLogoActivity OpenWithImage(String path) {
        // The path travels in the image_transfer extra, the same key the barcode screens use when
        // they open this activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogoUpdateLogoActivity.class).putExtra("image_transfer", path);
        return Robolectric.buildActivity(LogoUpdateLogoActivity.class, intent).setup().get();
    }

    private static Bitmap Preview(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView_Preview)).getDrawable()).getBitmap();
    }

    private static String Text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void AnImageHandedInShowsInThePreviewWithItsLabels() throws Exception {
        String path = WritePng("in.png", 200, 100);
        LogoUpdateLogoActivity activity = OpenWithImage(path);

        Bitmap preview = Preview(activity);
        // A 200x100 source here and a 300x150 gallery pick both come out 801x151, so the starting
        // size does not follow the source. The labels work out to 300 pixels per inch: 801 x 25.4
        // / 300 = 67.82 mm, and 151 / 300 = 0.503, which is shown as 0.5 inches.
        assertEquals(801, preview.getWidth());
        assertEquals(151, preview.getHeight());
        // Column 10 lies in the dark half and column 790 in the light half after scaling.
        assertEquals(Color.BLACK, preview.getPixel(10, 75));
        assertEquals(Color.WHITE, preview.getPixel(790, 75));
        assertEquals("in.png", Text(activity, R.id.tv_ImageName));
        assertEquals("801x151 pixel", Text(activity, R.id.tv_Dimensions));
        assertEquals("67.82 x 12.78 mm", Text(activity, R.id.tv_LogoInMillimeter));
        assertEquals("2.67 x 0.5 inches", Text(activity, R.id.tv_LogoInInches));
        assertEquals(path, Text(activity, R.id.tv_Path));
    }

    @Test
    public void ThresholdAndResizeChangeThePreview() throws Exception {
        LogoUpdateLogoActivity activity = OpenWithImage(WritePng("in.png", 200, 100));

        ((SeekBar) activity.findViewById(R.id.seekBar_Threshold)).setProgress(200);
        assertEquals(Color.BLACK, Preview(activity).getPixel(790, 75));

        ((Switch) activity.findViewById(R.id.switch_UseRatio)).setChecked(true);
        // With the ratio switch on, only the height slider stays visible. Progress 49 gives a
        // height of 50, and the width follows the source's 2:1 ratio to 100; the 801x151 ratio
        // would have given about 265. At 300 pixels per inch, 100 px is 8.47 mm and 50 px is 4.23
        // mm.
        assertEquals(View.GONE, activity.findViewById(R.id.seekBar_ResizeWidth).getVisibility());
        ((SeekBar) activity.findViewById(R.id.seekBar_ResizeHeight)).setProgress(49);
        assertEquals(100, Preview(activity).getWidth());
        assertEquals(50, Preview(activity).getHeight());
        assertEquals("100x50 pixel", Text(activity, R.id.tv_Dimensions));
        assertEquals("8.47 x 4.23 mm", Text(activity, R.id.tv_LogoInMillimeter));
    }

    @Test
    public void AnImageOver1080pOrNoImageIsRefused() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        Files.write(text.toPath(), "no image".getBytes());
        LogoUpdateLogoActivity activity = OpenWithImage(text.getAbsolutePath());
        // A file that does not decode as an image gives only a toast, which can be read right
        // after setup. The oversize case ends in an alert that must be waited for.
        assertEquals(activity.getString(R.string.cannot_read_image), ShadowToast.getTextOfLatestToast());

        // 1921 is one pixel wider than 1920, the width of 1080p, so even a 10-pixel-tall image is
        // refused and the preview stays empty.
        activity = OpenWithImage(WritePng("big.png", 1921, 10));

        AlertDialog dialog = WaitForAlert();
        assertEquals(activity.getString(R.string.image_size_more_1080p), shadowOf(dialog).getMessage().toString());
        assertNull(((ImageView) activity.findViewById(R.id.imageView_Preview)).getDrawable());
    }

    @Test
    public void SendingNeedsALinkAndAnImage() throws Exception {
        LogoUpdateLogoActivity activity = Robolectric.setupActivity(LogoUpdateLogoActivity.class);
        // With nothing linked, the send button gives the not-connected alert. Once a printer is
        // linked, the missing image is reported by toast, so the link is checked first.
        activity.findViewById(R.id.btn_SendImage).performClick();
        AlertDialog dialog = WaitForAlert();
        assertEquals(activity.getString(R.string.cannot_send_command_to_printer), shadowOf(dialog).getMessage().toString());

        printer.Pair();
        ConnectToPairedPrinter();
        activity.findViewById(R.id.btn_SendImage).performClick();
        assertEquals(activity.getString(R.string.select_an_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void TheChosenSlotGetsThePictureOneBitAPixel() throws Exception {
        printer.Pair();
        ConnectToPairedPrinter();
        LogoUpdateLogoActivity activity = OpenWithImage(WritePng("in.png", 200, 100));
        activity.findViewById(R.id.btn_SendImage).performClick();
        AlertDialog dialog = WaitForAlert();
        ListView slots = (ListView) dialog.findViewById(R.id.lv_Density);
        // Four slots are offered here; after TypePrinter_2 is set to CN_1060He below, 20 are
        // offered.
        assertEquals(4, slots.getAdapter().getCount());
        shadowOf(slots).performItemClick(2);
        Click(dialog, AlertDialog.BUTTON_POSITIVE);
        WaitFor(() -> ShadowToast.showedToast(activity.getString(R.string.logo_send_complete)));

        // The logo packet is the last one the printer received.
        byte[] packet = printer.Received().get(printer.Received().size() - 1);
        // 801 columns of 152 rows (151 rounded up to 8), 19 bytes each
        assertEquals(12 + 801 * 19, packet.length);
        assertEquals("^1L01CS", new String(packet, 0, 7));
        // Five bytes follow the 7-byte command text. The pair 3,33 is 801 high byte first
        // (3*256+33), and 0,152 is 152: the width and the padded height.
        assertEquals(Arrays.toString(new byte[]{2, 3, 33, 0, (byte) 152}), Arrays.toString(Arrays.copyOfRange(packet, 7, 12)));
        // Each column is 19 bytes; a set bit is a black pixel, and the top row sits in the high
        // bit. The dark first column has 151 set rows, so 18 bytes of 0xff cover rows 0 to 143.
        // The last byte holds seven black rows plus the zero padding row, giving 0xfe.
        byte[] firstColumn = Arrays.copyOfRange(packet, 12, 12 + 19);
        byte[] expected = new byte[19];
        Arrays.fill(expected, 0, 18, (byte) 0xff);
        expected[18] = (byte) 0xfe;
        assertEquals(Arrays.toString(expected), Arrays.toString(firstColumn));
        // The last column lies in the light half, so all of its bits are clear.
        assertEquals(Arrays.toString(new byte[19]), Arrays.toString(Arrays.copyOfRange(packet, packet.length - 19, packet.length)));

        ConstantOfDistributor.TypePrinter_2 = EnumApp.TypePrinter.CN_1060He;
        activity.findViewById(R.id.btn_SendImage).performClick();
        assertEquals(20, ((ListView) WaitForAlert().findViewById(R.id.lv_Density)).getAdapter().getCount());
    }

    /** Answers the gallery's DATA column with the path of the picked picture. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * The field is static, so the test sets it before the activity queries the provider.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // MatrixCursor.addRow throws IllegalArgumentException unless the row has one value per
            // column, so this works only for a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The remaining operations change nothing and report nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void APicturePickedFromTheGalleryLoads() throws Exception {
        // Points at none.png beside the written picked.png, a file that does not exist, so the
        // first pick fails to load.
        GalleryProvider.path = new File(WritePng("picked.png", 300, 150)).getParent() + "/none.png";
        Robolectric.setupContentProvider(GalleryProvider.class, "gallery");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LogoUpdateLogoActivity activity = Robolectric.setupActivity(LogoUpdateLogoActivity.class);
        activity.findViewById(R.id.btn_ChooseImage).performClick();

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Each result re-reads GalleryProvider.path, so changing the path lets the same URI load
        // the real picture on the second pick.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        assertEquals(activity.getString(R.string.cannot_read_image), ShadowToast.getTextOfLatestToast());

        GalleryProvider.path = GalleryProvider.path.replace("none.png", "picked.png");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        assertEquals("picked.png", Text(activity, R.id.tv_ImageName));
        assertEquals("801x151 pixel", Text(activity, R.id.tv_Dimensions));
        assertEquals("67.82 x 12.78 mm", Text(activity, R.id.tv_LogoInMillimeter));
        assertEquals(801, Preview(activity).getWidth());
    }

    @Test
    public void BarcodeAndCustomStringOpenTheLogoScreenWithTheirPicture() throws Exception {
        // The list's element type requires LogoCreateCustomStringActivity to extend
        // LogoGenerateBarcodeActivity, so both screens run the same checks.
        for (Class<? extends LogoGenerateBarcodeActivity> screen : Arrays.asList(LogoGenerateBarcodeActivity.class, LogoCreateCustomStringActivity.class)) {
            LogoGenerateBarcodeActivity activity = Robolectric.setupActivity(screen);
            activity.findViewById(R.id.btn_CreateLogo).performClick();
            // Empty text starts nothing and only asks for text by toast.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(activity.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());

            ((EditText) activity.findViewById(R.id.edt_LogoText)).setText("AB12");
            activity.findViewById(R.id.btn_CreateLogo).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(LogoUpdateLogoActivity.class.getName(), intent.getComponent().getClassName());
            // The started intent carries the path of the written picture. Its top-left pixel is
            // white, and more than four pixels of its middle row are black.
            Bitmap picture = BitmapFactory.decodeFile(intent.getStringExtra("image_transfer"));
            assertEquals(Color.WHITE, picture.getPixel(0, 0));
            int black = 0;
            for (int x = 0; x < picture.getWidth(); x++) {
                if (picture.getPixel(x, picture.getHeight() / 2) == Color.BLACK) black++;
            }
            assertTrue(screen.getSimpleName(), black > 4);
        }
    }
}
