// Replacement for dtcommon's PraiseDialog (the library is not served here): asks for a rating with
// thumbs-up and complain buttons, a "do not ask again" check box and a close button, each reported
// to the listener. Built in code.
package com.dotools.dtcommon.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PraiseDialog extends Dialog {

    public interface PraiseBtnClickListener {

        void onThumbUpClick();

        void onComplainClick();

        void onCheckedClick(boolean isChecked);

        void onCloseClick();
    }

    private final Activity activity;
    private final PraiseBtnClickListener listener;

    public PraiseDialog(Activity activity, PraiseBtnClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = TextScreen.dp(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad / 2, pad, pad);

        TextView close = new TextView(activity);
        close.setText("✕");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        close.setPadding(pad / 2, pad / 2, 0, pad / 2);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCloseClick();
            }
        });
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.RIGHT;
        root.addView(close, closeParams);

        TextView title = new TextView(activity);
        title.setText("喜欢我们吗？");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(activity);
        message.setText("如果觉得好用，给个好评鼓励一下吧；有不满意的地方也欢迎吐槽。");
        message.setTextColor(Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(activity);
        Button complain = new Button(activity);
        complain.setText("吐槽");
        complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onComplainClick();
            }
        });
        Button thumbUp = new Button(activity);
        thumbUp.setText("好评");
        thumbUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onThumbUpClick();
            }
        });
        buttons.addView(complain, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(thumbUp, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);

        CheckBox noMore = new CheckBox(activity);
        noMore.setText("不再提醒");
        noMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedClick(isChecked);
            }
        });
        root.addView(noMore);
        setContentView(root);
    }
}
