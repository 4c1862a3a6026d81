/*
 * Shows the same bottom popup layout as OptionBottomDialog, for a track whose acurl the ring
 * setter can use as it is. Each option passes acurl and the title straight to SetRingsManager with
 * the chosen ring type, then closes the popup. Unlike OptionBottomDialog, a tap sets the ring at
 * once, with no permission request and no wait on the event bus. The constructor shows the popup
 * and dims the Activity window immediately, so acurl and title must be set before the user taps.
 */
package com.zalvoto.lsdd.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.utils.SetRingsManager;

public class OptionBottomLibsDialog extends PopupWindow {
    @BindView(R.id.popu_rings_layout)
    LinearLayout popuRingsLayout;
    @BindView(R.id.popu_xin_layout)
    LinearLayout popuXinLayout;
    @BindView(R.id.popu_nao_layout)
    LinearLayout popuNaoLayout;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.review)
    RelativeLayout review;
    Context context;
    String acurl;
    /**
     * Defaults to empty, so getTitle() returns "" rather than null when setTitle is never called.
     */
    String title="";
    String path;
    boolean isExists;
    boolean isLoacal;

    public void setLoacal(boolean loacal) {
        isLoacal = loacal;
    }

    /**
     * cx must be an Activity, since it is cast for showing the popup and dimming its window.
     */
    public OptionBottomLibsDialog(Context cx) {
        super(cx);
        this.context = cx;
        final Activity activity = (Activity) context;
        LayoutInflater mLayoutInflater = (LayoutInflater) cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.pupview, null);
        KnifeKit.bind(this, mView);
        BusProvider.getBus().unregister(this);
        setContentView(mView);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The empty BitmapDrawable supplies the background that older PopupWindow versions need
        // before outside touches can dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.Animation);
        // Anchored to the decor view at the bottom, centered horizontally; with MATCH_PARENT size
        // it covers the whole window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.65f,activity);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity 290 ms after dismissal, on the Looper of the thread that
                // dismissed the popup.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        backgroundAlpha(1f,activity);
                    }
                }, 290);
            }
        });
    }

    public String getAcurl() {
        return acurl;
    }

    public void setAcurl(String acurl) {
        this.acurl = acurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }




    /**
     * Sets alpha on the Activity window's attributes, so the whole window fades: 0.65 while the
     * popup is open, 1 after it closes.
     */
    public void backgroundAlpha(float bgAlpha,Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    @OnClick({R.id.popu_rings_layout, R.id.popu_xin_layout, R.id.popu_nao_layout, R.id.quxiao, R.id.review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popu_rings_layout:
                UMPostUtils.INSTANCE.onEvent(context,"call_set");
                // getAcurl() goes where OptionBottomDialog passes a local .aac path, so acurl must
                // already be a value SetRingsManager can use directly. The ring types match those
                // used there.
                SetRingsManager.setRing(context,RingtoneManager.TYPE_RINGTONE,getAcurl(),getTitle());
                dismiss();
                break;
            // Same as the ringtone case, with TYPE_NOTIFICATION.
            case R.id.popu_xin_layout:
                UMPostUtils.INSTANCE.onEvent(context,"text_set");
                SetRingsManager.setRing(context,RingtoneManager.TYPE_NOTIFICATION,getAcurl(),getTitle());
                dismiss();
                break;
            // Same again, with TYPE_ALARM.
            case R.id.popu_nao_layout:
                UMPostUtils.INSTANCE.onEvent(context,"clock_set");
                SetRingsManager.setRing(context,RingtoneManager.TYPE_ALARM,getAcurl(),getTitle());
                dismiss();
                break;
            // Cancel and the review area only close the popup.
            case R.id.quxiao:
                dismiss();
                break;
            case R.id.review:
                dismiss();
                break;
        }
    }
}
