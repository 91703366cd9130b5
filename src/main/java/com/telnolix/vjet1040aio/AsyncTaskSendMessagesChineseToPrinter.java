/*
 * Sends one message model to a printer as a series of commands on a background thread, keeping the
 * triggering button disabled and a progress dialog open until the result is known. doInBackground
 * runs in a fixed order with fixed pauses: a create or select command, then language, font type,
 * font size, name and a no-beep command. Next come the item-value commands from
 * ConvertMessageItemDetailToByteSend and one content command per line from
 * GetArrayLineMessagesSendToPrinter, waiting for a printer reply after each line. Each line's
 * content is its display text encoded in the configured charset, with each item's character span
 * replaced by a short byte code. onPostExecute resets the UI and shows either an alert that
 * finishes the activity or a completion toast; connection and reply state are read from static
 * fields of Global.
 */
package com.telnolix.vjet1040aio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telnolix.vjet1040aio.custom.RelativeLayoutButtonMessage;
import com.telnolix.vjet1040aio.model.MessageItemDetail;
import com.telnolix.vjet1040aio.model.MessagesModel;
import com.telnolix.vjet1040aio.utils.EnumApp.LanguageInputInMessage;
import com.telnolix.vjet1040aio.utils.EnumApp.MessageItemType;
import com.telnolix.vjet1040aio.utils.EnumApp.MessagesFontType;
import com.telnolix.vjet1040aio.utils.EnumApp.PrinterSettingResult;
import com.telnolix.vjet1040aio.utils.Helper;

import java.nio.charset.Charset;
import java.util.ArrayList;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The three type arguments mean no input parameters, no progress updates, and a
 * PrinterSettingResult handed from doInBackground to onPostExecute.
 */
public class AsyncTaskSendMessagesChineseToPrinter extends AsyncTask<Void, Void, PrinterSettingResult>
{
    /**
     * Used to build the progress dialog, alert and toast, and cast to Activity in onPostExecute.
     */
    private Context mContext;
    /**
     * The message whose settings, item values and line contents are sent; it is only read here.
     */
    private MessagesModel messagesModelSend;
    /**
     * The button that started the send; it is disabled in onPreExecute and enabled again in
     * onPostExecute for every result.
     */
    private RelativeLayoutButtonMessage btn_Activated;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is non-null whenever
     * onPostExecute runs.
     */
    private ProgressDialog pDialog;
    /**
     * Only stores the references; no UI work or sending happens until execute() runs onPreExecute.
     */
    public AsyncTaskSendMessagesChineseToPrinter(Context context, MessagesModel messagesModelSend, RelativeLayoutButtonMessage btn_Activated)
    {
        this.mContext = context;
        this.messagesModelSend = messagesModelSend;
        this.btn_Activated = btn_Activated;
    }
    /**
     * Runs on the UI thread before doInBackground, so the button is already disabled and the
     * dialog shown before the first command leaves.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //set disable button header click to prevent click during running function
        this.btn_Activated.setEnabled(false);
        pDialog = new ProgressDialog(mContext);
        // mContext must be an Activity; the cast in onPostExecute throws otherwise.
        pDialog.setMessage(mContext.getString(R.string.sending));
        pDialog.setIndeterminate(false);
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
    }
    @Override
    protected PrinterSettingResult doInBackground(Void... params) {
        // With no connection thread, nothing is sent and onPostExecute shows the cannot-send
        // alert.
        if (Global.mConnectedThread == null) return PrinterSettingResult.NotConnect;

        // The position selects the first command: -1 sends a create-new command, 0 or more sends a
        // select command with that number (for example 3 gives "^1M05CS3" followed by a NUL), and
        // -2 or lower sends neither.
        int messagesPositionOnPrinter = messagesModelSend.getPositionSaveMessageOnPrinter();
        if (messagesPositionOnPrinter > -2) {
            if (messagesPositionOnPrinter == -1) {
                //insert command add new message
                SendUDPCommand.send_message("^1MCNEW" + (char) 0);
                // These sends get no reply check; the fixed sleeps are the only spacing between
                // commands, and each pause blocks this background thread, not the UI.
                SystemClock.sleep(2000L);
            }
            else {
                SendUDPCommand.send_message("^1M05CS" + String.valueOf(messagesPositionOnPrinter) + (char) 0);
                SystemClock.sleep(2000L);
            }
        }
        //send command set language
        SendUDPCommand.send_message("^1LANGU2" + (char) 0);
        SystemClock.sleep(500L);

        //send command set font type
        SendUDPCommand.send_message("^1u02CS" + messagesModelSend.getFontType().toString() + (char) 0);
        SystemClock.sleep(1000L);

        //send command set message size
        SendUDPCommand.send_message("^1U01CS" + messagesModelSend.getFontSize().toString() + (char) 0);
        SystemClock.sleep(500L);

        //*****MESSAGE ITEM DETAILS#########
        //set message name
        SendUDPCommand.send_message("^1M07CS" + messagesModelSend.getMessagesName() + (char) 0);
        SystemClock.sleep(2000L);

        SendUDPCommand.send_message("#NOBEEP#" + (char) 0);
        SystemClock.sleep(500L);

        // The line count decides how many lines get item-value commands and how many content
        // commands are built, so it must not exceed the lines held in the message content.
        int intNumberLineMessages = Global.GetNumberOfLineMessages(messagesModelSend.getFontSize());
        //if font type is customfont, send line for number of messages chinese is 2
        if (Global.languageInputInMessage == LanguageInputInMessage.GB2312 && messagesModelSend.getFontType() == MessagesFontType.CustomFont)
        {
            intNumberLineMessages = 2;
        }



        // Item values go before the line content, each as its own packet with an 800 ms pause; an
        // empty list sends nothing and the flow goes on.
        ArrayList<byte[]> lstBytesItemDetailsSend = ConvertMessageItemDetailToByteSend(messagesModelSend, intNumberLineMessages);
        if (lstBytesItemDetailsSend != null)
        {
            //For each command send message detail
            for (int i = 0; i < lstBytesItemDetailsSend.size(); i++){
                SendUDPCommand.send_data_in_byte(lstBytesItemDetailsSend.get(i));
                Log.d("ASYNC MESS ITEM DETAILS", String.valueOf(i + 1));
                SystemClock.sleep(800L);
            }
        }

        ///Get array byte send message to printer
        ArrayList<byte[]> lstArrayCMDSendMessageContent = GetArrayLineMessagesSendToPrinter(messagesModelSend, intNumberLineMessages);
        for (int i=0; i < lstArrayCMDSendMessageContent.size(); i++) {
            //reset variable check printer readed done to default
            Global.dataPrinterReplyStateReadyReading = false;
            SendUDPCommand.send_data_in_byte(lstArrayCMDSendMessageContent.get(i));
            //Wait data readed from printer
            // On the first line without a reply the task stops: the remaining lines and the
            // closing ^1R01CS1 command are not sent.
            if (!Global.WaitPrinterReplyState()){
                return PrinterSettingResult.NotConnect;
            }
        }

        // The closing command is sent only after every line got a reply; its own reply is not
        // awaited and Successful is returned as soon as it is sent.
        SystemClock.sleep(1000L);
        SendUDPCommand.send_message("^1R01CS1" + (char) 0);

        return PrinterSettingResult.Successful ;

    }
    /**
     * Runs on the UI thread; the button and dialog are reset first so they recover whatever the
     * result is.
     */
    @Override
    protected void onPostExecute(PrinterSettingResult st) {
        super.onPostExecute(st);
        //set enable button header click
        this.btn_Activated.setEnabled(true);
        // Dismissed only if still showing, so a dialog already closed is not dismissed a second
        // time.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        Activity act = (Activity) mContext;
        // A failed send shows a dialog that cannot be cancelled; its OK button finishes the
        // activity, so the user leaves this screen.
        if (st == PrinterSettingResult.NotConnect) {
            AlertDialog alert = new AlertDialog.Builder(mContext)
                    .setTitle(act.getString(R.string.connecting_status))
                    .setMessage(act.getString(R.string.cannot_send_command_to_printer))
                    .setCancelable(false)
                    .setPositiveButton(act.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // act is effectively final, which lets the anonymous listener capture
                            // it.
                            act.finish();
                        }
                    })
                    .create();
            alert.show();
        }
        else if (st == PrinterSettingResult.Successful)
        {
            // A custom toast layout is inflated with no parent; its text view has the id
            // textViewToastBlue.
            View layout = LayoutInflater.from(mContext).inflate(R.layout.toast_green, null);
            //Assign text message toast
            TextView textView = (TextView) layout.findViewById(R.id.textViewToastBlue);
            textView.setText(mContext.getString(R.string.message_send_complete));
            Toast mToast = new Toast(mContext);
            mToast.setView(layout);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.show();
        }
    }

    private String GetStringMessageContentSendToPrinter(MessagesModel msgModel)
    {
        String strMessageContentSend = "";
        //For each number line messages
        for (int i =0 ; i < msgModel.getMessageDisplay().size(); i++) {
            String strLineMessageDisplay = "`@" + String.valueOf(i) + "`";
            String strLineMessageSend = ConvertLineMessagesToStringSend(msgModel, i);
            if (strLineMessageSend.equals("")) {strLineMessageSend = " ";}
            strMessageContentSend += strLineMessageDisplay + strLineMessageSend;
        }
        return strMessageContentSend;
    }
    //Convert each line content message to string send
    private String ConvertLineMessagesToStringSend(MessagesModel msgModel, int intPositionLineMessage)
    {
        String strLineMessagesSend = "";
        // An index past the display lines, or a null model, returns the empty string.
        if (msgModel != null && intPositionLineMessage < msgModel.getMessageDisplay().size())
        {
            strLineMessagesSend = msgModel.getMessageDisplay().get(intPositionLineMessage);
            ArrayList<MessageItemDetail> arrItemDetail = msgModel.getMessageContent().get(intPositionLineMessage);
            //begin point minus
            int intTotalBeginPointMinus = 0;
            // Items are applied in list order and later positions are reduced by the shift of
            // earlier ones, so the list must run left to right for the positions to match.
            for (MessageItemDetail msgItemDetail : arrItemDetail)
            {
                // A type or slot with no matching case leaves this empty, so the item's span is
                // removed with nothing put in its place.
                String strMessContentSend = "";
                switch (msgItemDetail.getMessageItemType())
                {
                    case Time: {
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                //Time
                                strMessContentSend = "`T`";
                                break;
                            case 1:
                                //hider
                                strMessContentSend = "`H`";
                                break;
                        }
                        break;
                    }
                    case Date: {
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                //AD
                                strMessContentSend = "`D`";
                                break;
                            case 1:
                                //Big AD
                                strMessContentSend = "`Q`";
                                break;

                        }
                        break;
                    }
                    case ExpireDate: {
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                //Expire date
                                strMessContentSend = "`E`";
                                break;
                            case 1:
                                //Use by date
                                strMessContentSend = "`Y`";
                                break;
                        }
                        break;
                    }
                    case ShiftCode:
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                strMessContentSend = "`S0`";
                                break;
                            case 1:
                                strMessContentSend = "`S1`";
                                break;
                            case 2:
                                strMessContentSend = "`S2`";
                                break;
                        }
                        break;
                    case Counter:
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                strMessContentSend = "`C0`";
                                break;
                            case 1:
                                strMessContentSend = "`C1`";
                                break;
                            case 2:
                                strMessContentSend = "`C2`";
                                break;
                            case 3:
                                strMessContentSend = "`C3`";
                                break;
                            case 4:
                                strMessContentSend = "`C4`";
                                break;
                            case 5:
                                strMessContentSend = "`C5`";
                                break;
                        }
                        break;
                    case BoxLot:
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                // A box-lot item becomes two tokens joined by a slash, so its
                                // token is longer than the other fixed ones.
                                strMessContentSend = "`B00`/`B01`";
                                break;
                            case 1:
                                strMessContentSend = "`B02`/`B03`";
                                break;
                        }
                        break;
                    case Logo:
                        if (Global.CheckIs1060())
                        {
                            strMessContentSend = "`L" +  String.valueOf(msgItemDetail.getMessageItemSlot()) + "`";
                        }
                        else
                        {
                            strMessContentSend = "`L" +  String.valueOf(msgItemDetail.getMessageItemSlot()) + "`";
                        }
                        break;
                    case StaticBarcode: {
                        //static bar code
                        strMessContentSend = "`R`";
                        break;
                    }
                    case DynamicBarcode: {
                        strMessContentSend = "`R`";
                        break;
                    }
                }

                //minus to begin point
                int intBeginMinus = msgItemDetail.getStartPointMessageItem() - intTotalBeginPointMinus;
                int intEndMinus = msgItemDetail.getEndPointMessageItem() - intTotalBeginPointMinus;
                //begin < end and beginMinus and end minus <= strMessage.length()
                if (intBeginMinus < intEndMinus && intBeginMinus <= strLineMessagesSend.length() && intEndMinus <= strLineMessagesSend.length())
                {
                    //replace
                    strLineMessagesSend = (strLineMessagesSend.substring(0, intBeginMinus - 1) + strMessContentSend +
                            strLineMessagesSend.substring(intEndMinus, strLineMessagesSend.length()));
                    //total begin point minus + chieu dai chuoi can minus - chieu dai chuoi thay the
                    intTotalBeginPointMinus += msgItemDetail.getTextCountMessageItem() - strMessContentSend.length();
                }
            }
        }
        return strLineMessagesSend;
    }

    //convert list line messages in string send to printer in array byte
    private ArrayList<byte[]> GetArrayLineMessagesSendToPrinter(MessagesModel msgModelSend, int intNumberLineMessages)
    {
        ArrayList<byte[]> lstArrByteMessageSend = new ArrayList<byte[]>();
        //create command header send message content
        byte[] cmdHeaderLineContent = new byte[0];
        // getBytes() here uses the platform default charset, unlike the line data, which uses the
        // configured charset.
        cmdHeaderLineContent = ArrayUtils.addAll(cmdHeaderLineContent, "^1E01CS".getBytes());
        //write number of line messages
        cmdHeaderLineContent =  ArrayUtils.addAll(cmdHeaderLineContent,(byte)intNumberLineMessages);

        //For each number line messages
        for (int i=0; i < intNumberLineMessages; i++)
        {
            byte[] cmdLineContentSend = new byte[0];

            //add data get line content
            cmdLineContentSend = ArrayUtils.addAll(cmdLineContentSend, cmdHeaderLineContent);

            //convert line messages to byte send
            byte[] bytesLineMessage = ConvertLineMessagesToByteSend(msgModelSend, i);

            //add 2 byte length of line data
            cmdLineContentSend = ArrayUtils.addAll(cmdLineContentSend, Helper.ConvertIntTo2bytesHexaFormat(bytesLineMessage.length));

            //add line number
            cmdLineContentSend = ArrayUtils.addAll(cmdLineContentSend, new byte[]{(byte) (i + 1)});

            cmdLineContentSend = ArrayUtils.addAll(cmdLineContentSend, bytesLineMessage);

            lstArrByteMessageSend.add(cmdLineContentSend);

        }
        return lstArrByteMessageSend;
    }

    /**
     * Byte form of ConvertLineMessagesToStringSend: the display text goes through
     * Global.ConvertStringToGB2312, is encoded with the charset whose name is the toString() of
     * Global.languageInputInMessage, and each item span is replaced by a short code.
     */
    private byte[] ConvertLineMessagesToByteSend(MessagesModel msgModelSend, int iIndexLineMessage)
    {

        byte[] bytesLineMessagesSend = new byte[0];

        // An index past the display lines, or a null model, gives an empty array, so that line is
        // sent with length 0.
        if (msgModelSend != null && iIndexLineMessage < msgModelSend.getMessageDisplay().size())
        {
            //convert line messages to string GB2312
            String strMessageDisplay = Global.ConvertStringToGB2312(msgModelSend.getMessageDisplay().get(iIndexLineMessage));
            bytesLineMessagesSend = strMessageDisplay.getBytes(Charset.forName(Global.languageInputInMessage.toString()));


            //begin point minus
            int intTotalBeginPointMinus = 0;

            ArrayList<MessageItemDetail> arrItemDetail = msgModelSend.getMessageContent().get(iIndexLineMessage);
            //for each item detail in message
            for (MessageItemDetail msgItemDetail : arrItemDetail) {
                //byte code
                byte[] bytesContentMessItemSend = {0x01, 0x10};
                switch (msgItemDetail.getMessageItemType()) {
                    case Time: {
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                //Time
                                bytesContentMessItemSend = new byte[]{0x01, 0x30};
                                break;
                            case 1:
                                //hider
                                bytesContentMessItemSend = new byte[]{0x01, 0x38};
                                break;
                        }
                        break;
                    }
                    case Date: {
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                //AD
                                bytesContentMessItemSend = new byte[]{0x01, 0x31};
                                break;
                            case 1:
                                //Big AD
                                bytesContentMessItemSend = new byte[]{0x01, 0x36};
                                break;

                        }
                        break;
                    }
                    case ExpireDate: {
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                //Expire date
                                bytesContentMessItemSend = new byte[]{0x01, 0x32};
                                break;
                            case 1:
                                //Use by date
                                bytesContentMessItemSend = new byte[]{0x01, 0x37};
                                break;
                        }
                        break;
                    }
                    case ShiftCode:
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                bytesContentMessItemSend = new byte[]{0x01, 0x33};
                                break;
                            case 1:
                                bytesContentMessItemSend = new byte[]{0x01, 0x34};
                                break;
                            case 2:
                                bytesContentMessItemSend = new byte[]{0x01, 0x35};
                                break;
                        }
                        break;
                    case Counter:
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                bytesContentMessItemSend = new byte[]{0x01, 0x10};
                                break;
                            case 1:
                                bytesContentMessItemSend = new byte[]{0x01, 0x11};
                                break;
                            case 2:
                                bytesContentMessItemSend = new byte[]{0x01, 0x12};
                                break;
                            case 3:
                                bytesContentMessItemSend = new byte[]{0x01, 0x13};
                                break;
                            case 4:
                                bytesContentMessItemSend = new byte[]{0x01, 0x14};
                                break;
                            case 5:
                                bytesContentMessItemSend = new byte[]{0x01, 0x15};
                                break;
                        }
                        break;
                    case BoxLot:
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                // The box-lot code is six bytes: two item codes with a two-byte
                                // pair between them.
                                bytesContentMessItemSend = new byte[]{0x01, 0x50, (byte)0xa3, (byte)0xaf, 0x01, 0x51};
                                break;
                            case 1:
                                bytesContentMessItemSend = new byte[]{0x01, 0x52, (byte)0xa3, (byte)0xaf, 0x01, 0x53};
                                break;
                        }
                        break;
                    case Logo:
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                bytesContentMessItemSend = new byte[]{0x01, 0x60};
                                break;
                            case 1:
                                bytesContentMessItemSend = new byte[]{0x01, 0x61};
                                break;
                            case 2:
                                bytesContentMessItemSend = new byte[]{0x01, 0x62};
                                break;
                            case 3:
                                bytesContentMessItemSend = new byte[]{0x01, 0x63};
                                break;
                            case 4:
                                bytesContentMessItemSend = new byte[]{0x01, 0x64};
                                break;
                            case 5:
                                bytesContentMessItemSend = new byte[]{0x01, 0x65};
                                break;
                            case 6:
                                bytesContentMessItemSend = new byte[]{0x01, 0x66};
                                break;
                            case 7:
                                bytesContentMessItemSend = new byte[]{0x01, 0x67};
                                break;
                            case 8:
                                bytesContentMessItemSend = new byte[]{0x01, 0x68};
                                break;
                            case 9:
                                bytesContentMessItemSend = new byte[]{0x01, 0x69};
                                break;
                            case 10:
                                bytesContentMessItemSend = new byte[]{0x01, 0x6a};
                                break;
                            case 11:
                                bytesContentMessItemSend = new byte[]{0x01, 0x6b};
                                break;
                            case 12:
                                bytesContentMessItemSend = new byte[]{0x01, 0x6c};
                                break;
                            case 13:
                                bytesContentMessItemSend = new byte[]{0x01, 0x6d};
                                break;
                            case 14:
                                bytesContentMessItemSend = new byte[]{0x01, 0x6e};
                                break;
                            case 15:
                                bytesContentMessItemSend = new byte[]{0x01, 0x6f};
                                break;
                            case 16:
                                bytesContentMessItemSend = new byte[]{0x01, 0x70};
                                break;
                            case 17:
                                bytesContentMessItemSend = new byte[]{0x01, 0x71};
                                break;
                            case 18:
                                bytesContentMessItemSend = new byte[]{0x01, 0x72};
                                break;
                            case 19:
                                bytesContentMessItemSend = new byte[]{0x01, 0x73};
                                break;
                        }
                        break;
                    case StaticBarcode: {
                        //static bar code
                        bytesContentMessItemSend = new byte[]{0x01, 0x20};
                        break;
                    }
                    case DynamicBarcode: {
                        bytesContentMessItemSend = new byte[]{0x01, 0x21};
                        break;
                    }
                }

                //minus to begin point
                int intBeginMinus = msgItemDetail.getStartPointMessageItem() * 2 - intTotalBeginPointMinus;
                int intEndMinus = msgItemDetail.getEndPointMessageItem() * 2 - intTotalBeginPointMinus;
                //begin < end and beginMinus and end minus <= bytes length
                if (intBeginMinus < intEndMinus && intBeginMinus <= bytesLineMessagesSend.length && intEndMinus <= bytesLineMessagesSend.length) {
                    // In the example bytes 0 to 1 are kept (subarray end 4 - 2), the 2-byte code
                    // is inserted and bytes from 6 on are kept, giving 6 bytes in place of 8.
                    bytesLineMessagesSend = (ArrayUtils.addAll( ArrayUtils.addAll(ArrayUtils.addAll(
                            new byte[0], ArrayUtils.subarray(bytesLineMessagesSend, 0, intBeginMinus - 2)), bytesContentMessItemSend),
                            ArrayUtils.subarray(bytesLineMessagesSend, intEndMinus, bytesLineMessagesSend.length)));


                    // The item's characters times two minus the code length: 2 characters and a
                    // 2-byte code give 4 - 2 = 2, so later begin and end values drop by 2.
                    intTotalBeginPointMinus += msgItemDetail.getTextCountMessageItem() * 2 - bytesContentMessItemSend.length;
                }
            }
        }
        return bytesLineMessagesSend;
    }



    //convert message item detail send to printer
    private ArrayList<byte[]> ConvertMessageItemDetailToByteSend(MessagesModel msgMod, int iNumberLineMessages)
    {
        ArrayList<byte[]> arrByteItemDetailSend = new ArrayList<byte[]>();

        //For each line
        for (int i=0; i < iNumberLineMessages; i++) {
            // Items of every line are collected into one list in line order, then item order, and
            // doInBackground sends them in that order.
            ArrayList<MessageItemDetail> arrMessItemDetail = msgMod.getMessageContent().get(i);
            for (int j = 0; j < arrMessItemDetail.size(); j++) {
                MessageItemDetail msgItemDetail = arrMessItemDetail.get(j);
                String strTypeMessage = "";
                switch (msgItemDetail.getMessageItemType()) {
                    case Date:
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                //AD
                                strTypeMessage = "^1A01CS";
                                break;
                            case 1:
                                //Big AD
                                strTypeMessage = "^1N01CS";
                                break;
                        }
                        break;
                    case Time:
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                //Time
                                strTypeMessage = "^1I01CS";
                                break;
                            case 1:
                                //hider
                                strTypeMessage = "^1D02CS";
                                break;
                        }
                        break;
                    // Counter, shift code, barcode and box-lot prefixes do not depend on the slot,
                    // so every slot of one type gets the same prefix.
                    case Counter:
                        strTypeMessage = "^1C01CS";
                        break;
                    case ExpireDate:
                        switch (msgItemDetail.getMessageItemSlot()) {
                            case 0:
                                strTypeMessage = "^1Z01CS";
                                break;
                            case 1:
                                //Use by date
                                strTypeMessage = "^1Y01CS";
                                break;

                        }
                        break;
                    case StaticBarcode:
                        strTypeMessage = "^1g01CS";
                        break;
                    case DynamicBarcode:
                        strTypeMessage = "^1h01CS";
                        break;
                    case ShiftCode:
                        strTypeMessage = "^1J01CS";
                        break;
                    case BoxLot:
                        strTypeMessage = "^1k01CS";
                        // Logo has no case here and keeps the empty prefix, so logos never produce
                        // an item-value command.
                        break;
                }
                // An item is skipped when its prefix is empty or its value is blank after
                // trimming; a value with spaces around text is sent untrimmed.
                if (strTypeMessage.trim().length() > 0 && !msgItemDetail.getMessageItemValue().trim().equals("")) {
                    if (msgItemDetail.getMessageItemType() == MessageItemType.BoxLot) {
                        String strValueTemp = msgItemDetail.getMessageItemValue();
                        char charSep = 0x1D; //ký tự phân cách
                        String strSep = String.valueOf(charSep);
                        //Tách giá trị BoxLot theo ký tự phân cách
                        String[] arrValueBoxLotValue = strValueTemp.split(strSep);

                        for (int iPosArrValue = 0; iPosArrValue < arrValueBoxLotValue.length; iPosArrValue++) {
                            String strCommand = strTypeMessage + arrValueBoxLotValue[iPosArrValue] + (char) 0;
                            // getBytes() uses the platform default charset, unlike the line
                            // content, which uses the configured charset.
                            byte[] byteItemDetailSend = (strCommand).getBytes();
                            arrByteItemDetailSend.add(byteItemDetailSend);
                        }
                    } else {
                        String strCommand = strTypeMessage + msgItemDetail.getMessageItemValue() + (char) 0;
                        byte[] byteItemDetailSend = (strCommand).getBytes();
                        arrByteItemDetailSend.add(byteItemDetailSend);
                    }
                }
            }
        }
        // An empty list is returned when no line has a sendable item, and doInBackground then
        // sends no item-value commands.
        return arrByteItemDetailSend;
    }
}
