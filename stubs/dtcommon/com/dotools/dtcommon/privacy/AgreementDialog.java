// Replacement for dtcommon's AgreementDialog (the library is not served here): the consent dialog
// showing the given text, links to the user agreement and the privacy policy, and the agree and
// decline buttons. Built in code.
package com.dotools.dtcommon.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AgreementDialog extends Dialog {

    public interface OnBtnClickListener {

        void onOkClick();

        void onUnOKClick();
    }

    private final Activity activity;
    private final String text;
    private OnBtnClickListener listener;

    public AgreementDialog(Activity activity, String text) {
        super(activity);
        this.activity = activity;
        this.text = text;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }

    public void setOkClick(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = TextScreen.dp(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setText("用户协议和隐私政策");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);

        SpannableStringBuilder content = new SpannableStringBuilder(text);
        content.append("\n请您仔细阅读");
        link(content, "《用户协议》", AgreementActivity.class);
        content.append("和");
        link(content, "《隐私政策》", PrivacyPolicyActivity.class);
        content.append("，点击“同意”即表示您已阅读并同意上述内容。");
        TextView message = new TextView(activity);
        message.setText(content);
        message.setTextColor(Color.DKGRAY);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(message);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        scrollParams.topMargin = pad / 2;
        root.addView(scroll, scrollParams);

        LinearLayout buttons = new LinearLayout(activity);
        Button decline = new Button(activity);
        decline.setText("不同意");
        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onUnOKClick();
                }
                activity.finish();
            }
        });
        Button agree = new Button(activity);
        agree.setText("同意");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOkClick();
                }
            }
        });
        buttons.addView(decline, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(agree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * Appends label as a link that opens screen.
     */
    private void link(SpannableStringBuilder content, String label, final Class<? extends Activity> screen) {
        int start = content.length();
        content.append(label);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, screen));
            }
        }, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
