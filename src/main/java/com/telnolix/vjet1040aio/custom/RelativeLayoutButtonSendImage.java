package com.telnolix.vjet1040aio.custom;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A button made of the RelativeLayout with the given id in the activity's layout and the
 * TextView inside it.
 */
public class RelativeLayoutButtonSendImage {
    private final RelativeLayout layout;

    public RelativeLayoutButtonSendImage(Activity activity, int id) {
        layout = (RelativeLayout) activity.findViewById(id);
    }

    public void setBackgroundResource(int resId) {
        layout.setBackgroundResource(resId);
    }

    public void setText(int childTextViewId, String text) {
        ((TextView) layout.findViewById(childTextViewId)).setText(text);
    }

    public void setEnabled(boolean enabled) {
        layout.setEnabled(enabled);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        layout.setOnClickListener(listener);
    }
}
