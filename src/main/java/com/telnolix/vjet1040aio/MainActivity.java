/*
 * Builds the launcher menu of three rows, each an icon and a title, through SettingAdapter. The
 * click listener maps the tapped position to the activity it starts: printer search, the printer's
 * message list, or the logo and barcode tools. Each activity is started from the application
 * context, and this menu stays on the back stack beneath it.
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

/**
 * Launcher menu: its rows open the printer search, the printer's messages and the logo and
 * barcode tools.
 */
public class MainActivity extends AppCompatActivity {
    private ListView lv_Main;
    private TextView tv_TitleMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        lv_Main = (ListView) findViewById(R.id.lv_Main);
        tv_TitleMain = (TextView) findViewById(R.id.tv_TitleMain);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/VAG-Rounded-Std-Light.ttf");
        tv_TitleMain.setTypeface(typeface);

        // List indices must match the switch cases in the click listener.
        List<ItemSettingModel> listItems = new ArrayList<ItemSettingModel>();
        // Titles are shown in lower case, converted with the device's default locale.
        listItems.add(0, new ItemSettingModel(R.drawable.ic_search_printer, getString(R.string.search_printer).toLowerCase()));
        listItems.add(1, new ItemSettingModel(R.drawable.ic_messages, getString(R.string.messages).toLowerCase()));
        listItems.add(2, new ItemSettingModel(R.drawable.ic_logo_white, getString(R.string.logo_and_barcode).toLowerCase()));
        lv_Main.setAdapter(new SettingAdapter(getApplicationContext(), listItems));

        lv_Main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions come straight from the three rows above; any other value matches no
                // case, and the tap then does nothing.
                switch (position) {
                    case 0: startActivity(new Intent(getApplicationContext(), PrinterSearchActivity.class)); break;
                    case 1: startActivity(new Intent(getApplicationContext(), MessagesListActivity.class)); break;
                    case 2: startActivity(new Intent(getApplicationContext(), LogoAndBarcodeActivity.class)); break;
                }
            }
        });
    }
}
