/*
 * Takes the MessagesModel from the "message_select" extra and fills the name field from it. It
 * shows the display lines joined by newlines, as many as Global derives from the model's font
 * size. On Send it writes the edited name into that same model object. It then runs
 * AsyncTaskSendMessagesChineseToPrinter with the model and the button, so the task sends the
 * current name.
 */
package com.telnolix.vjet1040aio;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnolix.vjet1040aio.custom.RelativeLayoutButtonMessage;
import com.telnolix.vjet1040aio.model.MessagesModel;

/**
 * Shows the message handed in as "message_select": its name, which can be changed, and its lines.
 * Send stores the name in the message and sends the message to the printer.
 */
public class MessagesDesignerActivity extends AppCompatActivity {
    private TextView tv_TitleMessagesDesigner, tv_MessageLines;
    private EditText edt_MessageName;
    private RelativeLayoutButtonMessage btn_SendMessage;

    private MessagesModel messagesModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_designer);

        tv_TitleMessagesDesigner = (TextView) findViewById(R.id.tv_TitleMessagesDesigner);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/VAG-Rounded-Std-Light.ttf");
        tv_TitleMessagesDesigner.setTypeface(typeface);
        tv_MessageLines = (TextView) findViewById(R.id.tv_MessageLines);
        edt_MessageName = (EditText) findViewById(R.id.edt_MessageName);

        // The activity must be started with this extra; without it the cast yields null and the
        // name lookup below throws.
        messagesModel = (MessagesModel) getIntent().getSerializableExtra("message_select");
        edt_MessageName.setText(messagesModel.getMessagesName());
        int numberLine = Global.GetNumberOfLineMessages(messagesModel.getFontSize());
        // numberLine must lie between 0 and the 8 lines a MessagesModel is created with, or
        // subList throws IndexOutOfBoundsException. Blank lines are still joined, so 3 lines with
        // the last one empty show as two lines and a trailing newline.
        tv_MessageLines.setText(TextUtils.join("\n", messagesModel.getMessageDisplay().subList(0, numberLine)));

        btn_SendMessage = new RelativeLayoutButtonMessage(this, R.id.btn_SendMessage);
        btn_SendMessage.setBackgroundResource(R.drawable.bg_button_rectangle_1);
        btn_SendMessage.setText(R.id.tv_Title, getString(R.string.send));
        btn_SendMessage.setEnabled(true);
        btn_SendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is copied from the field only at this moment, right before the send
                // task starts.
                messagesModel.setMessagesName(edt_MessageName.getText().toString());
                new AsyncTaskSendMessagesChineseToPrinter(MessagesDesignerActivity.this, messagesModel, btn_SendMessage).execute();
            }
        });
    }
}
