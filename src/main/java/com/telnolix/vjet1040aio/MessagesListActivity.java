/*
 * On creation it runs AsyncTaskAskListNameMessage, which sends the ^1M03CS request. It then polls
 * Global for the reply that the reading thread files under the ^1R01CS prefix. The names parsed
 * from the reply fill both listNameMessage and the ListView. A tap hands the row's position and
 * name to AsyncTaskAskAndListenContentMessage. With no link, or no reply in time, a dialog
 * explains the problem, and dismissing it ends the activity.
 */
package com.telnolix.vjet1040aio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the printer for the names of its messages and lists them; a tap reads that message's
 * content.
 */
public class MessagesListActivity extends AppCompatActivity {
    private ListView lv_MessagesList;
    private TextView tv_TitleMessagesList;

    /**
     * Backs the ListView one to one, so a tapped position indexes the same name; it stays empty
     * until a reply is parsed.
     */
    private List<String> listNameMessage = new ArrayList<String>();

    /**
     * The three results of the list-name task, read back in onPostExecute to choose a warning or
     * the list.
     */
    private static final int NOT_CONNECT = 0;
    private static final int RESPONSE_LIST_NAME = 1;
    private static final int NOT_RESPONSE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_list);

        lv_MessagesList = (ListView) findViewById(R.id.lv_MessagesList);
        tv_TitleMessagesList = (TextView) findViewById(R.id.tv_TitleMessagesList);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/VAG-Rounded-Std-Light.ttf");
        tv_TitleMessagesList.setTypeface(typeface);

        lv_MessagesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new AsyncTaskAskAndListenContentMessage(MessagesListActivity.this, position, listNameMessage.get(position)).execute();
            }
        });

        new AsyncTaskAskListNameMessage().execute();
    }

    /**
     * The dialog is not cancelable, so its OK button is the only way out, and that closes this
     * screen.
     */
    private void DialogWarningAndFinish(int messageId) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.connecting_status))
                .setMessage(getString(messageId))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    private class AsyncTaskAskListNameMessage extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MessagesListActivity.this);
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.setMessage(getString(R.string.get_real_parameters_from_printer));
            pDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // With no link nothing is sent and no wait is spent.
            if (Global.mConnectedThread == null) return NOT_CONNECT;

            // Both are cleared before sending, so a reply left from an earlier request is not
            // taken as the answer to this one.
            Global.dataListNameMessage = "";
            Global.dataListNameMessageReadyReading = false;
            // The trailing NUL ends the command, since SendUDPCommand leaves termination to its
            // callers.
            SendUDPCommand.send_message("^1M03CS" + (char) 0);

            // Polls at most iTimeOut times and sleeps iTimeDelay milliseconds after each check, so
            // the wait is about their product; e.g. 50 tries of 100 ms come to about 5 seconds.
            Global.iCountTimeOut = 0;
            while (Global.iCountTimeOut < Global.iTimeOut && !Global.dataListNameMessageReadyReading) {
                Global.iCountTimeOut++;
                SystemClock.sleep(Global.iTimeDelay);
            }
            // The flag is read again here, so a reply that lands during the last sleep still
            // counts as answered.
            return Global.dataListNameMessageReadyReading ? RESPONSE_LIST_NAME : NOT_RESPONSE;
        }

        @Override
        protected void onPostExecute(Integer dataResponse) {
            super.onPostExecute(dataResponse);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            if (dataResponse == NOT_CONNECT) {
                DialogWarningAndFinish(R.string.cannot_send_command_to_printer);
            } else if (dataResponse == NOT_RESPONSE) {
                DialogWarningAndFinish(R.string.printer_not_response);
            } else {
                // The answer is ^1R01CS, the print state, then the names separated by CR LF.
                listNameMessage.clear();
                // substring(8) skips the 7-character prefix and the single state character. For
                // example "^1R01CS0A\r\nB\r\n" yields A and B. Empty pieces from a doubled CR LF
                // are dropped.
                for (String name : Global.dataListNameMessage.substring(8).split("\r\n")) {
                    if (!name.isEmpty()) listNameMessage.add(name);
                }
                lv_MessagesList.setAdapter(new ArrayAdapter<String>(MessagesListActivity.this, android.R.layout.simple_list_item_1, listNameMessage));
            }
        }
    }
}
