package com.telnolix.vjet1040aio.custom;

import android.app.Activity;

/** The message designer's Send button: the same RelativeLayout button as the logo screen's. */
public class RelativeLayoutButtonMessage extends RelativeLayoutButtonSendImage {
    public RelativeLayoutButtonMessage(Activity activity, int id) {
        super(activity, id);
    }
}
