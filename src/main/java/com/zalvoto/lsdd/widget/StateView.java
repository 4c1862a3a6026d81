/*
 * Builds a LinearLayout that centres one TextView, whose text setMsg replaces.
 */
package com.zalvoto.lsdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The error view of the paged lists (BasePagerFragment): a centred message set through setMsg.
 */
public class StateView extends LinearLayout {

    TextView msgView;

    public StateView(Context context) {
        // Delegates to the two-argument constructor, so views built in code and views inflated
        // from layouts both get the message view.
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centres the message view inside this layout; the TextView's own gravity then centres its
        // lines.
        setGravity(Gravity.CENTER);
        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        addView(msgView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMsg(String msg) {
        msgView.setText(msg);
    }
}
