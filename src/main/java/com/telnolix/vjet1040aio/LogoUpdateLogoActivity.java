/*
 * Lets the user pick a picture, turn it into a black and white logo, scale it within print head
 * limits and send it to a numbered logo slot on the printer. An image arrives either as a file
 * path in the starting intent or from the gallery picker. Both paths decode it, reject anything
 * above 1920x1080, threshold it at 128 and show a scaled preview. The threshold, height and width
 * seek bars each rebuild the preview from the shared bitmaps, and the send dialog later reads the
 * preview bitmap itself rather than a field. Sending is gated on a non-null
 * Global.mConnectedThread and on the preview fitting MAX_WIDTH by MAX_HEIGHT.
 */
package com.telnolix.vjet1040aio;

import Catalano.Imaging.Concurrent.Filters.Threshold;
import Catalano.Imaging.FastBitmap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.telnolix.vjet1040aio.adapter.SingleChooseAdapter;
import com.telnolix.vjet1040aio.custom.RelativeLayoutButtonSendImage;
import com.telnolix.vjet1040aio.utils.ConstantOfDistributor;
import com.telnolix.vjet1040aio.utils.EnumApp;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LogoUpdateLogoActivity extends AppCompatActivity {
    private TextView tv_TitleLogoSender;
    private ImageView imageView_Preview;
    private TextView tv_ImageName, tv_Dimensions, tv_LogoInMillimeter, tv_LogoInInches, tv_Size, tv_Path;
    private TextView tv_Height;
    private SeekBar seekBar_Threshold;
    private RelativeLayoutButtonSendImage btn_ChooseImage, btn_SendImage;

    private SeekBar seekBar_ResizeHeight, seekBar_ResizeWidth;
    private Switch switch_UseRatio;
    /**
     * bitmapOriginalGallery keeps the decoded colour image, and each threshold change starts from
     * it; bitmapBlackWhite holds the full-size thresholded result that both resize seek bars scale
     * from.
     */
    private Bitmap bitmapOriginalGallery, bitmapBlackWhite;
    /**
     * Request code passed to startActivityForResult for the gallery pick and matched in
     * onActivityResult to recognise its result.
     */
    private static int KEY_LOAD_IMAGE = 101;
    /**
     * Pixel limits of a single print head. At 150 pixels per half inch, 300 rows is 25.4 mm (one
     * inch) and 1600 columns is about 135.47 mm.
     */
    private int MAX_HEIGHT_1_PRINT_HEAD = 300;
    private int MAX_WIDTH_1_PRINT_HEAD = 1600;
    /**
     * Upper end of the threshold seek bar, so the level runs from 0 to 255, the span of an 8-bit
     * gray value.
     */
    private int MAX_THRESHOLD = 255;

    /**
     * These two bounds set the range of the resize seek bars and are checked again against the
     * preview bitmap before it is sent.
     */
    private int MAX_HEIGHT = MAX_HEIGHT_1_PRINT_HEAD;
    private int MAX_WIDTH = MAX_WIDTH_1_PRINT_HEAD;
    /**
     * Divisor in the size conversions: 150 pixels map to 12.7 mm, which is half an inch.
     */
    float iHeightPrintHead = 150f;

    /**
     * Attaches every listener before loading the optional intent image, so the setProgress call on
     * the threshold bar during that load already reaches its listener.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_update_logo);

        tv_TitleLogoSender = (TextView) findViewById(R.id.tv_TitleLogoSender);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/VAG-Rounded-Std-Light.ttf");
        tv_TitleLogoSender.setTypeface(typeface);

        imageView_Preview = (ImageView) findViewById(R.id.imageView_Preview);
        tv_ImageName = (TextView) findViewById(R.id.tv_ImageName);
        tv_Dimensions = (TextView) findViewById(R.id.tv_Dimensions);
        tv_LogoInMillimeter = (TextView) findViewById(R.id.tv_LogoInMillimeter);
        tv_LogoInInches = (TextView) findViewById(R.id.tv_LogoInInches);
        tv_Size = (TextView) findViewById(R.id.tv_Size);
        tv_Path = (TextView) findViewById(R.id.tv_Path);
        tv_Height = (TextView) findViewById(R.id.tv_Height);

        seekBar_Threshold = (SeekBar) findViewById(R.id.seekBar_Threshold);
        seekBar_ResizeHeight = (SeekBar) findViewById(R.id.seekBar_ResizeHeight);
        seekBar_ResizeWidth = (SeekBar) findViewById(R.id.seekBar_ResizeWidth);
        switch_UseRatio = (Switch) findViewById(R.id.switch_UseRatio);

        btn_ChooseImage = new RelativeLayoutButtonSendImage(this, R.id.btn_ChooseImage);
        btn_ChooseImage.setBackgroundResource(R.drawable.bg_button_rectangle_1);
        btn_ChooseImage.setText(R.id.tv_Title, getString(R.string.choose_image));
        btn_ChooseImage.setEnabled(true);

        btn_SendImage = new RelativeLayoutButtonSendImage(this, R.id.btn_SendImage);
        btn_SendImage.setBackgroundResource(R.drawable.bg_button_rectangle_1);
        btn_SendImage.setText(R.id.tv_Title, getString(R.string.use_this_image));
        btn_SendImage.setEnabled(true);


        //Set Max
        seekBar_Threshold.setMax(MAX_THRESHOLD);

        // Progress starts at 0, so each max is the limit minus one and every reader adds 1.
        // Heights therefore run from 1 to 300 and widths from 1 to 1600, which keeps a zero size
        // away from createScaledBitmap. The start value 150 gives a default height of 151 pixels,
        // and 800 gives a width of 801 pixels.
        seekBar_ResizeHeight.setMax(MAX_HEIGHT - 1);
        seekBar_ResizeHeight.setProgress(MAX_HEIGHT / 2);

        seekBar_ResizeWidth.setMax(MAX_WIDTH - 1);
        seekBar_ResizeWidth.setProgress(MAX_WIDTH / 2);

        //Event Listener
        switch_UseRatio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With the switch on, the width bar and tv_Height are hidden because
                // ResizeToHeight then derives the width from the aspect ratio. Toggling does not
                // refresh the preview itself; the new mode applies at the next seek bar change.
                if (isChecked) {
                    tv_Height.setVisibility(View.GONE);
                    seekBar_ResizeWidth.setVisibility(View.GONE);
                } else {
                    tv_Height.setVisibility(View.VISIBLE);
                    seekBar_ResizeWidth.setVisibility(View.VISIBLE);
                }
            }
        });

        //Event Listener
        seekBar_Threshold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Before any image is loaded the original is null, and threshold moves change
                // nothing.
                if (bitmapOriginalGallery != null) {
                    // The black and white bitmap is rebuilt from the original, then scaled to the
                    // current seek bar sizes (progress + 1) for the preview only.
                    bitmapBlackWhite = ConvertThresHold(bitmapOriginalGallery, progress);
                    Bitmap bitmapResized =
                            ResizeToHeight(bitmapBlackWhite, seekBar_ResizeWidth.getProgress() + 1, seekBar_ResizeHeight.getProgress() + 1, switch_UseRatio.isChecked());
                    SetInformationImagePreview(bitmapResized);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }
        });

        seekBar_ResizeHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // bitmapBlackWhite is null before any image is loaded, so ResizeToHeight returns
                // null and SetInformationImagePreview leaves the screen as it is.
                Log.d("ResizeHeight: ", String.valueOf(progress));
                Bitmap bitmapResized = ResizeToHeight(bitmapBlackWhite, seekBar_ResizeWidth.getProgress() + 1, progress + 1, switch_UseRatio.isChecked());
                SetInformationImagePreview(bitmapResized);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }
        });

        seekBar_ResizeWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d("ResizeWidth: ", String.valueOf(progress));
                // The width bar scales to both bar values and ignores the ratio switch, so it can
                // stretch the logo; it is visible only while the switch is off.
                int height = seekBar_ResizeHeight.getProgress() + 1;
                Bitmap bitmapResized = ResizeToWidth(bitmapBlackWhite, progress + 1, height);
                SetInformationImagePreview(bitmapResized);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }
        });

        btn_ChooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android 6.0 storage access is a runtime permission. When it is missing,
                // this tap only requests it with code 300 and does not open the gallery; the other
                // two branches open the same media picker for KEY_LOAD_IMAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheckStorage = ContextCompat.checkSelfPermission(LogoUpdateLogoActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCheckStorage != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(LogoUpdateLogoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                    } else {
                        Intent intentGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intentGallery, KEY_LOAD_IMAGE);
                    }
                } else {
                    Intent intentGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intentGallery, KEY_LOAD_IMAGE);
                }
            }
        });

        btn_SendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null Global.mConnectedThread leads to a warning dialog. Otherwise
                // SendImageToPrinter checks that an image exists and opens the slot dialog.
                if (Global.mConnectedThread == null) {
                    DialogWarningBluetoothConnection();
                } else {
                    SendImageToPrinter();
                }
            }
        });

        //Refresh file and folder on Phone
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Asks the media system to rescan the external storage root so that recently saved
            // pictures can appear in the gallery picker. Releases before KitKat use the mounted
            // broadcast, and newer ones use the scan-file action.
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } else {
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }

        //Load Preview Image From Main Window ImagePreview
        Bundle bundle = getIntent().getExtras();
        // A caller may pass a file path under the extra key "image_transfer". With no extras or no
        // such key nothing is loaded, and the screen waits for a gallery pick.
        if (bundle != null) {
            String path = bundle.getString("image_transfer");
            if (path != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                Uri imageUri = Uri.parse(path);
                File file = new File(path);
                // Uri.parse on a plain path still yields its last segment, which is the file name
                // shown in tv_ImageName.
                String fileName = imageUri.getLastPathSegment();

                // A file that cannot be decoded gives a toast, and a width above 1920 or a height
                // above 1080 gives the size dialog; in both cases any earlier image stays loaded.
                // A portrait 1080x1920 picture fails on its height, while exactly 1920x1080
                // passes.
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), R.string.cannot_read_image, Toast.LENGTH_SHORT).show();
                } else if (bitmap.getWidth() > 1920 || bitmap.getHeight() > 1080) {
                    DialogImageSizeGetFromGalleryInvalid();
                } else {
                    bitmapOriginalGallery = bitmap;
                    bitmapBlackWhite = ConvertThresHold(bitmapOriginalGallery, 128);
                    int progressThreshold = 128;

                    // If the bar held another value, this fires the threshold listener, which
                    // rebuilds bitmapBlackWhite at 128 and shows a scaled preview. The unscaled
                    // image set next stays on screen until the resize at the end of this block
                    // replaces it.
                    seekBar_Threshold.setProgress(progressThreshold);
                    imageView_Preview.setImageBitmap(bitmapBlackWhite);

                    tv_ImageName.setText(fileName);
                    // These labels first describe the full-size original.
                    // SetInformationImagePreview below overwrites the dimensions and the mm and
                    // inch sizes with those of the scaled preview, while the name, file size and
                    // path keep describing the file.
                    tv_Dimensions.setText(String.valueOf(bitmapOriginalGallery.getWidth()) + "x" + String.valueOf(bitmapOriginalGallery.getHeight()) + " pixel");

                    DecimalFormat df = new DecimalFormat("#.##");
                    // Pixels times 12.7 / 150 give millimetres and pixels times 0.5 / 150 give
                    // inches, so a 600x300 image shows 50.8 x 25.4 mm and 2 x 1 inches.
                    float heightMillimeter = 12.7f / iHeightPrintHead * bitmapOriginalGallery.getHeight();
                    float widthMillimeter = 12.7f / iHeightPrintHead * bitmapOriginalGallery.getWidth();
                    float heightInch = ((12.7f / 25.4f) / iHeightPrintHead) * bitmapOriginalGallery.getHeight();
                    float widthInch = ((12.7f / 25.4f) / iHeightPrintHead) * bitmapOriginalGallery.getWidth();
                    tv_LogoInMillimeter.setText(df.format(widthMillimeter) + " x " + df.format(heightMillimeter) + " mm");
                    tv_LogoInInches.setText(df.format(widthInch) + " x " + df.format(heightInch) + " inches");
                    // The byte length divided by 1024 gives kilobytes to at most two decimals; a
                    // 51200-byte file shows 50 KB.
                    tv_Size.setText(df.format(file.length() / 1024.f) + " KB");
                    tv_Path.setText(path);

                    // Uses the current bar positions and switch state; a null result, such as a
                    // derived width of zero, leaves the unscaled preview in place.
                    Bitmap bitmapResized = ResizeToHeight(bitmapBlackWhite, seekBar_ResizeWidth.getProgress() + 1, seekBar_ResizeHeight.getProgress() + 1, switch_UseRatio.isChecked());
                    SetInformationImagePreview(bitmapResized);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KEY_LOAD_IMAGE && resultCode == Activity.RESULT_OK & data != null) {
            //Load image From Gallery
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // Only the first row of the cursor is read. The path string serves both for decoding
            // and, through Uri.parse, for the file name.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);

            Uri imageUri = Uri.parse(cursor.getString(columnIndex));
            String fileName = imageUri.getLastPathSegment();
            cursor.close();

            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap == null) {
                Toast.makeText(getApplicationContext(), R.string.cannot_read_image, Toast.LENGTH_SHORT).show();
            } else if (bitmap.getWidth() > 1920 || bitmap.getHeight() > 1080) {
                DialogImageSizeGetFromGalleryInvalid();
            } else {
                bitmapOriginalGallery = bitmap;
                bitmapBlackWhite = ConvertThresHold(bitmapOriginalGallery, 128);
                int progressThreshold = 128;

                // setProgress fires onProgressChanged only when the value differs from the current
                // one, so the preview is scaled to the seek bar size below, as for an intent image.
                seekBar_Threshold.setProgress(progressThreshold);
                imageView_Preview.setImageBitmap(bitmapBlackWhite);

                tv_ImageName.setText(fileName);
                tv_Dimensions.setText(String.valueOf(bitmapOriginalGallery.getWidth()) + "x" + String.valueOf(bitmapOriginalGallery.getHeight()) + " pixel");

                File file = new File(picturePath);

                DecimalFormat df = new DecimalFormat("#.##");
                // 25.4 / 2 equals the 12.7 used elsewhere and 25.4 / 25.4 / 2 equals 0.5, so these
                // sizes match the other two conversions.
                float heightMillimeter = (25.4f / 2) / iHeightPrintHead * bitmapOriginalGallery.getHeight();
                float widthMillimeter = (25.4f / 2) / iHeightPrintHead * bitmapOriginalGallery.getWidth();
                float heightInch = ((25.4f / 25.4f / 2) / iHeightPrintHead) * bitmapOriginalGallery.getHeight();
                float widthInch = ((25.4f / 25.4f / 2) / iHeightPrintHead) * bitmapOriginalGallery.getWidth();
                tv_LogoInMillimeter.setText(df.format(widthMillimeter) + " x " + df.format(heightMillimeter) + " mm");
                tv_LogoInInches.setText(df.format(widthInch) + " x " + df.format(heightInch) + " inches");

                tv_Size.setText(df.format(file.length() / 1024.f) + " KB");
                tv_Path.setText(picturePath);

                Bitmap bitmapResized = ResizeToHeight(bitmapBlackWhite, seekBar_ResizeWidth.getProgress() + 1, seekBar_ResizeHeight.getProgress() + 1, switch_UseRatio.isChecked());
                SetInformationImagePreview(bitmapResized);
            }
        }
    }

    /**
     * Converts the bitmap to grayscale and then applies Catalano's Threshold at the given level,
     * giving a bitmap of only black and white pixels. A null input returns null. Callers pass
     * bitmapOriginalGallery again on each threshold change.
     */
    public Bitmap ConvertThresHold(Bitmap bitmapOriginal, int thresHold) {
        if (bitmapOriginal == null)
            return null;

        FastBitmap fastBitmap = new FastBitmap(bitmapOriginal);
        fastBitmap.toGrayscale();

        // apply the filter
        Threshold threshold = new Threshold(thresHold);
        threshold.applyInPlace(fastBitmap);
        return fastBitmap.toBitmap();
    }

    /**
     * Returns a bitmap scaled to the given height, or null when any target dimension would be zero
     * or negative, since createScaledBitmap rejects such sizes. With useRatio set, the width
     * argument is ignored and derived from the aspect ratio: a 400x200 source at height 150 gives
     * ratio 0.75 and a 300x150 result.
     */
    public Bitmap ResizeToHeight(Bitmap bitmapOriginal, int width, int height, boolean useRatio) {
        if (bitmapOriginal == null) {
            return null;
        }

        int bitmapOriginalWidth = bitmapOriginal.getWidth();
        int bitmapOriginalHeight = bitmapOriginal.getHeight();

        if (height <= 0) {
            return null;
        }

        if (useRatio) {
            float ratio = (float) height / (float) bitmapOriginalHeight;
            int newWidth = (int) (bitmapOriginalWidth * ratio);
            int newHeight = (int) (bitmapOriginalHeight * ratio);
            // A tall, narrow source can truncate to zero: 10x1000 at height 50 gives a ratio of
            // 0.05 and a width of 0.5, cast to 0, so null is returned.
            if (newWidth > 0 && newHeight > 0) {
                return Bitmap.createScaledBitmap(bitmapOriginal, newWidth, newHeight, true);
            } else {
                return null;
            }
        } else {
            if (width > 0) {
                return Bitmap.createScaledBitmap(bitmapOriginal, width, height, true);
            } else {
                return null;
            }
        }
    }

    /**
     * Scales to exactly the given size with no aspect ratio, so a 400x200 source at 801 by 151 is
     * stretched. It returns null for a null bitmap or any non-positive size.
     */
    public Bitmap ResizeToWidth(Bitmap bitmapOriginal, int width, int height) {
        if (bitmapOriginal == null) {
            return null;
        }

        if (height <= 0 || width <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmapOriginal, width, height, true);
    }

    /**
     * Shows the given bitmap and recomputes its pixel, millimetre and inch labels; a null bitmap
     * returns early, so the previous preview and labels stay. A 1600x300 preview shows 135.47 x
     * 25.4 mm and 5.33 x 1 inches.
     */
    public void SetInformationImagePreview(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        if (imageView_Preview != null) {
            imageView_Preview.setImageBitmap(bitmap);
        }
        if (tv_Dimensions != null) {
            tv_Dimensions.setText(String.valueOf(bitmap.getWidth()) + "x" + String.valueOf(bitmap.getHeight()) + " pixel");
            float heightMillimeter = 12.7f / iHeightPrintHead * bitmap.getHeight();
            float widthMillimeter = 12.7f / iHeightPrintHead * bitmap.getWidth();
            float heightInch = ((25.4f / 2 / 25.4f) / iHeightPrintHead) * bitmap.getHeight();
            float widthInch = ((25.4f / 2 / 25.4f) / iHeightPrintHead) * bitmap.getWidth();
            DecimalFormat df = new DecimalFormat("#.##");
            tv_LogoInMillimeter.setText(df.format(widthMillimeter) + " x " + df.format(heightMillimeter) + " mm");
            tv_LogoInInches.setText(df.format(widthInch) + " x " + df.format(heightInch) + " inches");
        }
    }

    /**
     * Checks only that a thresholded bitmap exists. The size check against the print head limits
     * comes later, on the preview bitmap, in the slot dialog.
     */
    public void SendImageToPrinter() {
        if (bitmapBlackWhite == null) {
            Toast.makeText(getApplicationContext(), R.string.select_an_image, Toast.LENGTH_SHORT).show();
            return;
        }

        DialogSelectMemoryPosition();
    }

    /**
     * Builds a non-cancelable dialog that lists logo slots in a single-choice list. Its view is
     * inflated with a null root, which the lint suppression covers.
     */
    @SuppressLint("InflateParams")
    public void DialogSelectMemoryPosition() {
        //Inflate View For Custom Dialog
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        final View viewInflater = layoutInflater.inflate(R.layout.dialog_density, null);

        final ListView lv_Density = (ListView) viewInflater.findViewById(R.id.lv_Density);
        // The slot count is 20 when ConstantOfDistributor.TypePrinter_2 is CN_1060P or CN_1060He
        // and 4 otherwise, giving items "Logo 1" up to "Logo 20" or "Logo 4".
        int numberLogoWithTypePrinter;
        // Number of logo memory slots depends on the printer type
        if (ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.CN_1060P || ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.CN_1060He )
            numberLogoWithTypePrinter = 20;
        else numberLogoWithTypePrinter = 4;

        List<String> itemsString = new ArrayList<>();
        for (int i = 0; i < numberLogoWithTypePrinter; i++) {
            itemsString.add("Logo " + String.valueOf(i + 1));
        }

        int size = itemsString.size();
        SingleChooseAdapter singleChooseAdapter = new SingleChooseAdapter(this, itemsString, size, true);
        lv_Density.setAdapter(singleChooseAdapter);
        lv_Density.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The first slot starts checked, so confirming yields position 0 unless the user picks
        // another. Positions are zero-based, so "Logo 3" gives 2.
        lv_Density.setItemChecked(0, true);
        //Dialog Select Memory
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.select_logo_number))
                .setView(viewInflater)
                .setPositiveButton(getString(R.string.update_logo), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends whatever bitmap the preview shows, which is the last thresholded
                        // and scaled result, not bitmapBlackWhite. It is checked against MAX_WIDTH
                        // and MAX_HEIGHT here because the preview can still be unscaled when a
                        // resize returned null.
                        Bitmap bitmap = ((BitmapDrawable) imageView_Preview.getDrawable()).getBitmap();
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();

                        if (w > 0 && w <= MAX_WIDTH
                                && h > 0 && h <= MAX_HEIGHT) {
                            int logoPosition = lv_Density.getCheckedItemPosition();

                            // Height rounded up to a multiple of 8, one bit per pixel
                            int aligned8Height = (int) (Math.ceil(bitmap.getHeight() / 8f) * 8);
                            int byteCount = bitmap.getWidth() * aligned8Height / 8;

                            // The task receives the activity, the bitmap, the zero-based slot and
                            // the byte count, and execute starts it.
                            new AsyncTaskSendImageToPrinter(LogoUpdateLogoActivity.this, bitmap, logoPosition, byteCount).execute();
                        } else {
                            DialogImageSizeInvalid(MAX_WIDTH, MAX_HEIGHT);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .create().show();
    }

    /**
     * Tells the user the preview is outside the print head limits. It is reached from the slot
     * dialog when the preview width or height is out of range.
     */
    public void DialogImageSizeInvalid(int w, int h) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.information)
                .setMessage(getString(R.string.image_size_valid))
                .setPositiveButton(R.string.ok, null)
                .create().show();
    }

    /**
     * Shown from either load path when a decoded image is wider than 1920 or taller than 1080;
     * that image is then not loaded.
     */
    public void DialogImageSizeGetFromGalleryInvalid() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.information)
                .setMessage(R.string.image_size_more_1080p)
                .setPositiveButton(R.string.ok, null)
                .create().show();
    }

    /**
     * Shown by the send button when Global.mConnectedThread is null. Dismissing it returns to the
     * screen with the image and settings unchanged.
     */
    public void DialogWarningBluetoothConnection() {
        //Dialog Warning
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.connecting_status))
                .setMessage(getString(R.string.cannot_send_command_to_printer))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }
}
