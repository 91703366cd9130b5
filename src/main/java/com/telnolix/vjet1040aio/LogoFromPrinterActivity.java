package com.telnolix.vjet1040aio;

import android.support.v7.app.AppCompatActivity;

/** Named by the logo menu's case 3, which no row reaches. */
public class LogoFromPrinterActivity extends AppCompatActivity {
}
