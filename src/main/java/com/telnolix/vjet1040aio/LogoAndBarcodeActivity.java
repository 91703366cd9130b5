/*
 * Shows a list of three logo and barcode tools and opens the matching screen when an entry is
 * tapped. onCreate inflates the layout, applies a font from the assets to the title, builds the
 * item list, and attaches a click listener that maps each list position to an Activity.
 */
package com.telnolix.vjet1040aio;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolix.vjet1040aio.adapter.SettingAdapter;
import com.telnolix.vjet1040aio.model.ItemSettingModel;

import java.util.ArrayList;
import java.util.List;

public class LogoAndBarcodeActivity extends AppCompatActivity {
    private ListView lv_LogoAndBarcode;
    private TextView tv_TitleLogoAndBarcode;

    private SettingAdapter listviewAdapter;
    private List<ItemSettingModel> listItems;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_and_barcode);

        lv_LogoAndBarcode = (ListView) findViewById(R.id.lv_LogoAndBarcode);
        tv_TitleLogoAndBarcode = (TextView) findViewById(R.id.tv_TitleLogoAndBarcode);

        // Typeface.createFromAsset throws if the font file is not found under assets/fonts.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/VAG-Rounded-Std-Light.ttf");
        tv_TitleLogoAndBarcode.setTypeface(typeface);

        // Items go in at explicit indexes 0, 1 and 2, which have to stay in step with the
        // positions the click listener switches on.
        listItems = new ArrayList<ItemSettingModel>();
        // Titles are lowercased from the string resources, so they show in lowercase whatever the
        // resource text is.
        listItems.add(0, new ItemSettingModel(R.drawable.ic_barcode_white, getString(R.string.generate_barcode).toLowerCase()));
        listItems.add(1, new ItemSettingModel(R.drawable.ic_custom_string, getString(R.string.create_custom_string).toLowerCase()));
        listItems.add(2, new ItemSettingModel(R.drawable.ic_logo_white, getString(R.string.update_logo).toLowerCase()));

        listviewAdapter = new SettingAdapter(getApplicationContext(), listItems);
        lv_LogoAndBarcode.setAdapter(listviewAdapter);

        lv_LogoAndBarcode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position picks the screen: 0 opens barcode generation, 1 custom
                // string, 2 logo update; the Intents are built with the application context.
                switch (position){
                    case 0: startActivity(new Intent(getApplicationContext(), LogoGenerateBarcodeActivity.class)); break;
                    case 1: startActivity(new Intent(getApplicationContext(), LogoCreateCustomStringActivity.class)); break;
                    case 2: startActivity(new Intent(getApplicationContext(), LogoUpdateLogoActivity.class)); break;
                    case 3: startActivity(new Intent(getApplicationContext(), LogoFromPrinterActivity.class)); break;
                }
            }
        });
    }
}
