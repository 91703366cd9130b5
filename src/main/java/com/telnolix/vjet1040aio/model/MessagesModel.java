package com.telnolix.vjet1040aio.model;

import com.telnolix.vjet1040aio.utils.EnumApp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A message as the printer holds it: name, font, and up to 8 lines, each with the text shown and
 * the items inside it. Both lists hold 8 entries from the start, so lines are set by index.
 */
public class MessagesModel implements Serializable {
    private static final int MAX_LINES = 8;

    private String messagesName = "";
    private EnumApp.MessagesFontType fontType;
    private EnumApp.MessagesFontSize fontSize;
    private ArrayList<String> messageDisplay = new ArrayList<>();
    private ArrayList<ArrayList<MessageItemDetail>> messageContent = new ArrayList<>();
    /** -1 is a new message; 0 or more is the message's position on the printer. */
    private int positionSaveMessageOnPrinter = -1;

    public MessagesModel(EnumApp.MessagesFontType fontType, EnumApp.MessagesFontSize fontSize) {
        this.fontType = fontType;
        this.fontSize = fontSize;
        for (int i = 0; i < MAX_LINES; i++) {
            messageDisplay.add("");
            messageContent.add(new ArrayList<MessageItemDetail>());
        }
    }

    public String getMessagesName() {
        return messagesName;
    }

    public void setMessagesName(String messagesName) {
        this.messagesName = messagesName;
    }

    public EnumApp.MessagesFontType getFontType() {
        return fontType;
    }

    public void setFontType(EnumApp.MessagesFontType fontType) {
        this.fontType = fontType;
    }

    public EnumApp.MessagesFontSize getFontSize() {
        return fontSize;
    }

    public void setFontSize(EnumApp.MessagesFontSize fontSize) {
        this.fontSize = fontSize;
    }

    public ArrayList<String> getMessageDisplay() {
        return messageDisplay;
    }

    public ArrayList<ArrayList<MessageItemDetail>> getMessageContent() {
        return messageContent;
    }

    public int getPositionSaveMessageOnPrinter() {
        return positionSaveMessageOnPrinter;
    }
}
