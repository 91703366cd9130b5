/*
 * Describes one item placed in a message line: its type, slot, start and end positions, text
 * length and value. Every field is set at construction, and no setter exists. Being Serializable,
 * it travels with MessagesModel's line lists whenever that model is serialized, as in an intent
 * extra.
 */
package com.telnolix.vjet1040aio.model;

import com.telnolix.vjet1040aio.utils.EnumApp;

import java.io.Serializable;

/**
 * One item (time, date, counter, logo...) inside a message line. Start and end points count
 * characters of the displayed line from 1; textCount is the length of the item's text.
 */
public class MessageItemDetail implements Serializable {
    private EnumApp.MessageItemType messageItemType;
    private int messageItemSlot;
    /**
     * Both ends are inclusive; e.g. an item over characters 3 to 7 has start 3 and end 7, which
     * spans 5 characters.
     */
    private int startPointMessageItem;
    private int endPointMessageItem;
    private int textCountMessageItem;
    private String messageItemValue;

    public MessageItemDetail(EnumApp.MessageItemType messageItemType, int messageItemSlot, int startPointMessageItem,
                             int endPointMessageItem, int textCountMessageItem, String messageItemValue) {
        this.messageItemType = messageItemType;
        this.messageItemSlot = messageItemSlot;
        this.startPointMessageItem = startPointMessageItem;
        this.endPointMessageItem = endPointMessageItem;
        this.textCountMessageItem = textCountMessageItem;
        this.messageItemValue = messageItemValue;
    }

    /**
     * For an item known only by type, slot and start, end and text count are 0, and the value is
     * empty rather than null.
     */
    public MessageItemDetail(EnumApp.MessageItemType messageItemType, int messageItemSlot, int startPointMessageItem) {
        this(messageItemType, messageItemSlot, startPointMessageItem, 0, 0, "");
    }

    public EnumApp.MessageItemType getMessageItemType() {
        return messageItemType;
    }

    public int getMessageItemSlot() {
        return messageItemSlot;
    }

    public int getStartPointMessageItem() {
        return startPointMessageItem;
    }

    public int getEndPointMessageItem() {
        return endPointMessageItem;
    }

    public int getTextCountMessageItem() {
        return textCountMessageItem;
    }

    public String getMessageItemValue() {
        return messageItemValue;
    }
}
