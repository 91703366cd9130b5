package com.telnolix.vjet1040aio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telnolix.vjet1040aio.model.MessageItemDetail;
import com.telnolix.vjet1040aio.model.MessagesModel;
import com.telnolix.vjet1040aio.model.ObjectModel;
import com.telnolix.vjet1040aio.utils.ConstantOfDistributor;
import com.telnolix.vjet1040aio.utils.EnumApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class AsyncTaskAskAndListenContentMessage extends AsyncTask<Void, Void, Integer> {
    private Context mContext;
    private int messagePos;
    private ProgressDialog pDialog;

    private String nameMessage;

    private int NOT_CONNECT = 0;
    private int RESPONSE_MESSAGE_CONTENT = 1;
    private int RESPONSE_IS_PRINTING = 2;
    private int NOT_RESPONSE = 3;
    private int timeDelay = 1000;

    public AsyncTaskAskAndListenContentMessage(Context context, int position, String messageName) {
        this.mContext = context;
        this.messagePos = position;
        this.nameMessage = messageName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new ProgressDialog(mContext);

        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(mContext.getString(R.string.get_real_parameters_from_printer));
        pDialog.show();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        if (Global.mConnectedThread != null) {
            Global.dataContentMessageWidthIndex = "";
            Global.dataContentMessageWidthIndexReadyReading = false;

            String valueCommand = "^1M04CS" + String.valueOf(messagePos) + "\0";
            SendUDPCommand.send_message(valueCommand);

            for (int count = 0; count < 8; count++) {
                if (Global.dataContentMessageWidthIndexReadyReading) {
                    return Global.dataListNameMessage.startsWith("^1R01CS1") ? RESPONSE_IS_PRINTING : RESPONSE_MESSAGE_CONTENT;
                } else {
                    SystemClock.sleep(timeDelay);
                }
            }
        } else return NOT_CONNECT;

        return NOT_RESPONSE;
    }

    @Override
    protected void onPostExecute(Integer dataResponse) {
        super.onPostExecute(dataResponse);

        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }

        final Activity parent = (Activity) mContext;
        if (dataResponse == NOT_CONNECT) {
            new AlertDialog.Builder(mContext)
                    .setTitle(parent.getString(R.string.connecting_status))
                    .setMessage(parent.getString(R.string.cannot_send_command_to_printer))
                    .setCancelable(false)
                    .setPositiveButton(parent.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            parent.finish();
                        }
                    })
                    .create()
                    .show();
        } else if (dataResponse == NOT_RESPONSE) {
            new AlertDialog.Builder(mContext)
                    .setTitle(parent.getString(R.string.connecting_status))
                    .setMessage(parent.getString(R.string.printer_not_response))
                    .setCancelable(false)
                    .setPositiveButton(parent.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            parent.finish();
                        }
                    })
                    .create()
                    .show();
        } else if (dataResponse == RESPONSE_IS_PRINTING) {
            new AlertDialog.Builder(mContext)
                    .setTitle(parent.getString(R.string.information))
                    .setMessage(parent.getString(R.string.the_printer_is_printing))
                    .setCancelable(false)
                    .setPositiveButton(parent.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            parent.finish();
                        }
                    })
                    .create()
                    .show();
        } else if (dataResponse == RESPONSE_MESSAGE_CONTENT) {
            SystemClock.sleep(1000);

            String valueContent = Global.ConvertGB2312ToString(Global.dataContentMessageWidthIndex);
            int numberLine = 1;

            Log.d("Content ConvertGB2312 ", valueContent);

            if (valueContent.length() >= 2) {
                numberLine = Global.ConvertStringToInt(valueContent.substring(1, 2));
            }

            if ((Global.languageInputInMessage != EnumApp.LanguageInputInMessage.GB2312) && (Global.languageInputInMessage != EnumApp.LanguageInputInMessage.Latin)) {
                if (valueContent.contains("`T`")) {
                    valueContent = valueContent.replace("`T`", Global.strFormatTime1);
                }

                if (valueContent.contains("`D`")) {
                    valueContent = valueContent.replace("`D`", Global.strFormatDate1);
                }

                if (valueContent.contains("`E`")) {
                    valueContent = valueContent.replace("`E`", Global.strFormatExpired1);
                }

                if (valueContent.contains("`H`")) {
                    valueContent = valueContent.replace("`H`", Global.strFormatTime2);
                }

                if (valueContent.contains("`Q`")) {
                    valueContent = valueContent.replace("`Q`", Global.strFormatDate2);
                }

                if (valueContent.contains("`Y`")) {
                    valueContent = valueContent.replace("`Y`", Global.strFormatExpired2);
                }

                if (valueContent.contains("`B00`")) {
                    valueContent = valueContent.replace("`B00`", "[BL01:C1 ");
                }

                if (valueContent.contains("`B01`")) {
                    valueContent = valueContent.replace("`B01`", " BL01:C2]");
                }

                if (valueContent.contains("`B02`")) {
                    valueContent = valueContent.replace("`B02`", "[BL02:C1 ");
                }

                if (valueContent.contains("`B03`")) {
                    valueContent = valueContent.replace("`B03`", " BL02:C2]");
                }

                if (valueContent.contains("`R1`")) {
                    valueContent = valueContent.replace("`R1`", "[DynamicBarcode]");
                }

                if (valueContent.contains("`R`") && Global.Flag_Barcode_Dynamic) {
                    valueContent = valueContent.replace("`R`", "[DynamicBarcode]");
                }

                if (valueContent.contains("`R`") && Global.Flag_Barcode_Static) {
                    valueContent = valueContent.replace("`R`", "[StaticBarcode]");
                }

                if (valueContent.contains("`R0`")) {
                    valueContent = valueContent.replace("`R0`", "[StaticBarcode]");
                }

                if (valueContent.contains("`S0`")) {
                    valueContent = valueContent.replace("`S0`", "[S.Code0]");
                }

                if (valueContent.contains("`S1`")) {
                    valueContent = valueContent.replace("`S1`", "[S.Code1]");
                }

                if (valueContent.contains("`S2`")) {
                    valueContent = valueContent.replace("`S2`", "[S.Code2]");
                }

                String[] strLogoArrayCode = new String[]{"`L0`", "`L1`", "`L2`", "`L3`", "`L4`", "`L5`", "`L6`", "`L7`", "`L8`", "`L9`",
                        "`L:`", "`L;`", "`L<`", "`L=`", "`L>`", "`L?`", "`L@`", "`LA`", "`LB`", "`LC`"};

                for (int i = 0; i < strLogoArrayCode.length; i++) {
                    String valueOld = strLogoArrayCode[i];
                    if (valueContent.contains(valueOld)) {
                        String valueNew = "[Logo" + String.format(Locale.ENGLISH, "%02d", i + 1) + "]";
                        valueContent = valueContent.replace(valueOld, valueNew);
                    }
                }

                if (valueContent.contains("`C0`")) {
                    valueContent = valueContent.replace("`C0`", "[Counter0]");
                }

                if (valueContent.contains("`C1`")) {
                    valueContent = valueContent.replace("`C1`", "[Counter1]");
                }

                if (valueContent.contains("`C2`")) {
                    valueContent = valueContent.replace("`C2`", "[Counter2]");
                }

                if (valueContent.contains("`C3`")) {
                    valueContent = valueContent.replace("`C3`", "[Counter3]");
                }

                if (valueContent.contains("`C4`")) {
                    valueContent = valueContent.replace("`C4`", "[Counter4]");
                }

                if (valueContent.contains("`C5`")) {
                    valueContent = valueContent.replace("`C5`", "[Counter5]");
                }
            } else {
                String strC0 = "", strC1 = "", strC2 = "", strC3 = "", strC4 = "", strC5 = "";
                String strR0 = "", strR1 = "", strT = "", strD = "", strE = "", strH = "";
                String strS0 = "", strS1 = "", strS2 = "", strQ = "", strY = "";
                String strBL010 = "", strBL011 = "", strBL020 = "", strBL021 = "";
                String strL0 = "", strL1 = "", strL2 = "", strL3 = "", strL4 = "", strL5 = "", strL6 = "", strL7 = "", strL8 = "", strL9 = "",
                        strL10 = "", strL11 = "", strL12 = "", strL13 = "", strL14 = "", strL15 = "", strL16 = "", strL17 = "", strL18 = "", strL19 = "";

                // Latin messages use backtick codes, GB2312 messages use control-character codes
                boolean isLatin = Global.languageInputInMessage == EnumApp.LanguageInputInMessage.Latin;
                if (isLatin) {
                    strC0 = "`C0`";
                    strC1 = "`C1`";
                    strC2 = "`C2`";
                    strC3 = "`C3`";
                    strC4 = "`C4`";
                    strC5 = "`C5`";

                    strR0 = "`R0`";
                    strR1 = "`R1`";

                    strT = "`T`";
                    strD = "`D`";
                    strE = "`E`";
                    strH = "`H`";

                    strS0 = "`S0`";
                    strS1 = "`S1`";
                    strS2 = "`S2`";
                    strQ = "`Q`";
                    strY = "`Y`";

                    strL0 = "`L0`";
                    strL1 = "`L1`";
                    strL2 = "`L2`";
                    strL3 = "`L3`";
                    strL4 = "`L4`";
                    strL5 = "`L5`";
                    strL6 = "`L6`";
                    strL7 = "`L7`";
                    strL8 = "`L8`";
                    strL9 = "`L9`";
                    strL10 = "`L:`";
                    strL11 = "`L;`";
                    strL12 = "`L<`";
                    strL13 = "`L=`";
                    strL14 = "`L>`";
                    strL15 = "`L?`";
                    strL16 = "`L@`";
                    strL17 = "`LA`";
                    strL18 = "`LB`";
                    strL19 = "`LC`";

                    strBL010 = "`B00`";
                    strBL011 = "`B01`";
                    strBL020 = "`B02`";
                    strBL021 = "`B03`";
                } else {
                    strC0 = "\u0001" + "\u0010";
                    strC1 = "\u0001" + "\u0011";
                    strC2 = "\u0001" + "\u0012";
                    strC3 = "\u0001" + "\u0013";
                    strC4 = "\u0001" + "\u0014";
                    strC5 = "\u0001" + "\u0015";

                    strR0 = "\u0001" + " ";
                    strR1 = "\u0001" + "!";

                    strT = "\u0001" + "0";
                    strD = "\u0001" + "1";
                    strE = "\u0001" + "2";
                    strH = "\u0001" + "8";

                    strS0 = "\u0001" + "3";
                    strS1 = "\u0001" + "4";
                    strS2 = "\u0001" + "5";
                    strQ = "\u0001" + "6";
                    strY = "\u0001" + "7";

                    strL0 = "\u0001" + "`";
                    strL1 = "\u0001" + "a";
                    strL2 = "\u0001" + "b";
                    strL3 = "\u0001" + "c";
                    strL4 = "\u0001" + "d";
                    strL5 = "\u0001" + "e";
                    strL6 = "\u0001" + "f";
                    strL7 = "\u0001" + "g";
                    strL8 = "\u0001" + "h";
                    strL9 = "\u0001" + "i";
                    strL10 = "\u0001" + "j";
                    strL11 = "\u0001" + "k";
                    strL12 = "\u0001" + "l";
                    strL13 = "\u0001" + "m";
                    strL14 = "\u0001" + "n";
                    strL15 = "\u0001" + "o";
                    strL16 = "\u0001" + "p";
                    strL17 = "\u0001" + "q";
                    strL18 = "\u0001" + "r";
                    strL19 = "\u0001" + "s";

                    strBL010 = "\u0001" + "P";
                    strBL011 = "\u0001" + "Q";
                    strBL020 = "\u0001" + "R";
                    strBL021 = "\u0001" + "S";
                }

                if (valueContent.contains(strT)) {
                    valueContent = valueContent.replace(strT, Global.strFormatTime1);
                }

                if (valueContent.contains(strD)) {
                    valueContent = valueContent.replace(strD, Global.strFormatDate1);
                }

                if (valueContent.contains(strE)) {
                    valueContent = valueContent.replace(strE, Global.strFormatExpired1);
                }

                if (valueContent.contains(strH)) {
                    valueContent = valueContent.replace(strH, Global.strFormatTime2);
                }

                if (valueContent.contains(strQ)) {
                    valueContent = valueContent.replace(strQ, Global.strFormatDate2);
                }

                if (valueContent.contains(strY)) {
                    valueContent = valueContent.replace(strY, Global.strFormatExpired2);
                }

                if (valueContent.contains(strBL010)) {
                    valueContent = valueContent.replace(strBL010, "[BL01:C1 ");
                }

                if (valueContent.contains(strBL011)) {
                    valueContent = valueContent.replace(strBL011, " BL01:C2]");
                }

                if (valueContent.contains(strBL020)) {
                    valueContent = valueContent.replace(strBL020, "[BL02:C1 ");
                }

                if (valueContent.contains(strBL021)) {
                    valueContent = valueContent.replace(strBL021, " BL02:C2]");
                }

                if (valueContent.contains(strR1)) {
                    valueContent = valueContent.replace(strR1, "[DynamicBarcode]");
                }

                if (valueContent.contains(strR0)) {
                    valueContent = valueContent.replace(strR0, "[StaticBarcode]");
                }

                if (valueContent.contains(strS0)) {
                    valueContent = valueContent.replace(strS0, "[S.Code0]");
                }

                if (valueContent.contains(strS1)) {
                    valueContent = valueContent.replace(strS1, "[S.Code1]");
                }

                if (valueContent.contains(strS2)) {
                    valueContent = valueContent.replace(strS2, "[S.Code2]");
                }

                String[] strLogoArrayCode = new String[]{strL0, strL1, strL2, strL3, strL4, strL5, strL6, strL7, strL8, strL9,
                        strL10, strL11, strL12, strL13, strL14, strL15, strL16, strL17, strL18, strL19};
                for (int i = 0; i < strLogoArrayCode.length; i++) {
                    String valueOld = strLogoArrayCode[i];
                    if (valueContent.contains(valueOld)) {
                        String valueNew = "[Logo" + String.format(Locale.ENGLISH, "%02d", i + 1) + "]";
                        valueContent = valueContent.replace(valueOld, valueNew);
                    }
                }

                if (valueContent.contains(strC0)) {
                    valueContent = valueContent.replace(strC0, "[Counter0]");
                }

                if (valueContent.contains(strC1)) {
                    valueContent = valueContent.replace(strC1, "[Counter1]");
                }

                if (valueContent.contains(strC2)) {
                    valueContent = valueContent.replace(strC2, "[Counter2]");
                }

                if (valueContent.contains(strC3)) {
                    valueContent = valueContent.replace(strC3, "[Counter3]");
                }

                if (valueContent.contains(strC4)) {
                    valueContent = valueContent.replace(strC4, "[Counter4]");
                }

                if (valueContent.contains(strC5)) {
                    valueContent = valueContent.replace(strC5, "[Counter5]");
                }
            }

            EnumApp.MessagesFontSize fontSize = EnumApp.MessagesFontSize.Font1Line12_7mm;
            if (Global.CheckIs1060()) {
                fontSize = EnumApp.MessagesFontSize.Font1Line_IUT_25_4mm;
            }
            final MessagesModel messages_model_receive = new MessagesModel(EnumApp.MessagesFontType.Normal, fontSize);

            messages_model_receive.setMessagesName(nameMessage);

            String[] arrayContent = valueContent.split("\r\n");

            for (int index = 0; index < arrayContent.length; index++) {
                int lengthLine = arrayContent[index].length();
                int position = arrayContent[index].indexOf("@`") + 3;

                if (position <= lengthLine) {
                    arrayContent[index] = arrayContent[index].substring(position, lengthLine);
                }
            }

            LayoutInflater li = LayoutInflater.from(mContext);
            View promptsView = li.inflate(R.layout.dialog_content_message, null);

            final EditText edtNameMessage = promptsView.findViewById(R.id.edt_MessageName);
            final TextView tvFontSize = promptsView.findViewById(R.id.tv_FontSizeMessage);
            final TextView tvFontType = promptsView.findViewById(R.id.tv_FontTypeMessage);
            final EditText edtLine1 = promptsView.findViewById(R.id.edt_Line1);
            final EditText edtLine2 = promptsView.findViewById(R.id.edt_Line2);
            final EditText edtLine3 = promptsView.findViewById(R.id.edt_Line3);
            final EditText edtLine4 = promptsView.findViewById(R.id.edt_Line4);
            final EditText edtLine5 = promptsView.findViewById(R.id.edt_Line5);
            final EditText edtLine6 = promptsView.findViewById(R.id.edt_Line6);
            final EditText edtLine7 = promptsView.findViewById(R.id.edt_Line7);
            final EditText edtLine8 = promptsView.findViewById(R.id.edt_Line8);

            edtNameMessage.setText(nameMessage);

            fontSize = EnumApp.MessagesFontSize.Font1Line12_7mm;
            if (Global.CheckIs1060()) {
                fontSize = EnumApp.MessagesFontSize.Font1Line_IUT_25_4mm;
            }
            String strFontSize = mContext.getString(R.string.font_1_line);
            EnumApp.MessagesFontType fontType = EnumApp.MessagesFontType.Normal;

            Log.d("Data = ", valueContent);

            if (Global.CheckIs1060()) {
                if (arrayContent.length > 8) {
                    valueContent = arrayContent[8];

                    fontType = Global.messagesFontType;
                    if (fontType == EnumApp.MessagesFontType.Uppercase) {
                        tvFontType.setText(mContext.getString(R.string.uppercase_font));
                    } else {
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                    }

                    if (Global.languageInputInMessage == EnumApp.LanguageInputInMessage.GB2312 && (valueContent.trim().equals("6") || valueContent.trim().equals("7"))) {
                        if (valueContent.trim().equals("6")) {
                            fontSize = EnumApp.MessagesFontSize.Custom_3_8mm;
                            tvFontSize.setText(mContext.getString(R.string.custom_font_3_8mm));
                        } else {
                            fontSize = EnumApp.MessagesFontSize.Custom_8_3mm;
                            tvFontSize.setText(mContext.getString(R.string.custom_font_8_3mm));
                        }

                        fontType = EnumApp.MessagesFontType.CustomFont;
                        tvFontType.setText(mContext.getString(R.string.custom_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(true);
                        edtLine3.setEnabled(false);
                        edtLine4.setEnabled(false);
                        edtLine5.setEnabled(false);
                        edtLine6.setEnabled(false);
                    } else {
                        if (valueContent.trim().equals("0")) {
                            fontSize = EnumApp.MessagesFontSize.Font1Line_IUT_25_4mm;
                            tvFontSize.setText(mContext.getString(R.string.font_1_line_IUT));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(false);
                            edtLine3.setEnabled(false);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                            edtLine7.setEnabled(false);
                            edtLine8.setEnabled(false);
                        } else if (valueContent.trim().equals("1")) {
                            fontSize = EnumApp.MessagesFontSize.Font2Line_IUT_12_7mm;
                            tvFontSize.setText(mContext.getString(R.string.font_2_line_IUT));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(false);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                            edtLine7.setEnabled(false);
                            edtLine8.setEnabled(false);
                        } else if (valueContent.trim().equals("2")) {
                            fontSize = EnumApp.MessagesFontSize.Font3Line_IUT_8_00mm;
                            tvFontSize.setText(mContext.getString(R.string.font_3_line_IUT));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(true);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                            edtLine7.setEnabled(false);
                            edtLine8.setEnabled(false);
                        } else if (valueContent.trim().equals("3")) {
                            fontSize = EnumApp.MessagesFontSize.Font4Line_IUT_5_92mm;
                            tvFontSize.setText(mContext.getString(R.string.font_4_line_IUT));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(true);
                            edtLine4.setEnabled(true);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                            edtLine7.setEnabled(false);
                            edtLine8.setEnabled(false);
                        } else if (valueContent.trim().equals("4")) {
                            fontSize = EnumApp.MessagesFontSize.Font6Line_IUT_3_89mm;
                            tvFontSize.setText(mContext.getString(R.string.font_6_line_IUT));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(true);
                            edtLine4.setEnabled(true);
                            edtLine5.setEnabled(true);
                            edtLine6.setEnabled(true);
                            edtLine7.setEnabled(false);
                            edtLine8.setEnabled(false);
                        } else if (valueContent.trim().equals("5")) {
                            fontSize = EnumApp.MessagesFontSize.Font8Line_IUT_2_54mm;
                            tvFontSize.setText(mContext.getString(R.string.font_8_line_IUT));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(true);
                            edtLine4.setEnabled(true);
                            edtLine5.setEnabled(true);
                            edtLine6.setEnabled(true);
                            edtLine7.setEnabled(true);
                            edtLine8.setEnabled(true);
                        }
                    }
                } else {
                    if (numberLine == 1) {
                        fontSize = EnumApp.MessagesFontSize.Font1Line12_7mm;
                        fontType = EnumApp.MessagesFontType.Normal;
                        strFontSize = mContext.getString(R.string.font_1_line);
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(false);
                        edtLine3.setEnabled(false);
                        edtLine4.setEnabled(false);
                        edtLine5.setEnabled(false);
                        edtLine6.setEnabled(false);
                    } else if (numberLine == 2) {
                        fontSize = EnumApp.MessagesFontSize.Font4Lines2_54mm;
                        fontType = EnumApp.MessagesFontType.Normal;
                        strFontSize = mContext.getString(R.string.font_2_line);
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(true);
                        edtLine3.setEnabled(false);
                        edtLine4.setEnabled(false);
                        edtLine5.setEnabled(false);
                        edtLine6.setEnabled(false);
                    } else if (numberLine == 3) {
                        fontSize = EnumApp.MessagesFontSize.Font3Lines3_89mm;
                        fontType = EnumApp.MessagesFontType.Normal;
                        strFontSize = mContext.getString(R.string.font_3_line);
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(true);
                        edtLine3.setEnabled(true);
                        edtLine4.setEnabled(false);
                        edtLine5.setEnabled(false);
                        edtLine6.setEnabled(false);
                    } else if (numberLine == 4) {
                        fontSize = EnumApp.MessagesFontSize.Font4Lines2_54mm;
                        fontType = EnumApp.MessagesFontType.Normal;
                        strFontSize = mContext.getString(R.string.font_4_line);
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(true);
                        edtLine3.setEnabled(true);
                        edtLine4.setEnabled(true);
                        edtLine5.setEnabled(false);
                        edtLine6.setEnabled(false);
                    } else if (numberLine == 6) {
                        fontSize = EnumApp.MessagesFontSize.Font6Lines1_69mm;
                        fontType = EnumApp.MessagesFontType.Normal;
                        strFontSize = mContext.getString(R.string.font_6_line);
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(true);
                        edtLine3.setEnabled(true);
                        edtLine4.setEnabled(true);
                        edtLine5.setEnabled(true);
                        edtLine6.setEnabled(true);
                    }

                    tvFontSize.setText(strFontSize);
                }
            } else {
                if (arrayContent.length >= 7) {
                    valueContent = arrayContent[6];

                    if ((Global.languageInputInMessage == EnumApp.LanguageInputInMessage.GB2312) && (valueContent.trim().equals("6") || valueContent.trim().equals("7"))) {
                        if (valueContent.trim().equals("6")) {
                            fontSize = EnumApp.MessagesFontSize.Custom_3_8mm;
                            tvFontSize.setText(mContext.getString(R.string.custom_font_3_8mm));
                        } else {
                            fontSize = EnumApp.MessagesFontSize.Custom_8_3mm;
                            tvFontSize.setText(mContext.getString(R.string.custom_font_8_3mm));
                        }

                        fontType = EnumApp.MessagesFontType.CustomFont;
                        tvFontType.setText(mContext.getString(R.string.custom_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(true);
                        edtLine3.setEnabled(false);
                        edtLine4.setEnabled(false);
                        edtLine5.setEnabled(false);
                        edtLine6.setEnabled(false);
                    } else {
                        if (valueContent.trim().equals("0")) {
                            fontSize = EnumApp.MessagesFontSize.Font1Line12_7mm;
                            tvFontSize.setText(mContext.getString(R.string.font_1_line));
                            if (Global.CheckIs1060()) {
                                fontSize = EnumApp.MessagesFontSize.Font1Line_IUT_25_4mm;
                                tvFontSize.setText(mContext.getString(R.string.font_1_line_IUT));
                            }
                            fontType = EnumApp.MessagesFontType.Normal;
                            tvFontType.setText(mContext.getString(R.string.normal_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(false);
                            edtLine3.setEnabled(false);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                        } else if (valueContent.trim().equals("1") && !Global.CheckIs1060()) {
                            fontSize = EnumApp.MessagesFontSize.Font1Line8_00mm;
                            fontType = EnumApp.MessagesFontType.Normal;
                            tvFontSize.setText(mContext.getString(R.string.font_1_line_8_mm));
                            tvFontType.setText(mContext.getString(R.string.normal_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(false);
                            edtLine3.setEnabled(false);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                        } else if (valueContent.trim().equals("2")) {
                            fontSize = EnumApp.MessagesFontSize.Font2Lines5_93mm;
                            fontType = EnumApp.MessagesFontType.Normal;
                            tvFontSize.setText(mContext.getString(R.string.font_2_line));
                            tvFontType.setText(mContext.getString(R.string.normal_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(false);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                        } else if (valueContent.trim().equals("3")) {
                            fontSize = EnumApp.MessagesFontSize.Font3Lines3_89mm;
                            fontType = EnumApp.MessagesFontType.Normal;
                            tvFontSize.setText(mContext.getString(R.string.font_3_line));
                            tvFontType.setText(mContext.getString(R.string.normal_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(true);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                        } else if (valueContent.trim().equals("4")) {
                            fontSize = EnumApp.MessagesFontSize.Font4Lines2_54mm;
                            fontType = EnumApp.MessagesFontType.Normal;
                            tvFontSize.setText(mContext.getString(R.string.font_4_line));
                            tvFontType.setText(mContext.getString(R.string.normal_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(true);
                            edtLine4.setEnabled(true);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                        } else if (valueContent.trim().equals("5")) {
                            fontSize = EnumApp.MessagesFontSize.Font6Lines1_69mm;
                            fontType = EnumApp.MessagesFontType.Normal;
                            tvFontSize.setText(mContext.getString(R.string.font_6_line));
                            tvFontType.setText(mContext.getString(R.string.normal_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(true);
                            edtLine4.setEnabled(true);
                            edtLine5.setEnabled(true);
                            edtLine6.setEnabled(true);
                        } else if (valueContent.trim().equals("6")) {
                            fontSize = EnumApp.MessagesFontSize.Font1Line12_7mm;
                            fontType = EnumApp.MessagesFontType.Uppercase;
                            tvFontSize.setText(mContext.getString(R.string.font_1_line));
                            tvFontType.setText(mContext.getString(R.string.uppercase_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(false);
                            edtLine3.setEnabled(false);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                        } else if (valueContent.trim().equals("7")) {
                            fontSize = EnumApp.MessagesFontSize.Font1Line8_00mm;
                            fontType = EnumApp.MessagesFontType.Uppercase;
                            tvFontSize.setText(mContext.getString(R.string.font_1_line_8_mm));
                            tvFontType.setText(mContext.getString(R.string.uppercase_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(false);
                            edtLine3.setEnabled(false);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                        } else if (valueContent.trim().equals("8")) {
                            fontSize = EnumApp.MessagesFontSize.Font2Lines5_93mm;
                            fontType = EnumApp.MessagesFontType.Uppercase;
                            tvFontSize.setText(mContext.getString(R.string.font_2_line));
                            tvFontType.setText(mContext.getString(R.string.uppercase_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(false);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                        } else if (valueContent.trim().equals("9")) {
                            fontSize = EnumApp.MessagesFontSize.Font3Lines3_89mm;
                            fontType = EnumApp.MessagesFontType.Uppercase;
                            tvFontSize.setText(mContext.getString(R.string.font_3_line));
                            tvFontType.setText(mContext.getString(R.string.uppercase_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(true);
                            edtLine4.setEnabled(false);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                        } else if (valueContent.trim().equals("10")) {
                            fontSize = EnumApp.MessagesFontSize.Font4Lines2_54mm;
                            fontType = EnumApp.MessagesFontType.Uppercase;
                            tvFontSize.setText(mContext.getString(R.string.font_4_line));
                            tvFontType.setText(mContext.getString(R.string.uppercase_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(true);
                            edtLine4.setEnabled(true);
                            edtLine5.setEnabled(false);
                            edtLine6.setEnabled(false);
                        } else if (valueContent.trim().equals("11")) {
                            fontSize = EnumApp.MessagesFontSize.Font6Lines1_69mm;
                            fontType = EnumApp.MessagesFontType.Uppercase;
                            tvFontSize.setText(mContext.getString(R.string.font_6_line));
                            tvFontType.setText(mContext.getString(R.string.uppercase_font));
                            edtLine1.setEnabled(true);
                            edtLine2.setEnabled(true);
                            edtLine3.setEnabled(true);
                            edtLine4.setEnabled(true);
                            edtLine5.setEnabled(true);
                            edtLine6.setEnabled(true);
                        }
                    }
                } else {
                    if (numberLine == 1) {
                        fontSize = EnumApp.MessagesFontSize.Font1Line12_7mm;
                        fontType = EnumApp.MessagesFontType.Normal;
                        strFontSize = mContext.getString(R.string.font_1_line);
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(false);
                        edtLine3.setEnabled(false);
                        edtLine4.setEnabled(false);
                        edtLine5.setEnabled(false);
                        edtLine6.setEnabled(false);
                    } else if (numberLine == 2) {
                        fontSize = EnumApp.MessagesFontSize.Font4Lines2_54mm;
                        fontType = EnumApp.MessagesFontType.Normal;
                        strFontSize = mContext.getString(R.string.font_2_line);
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(true);
                        edtLine3.setEnabled(false);
                        edtLine4.setEnabled(false);
                        edtLine5.setEnabled(false);
                        edtLine6.setEnabled(false);
                    } else if (numberLine == 3) {
                        fontSize = EnumApp.MessagesFontSize.Font3Lines3_89mm;
                        fontType = EnumApp.MessagesFontType.Normal;
                        strFontSize = mContext.getString(R.string.font_3_line);
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(true);
                        edtLine3.setEnabled(true);
                        edtLine4.setEnabled(false);
                        edtLine5.setEnabled(false);
                        edtLine6.setEnabled(false);
                    } else if (numberLine == 4) {
                        fontSize = EnumApp.MessagesFontSize.Font4Lines2_54mm;
                        fontType = EnumApp.MessagesFontType.Normal;
                        strFontSize = mContext.getString(R.string.font_4_line);
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(true);
                        edtLine3.setEnabled(true);
                        edtLine4.setEnabled(true);
                        edtLine5.setEnabled(false);
                        edtLine6.setEnabled(false);
                    } else if (numberLine == 6) {
                        fontSize = EnumApp.MessagesFontSize.Font6Lines1_69mm;
                        fontType = EnumApp.MessagesFontType.Normal;
                        strFontSize = mContext.getString(R.string.font_6_line);
                        tvFontType.setText(mContext.getString(R.string.normal_font));
                        edtLine1.setEnabled(true);
                        edtLine2.setEnabled(true);
                        edtLine3.setEnabled(true);
                        edtLine4.setEnabled(true);
                        edtLine5.setEnabled(true);
                        edtLine6.setEnabled(true);
                    }
                    tvFontSize.setText(strFontSize);
                }
            }

            tvFontType.setText(Global.GetLanguageCreate() + " - " + tvFontType.getText());

            messages_model_receive.setFontSize(fontSize);
            messages_model_receive.setFontType(fontType);

            ArrayList<EditText> list_edt = new ArrayList<>();
            list_edt.add(edtLine1);
            list_edt.add(edtLine2);
            list_edt.add(edtLine3);
            list_edt.add(edtLine4);
            list_edt.add(edtLine5);
            list_edt.add(edtLine6);
            list_edt.add(edtLine7);
            list_edt.add(edtLine8);

            for (int index = 0; index < numberLine; index++) {
                list_edt.get(index).setText(arrayContent[index]);
                messages_model_receive.getMessageDisplay().set(index, arrayContent[index]);
            }

            ObjectModel objectModel = GetOjectModel();
            for (int position = 0; position < messages_model_receive.getMessageDisplay().size(); position++) {
                String value = messages_model_receive.getMessageDisplay().get(position);
                ArrayList<MessageItemDetail> arr_messages_items = new ArrayList<>();

                // Time
                if (value.contains(Global.strFormatTime1)) {
                    int pos_start = value.indexOf(Global.strFormatTime1);
                    int length = Global.strFormatTime1.length();
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Time, 0, pos_start + 1, pos_start + length, length, Global.strValueTime1));
                }

                if (value.contains(Global.strFormatTime2)) {
                    int pos_start = value.indexOf(Global.strFormatTime2);
                    int length = Global.strFormatTime2.length();
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Time, 1, pos_start + 1, pos_start + length, length, Global.strValueTime2));
                }

                // Date
                if (value.contains(Global.strFormatDate1)) {
                    int pos_start = value.indexOf(Global.strFormatDate1);
                    int length = Global.strFormatDate1.length();
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Date, 0, pos_start + 1, pos_start + length, length, Global.strValueDate1));
                }

                if (value.contains(Global.strFormatDate2)) {
                    int pos_start = value.indexOf(Global.strFormatDate2);
                    int length = Global.strFormatDate2.length();
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Date, 1, pos_start + 1, pos_start + length, length, Global.strValueDate2));
                }

                // Expire Date
                if (value.contains(Global.strFormatExpired1)) {
                    int pos_start = value.indexOf(Global.strFormatExpired1);
                    int length = Global.strFormatExpired1.length();
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.ExpireDate, 0, pos_start + 1, pos_start + length, length, Global.strValueExpired1));
                }

                if (value.contains(Global.strFormatExpired2)) {
                    int pos_start = value.indexOf(Global.strFormatExpired2);
                    int length = Global.strFormatExpired2.length();
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.ExpireDate, 1, pos_start + 1, pos_start + length, length, Global.strValueExpired2));
                }

                // Box-Lot Count
                if (value.contains("[BL01:C1 ") && value.contains(" BL01:C2]")) {
                    int pos_start = value.indexOf("[BL01:C1 ");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.BoxLot, 0, pos_start + 1, 0, 0, objectModel.getBoxLot1()));
                }

                if (value.contains("[BL02:C1 ") && value.contains(" BL02:C2]")) {
                    int pos_start = value.indexOf("[BL02:C1 ");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.BoxLot, 1, pos_start + 1, 0, 0, objectModel.getBoxLot2()));
                }

                // Barcode Dynamic
                if (value.contains("[DynamicBarcode]")) {
                    int pos_start = value.indexOf("[DynamicBarcode]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.DynamicBarcode, 0, pos_start + 1, 0, 0, objectModel.getBarcodeDynamic()));
                }

                // Barcode Static
                if (value.contains("[StaticBarcode]")) {
                    int pos_start = value.indexOf("[StaticBarcode]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.StaticBarcode, 0, pos_start + 1, 0, 0, objectModel.getBarcodeStatic()));
                }

                // Shift Code
                if (value.contains("[S.Code0]")) {
                    int pos_start = value.indexOf("[S.Code0]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.ShiftCode, 0, pos_start + 1, 0, 0, objectModel.getShiftCode0()));
                }

                if (value.contains("[S.Code1]")) {
                    int pos_start = value.indexOf("[S.Code1]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.ShiftCode, 1, pos_start + 1, 0, 0, objectModel.getShiftCode1()));
                }

                if (value.contains("[S.Code2]")) {
                    int pos_start = value.indexOf("[S.Code2]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.ShiftCode, 2, pos_start + 1, 0, 0, objectModel.getShiftCode2()));
                }

                // Counter
                if (value.contains("[Counter0]")) {
                    int pos = value.indexOf("[Counter0]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Counter, 0, pos + 1, 0, 0, objectModel.getCounter0()));
                }

                if (value.contains("[Counter1]")) {
                    int pos = value.indexOf("[Counter1]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Counter, 1, pos + 1, 0, 0, objectModel.getCounter1()));
                }

                if (value.contains("[Counter2]")) {
                    int pos = value.indexOf("[Counter2]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Counter, 2, pos + 1, 0, 0, objectModel.getCounter2()));
                }

                if (value.contains("[Counter3]")) {
                    int pos = value.indexOf("[Counter3]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Counter, 3, pos + 1, 0, 0, objectModel.getCounter3()));
                }

                if (value.contains("[Counter4]")) {
                    int pos = value.indexOf("[Counter4]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Counter, 4, pos + 1, 0, 0, objectModel.getCounter4()));
                }

                if (value.contains("[Counter5]")) {
                    int pos = value.indexOf("[Counter5]");
                    arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Counter, 5, pos + 1, 0, 0, objectModel.getCounter5()));
                }

                // Logo
                int numberLogoWithTypePrinter = 4;
                if (ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.CN_1060P ||
                        ConstantOfDistributor.TypePrinter_2 == EnumApp.TypePrinter.CN_1060He) {
                    numberLogoWithTypePrinter = 20;
                }

                for (int indexLogo = 0; indexLogo < numberLogoWithTypePrinter; indexLogo++) {
                    String textLogo = "[Logo" + String.format(Locale.ENGLISH, "%02d", indexLogo + 1) + "]";

                    if (value.contains(textLogo)) {
                        int positionStart = 0;
                        int lengthText = textLogo.length();

                        for (int positionA = 0; positionA < numberLogoWithTypePrinter; positionA++) {
                            positionStart = value.indexOf(textLogo, positionStart);

                            if (positionStart < 0) {
                                break;
                            } else {
                                arr_messages_items.add(new MessageItemDetail(EnumApp.MessageItemType.Logo, indexLogo, positionStart + 1));
                                positionStart = positionStart + lengthText;
                            }
                        }
                    }
                }

                if (arr_messages_items.size() > 0) {
                    SortArrayListMessageItemDetail(arr_messages_items);
                    messages_model_receive.getMessageContent().set(position, arr_messages_items);
                }
            }

            new AlertDialog.Builder(mContext)
                    .setTitle(parent.getString(R.string.message_content))
                    .setView(promptsView)
                    .setCancelable(false)
                    .setPositiveButton(parent.getString(R.string.print), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Global.mConnectedThread != null) {
                                new AsyncTaskPrintMessagesInPosition(mContext, messagePos).execute();
                            } else {
                                new AlertDialog.Builder(mContext)
                                        .setTitle(parent.getString(R.string.connecting_status))
                                        .setMessage(parent.getString(R.string.cannot_send_command_to_printer))
                                        .setCancelable(false)
                                        .setPositiveButton(parent.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                parent.finish();
                                            }
                                        })
                                        .create()
                                        .show();
                            }
                        }
                    })
                    .setNeutralButton(parent.getString(R.string.edit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mContext, MessagesDesignerActivity.class);
                            intent.putExtra("message_select", messages_model_receive);
                            mContext.startActivity(intent);
                        }
                    })
                    .setNegativeButton(parent.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .create()
                    .show();
        }
    }

    private ArrayList<MessageItemDetail> SortArrayListMessageItemDetail(ArrayList<MessageItemDetail> arr) {
        Collections.sort(arr, new Comparator<MessageItemDetail>() {
            @Override
            public int compare(MessageItemDetail o1, MessageItemDetail o2) {
                return o1.getStartPointMessageItem() - o2.getStartPointMessageItem();
            }
        });

        return arr;
    }

    private ObjectModel GetOjectModel() {
        ObjectModel result = new ObjectModel();

        try {
            if (Global.arrValueObjectRecived.length > 0) {
                if (Global.arrValueObjectRecived.length > 6) {
                    result.setCounter0(Global.arrValueObjectRecived[6]);
                    result.setCounter1(Global.arrValueObjectRecived[7]);
                    result.setCounter2(Global.arrValueObjectRecived[8]);
                    result.setCounter3(Global.arrValueObjectRecived[9]);
                    result.setCounter4(Global.arrValueObjectRecived[10]);
                    result.setCounter5(Global.arrValueObjectRecived[11]);

                    result.setBoxLot1(Global.arrValueObjectRecived[12] + (char) 29 + Global.arrValueObjectRecived[13]);
                    result.setBoxLot2(Global.arrValueObjectRecived[14] + (char) 29 + Global.arrValueObjectRecived[15]);

                    result.setShiftCode0(Global.arrValueObjectRecived[16]);
                    result.setShiftCode1(Global.arrValueObjectRecived[17]);
                    result.setShiftCode2(Global.arrValueObjectRecived[18]);

                    result.setBarcodeDynamic(Global.arrValueObjectRecived[19]);
                    result.setBarcodeStatic(Global.arrValueObjectRecived[20]);
                }
            }
        } catch (Exception ex) {
            Log.d("GetOjectModel ", ex.getMessage());
        }

        return result;
    }

    private ObjectModel GetOjectModel_Latin() {
        ObjectModel result = new ObjectModel();

        try {
            result.setCounter0(Global.strValueCounter0);
            result.setCounter1(Global.strValueCounter1);
            result.setCounter2(Global.strValueCounter2);
            result.setCounter3(Global.strValueCounter3);
            result.setCounter4(Global.strValueCounter4);
            result.setCounter5(Global.strValueCounter5);

            result.setBoxLot1(Global.strValueBoxlotCount0 + (char) 29 + Global.strValueBoxlotCount1);
            result.setBoxLot2(Global.strValueBoxlotCount2 + (char) 29 + Global.strValueBoxlotCount3);

            result.setBarcodeDynamic(Global.strValueBarcodeDynamic);
            result.setBarcodeStatic(Global.strValueBarcodeStatic);

            result.setTime1(Global.strValueTime1);
            result.setTime2(Global.strValueTime2);

            result.setDate1(Global.strValueDate1);
            result.setDate2(Global.strValueDate2);
        } catch (Exception ex) {
            Log.d("GetOjectModel ", ex.getMessage());
        }

        return result;
    }

    private class AsyncTaskPrintMessagesInPosition extends AsyncTask<Void, Void, Void> {
        private Context mContext;
        private ProgressDialog pDialog;
        private int messagePosition = 0;

        public AsyncTaskPrintMessagesInPosition(Context context, int position) {
            this.mContext = context;
            this.messagePosition = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(mContext);

            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.setMessage(mContext.getString(R.string.sending));
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            SystemClock.sleep(2000);

            String valueCommand = "^1u01CS" + String.valueOf(messagePosition) + "\0";
            SendUDPCommand.send_message(valueCommand);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            Toast.makeText(mContext, mContext.getString(R.string.print_message) + ": " + String.valueOf(messagePosition + 1), Toast.LENGTH_LONG).show();
        }
    }
}
