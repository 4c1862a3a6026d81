/*
 * Shows a full-screen bottom popup that sets one audio track as the phone ringtone, notification
 * sound or alarm. The constructor inflates the layout, binds its views and click handler, shows
 * the popup at once and dims the host Activity window. The caller must therefore set the title and
 * download URL before the user taps. On a tap, onViewClicked derives a local .aac path from the
 * title. If that file exists, it goes straight to SetRingsManager; otherwise DownLoadManager
 * downloads it and the ring is set when a DownEvent arrives on the bus.
 */
package com.zalvoto.lsdd.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.event.DownEvent;
import com.zalvoto.lsdd.utils.DownLoadManager;
import com.zalvoto.lsdd.utils.FileUtils;
import com.zalvoto.lsdd.utils.SetRingsManager;
import com.tools.permissions.library.DOPermissions;

public class OptionBottomDialog extends PopupWindow {
    RingTypeClickCallBack callBack;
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
     * Defaults to empty rather than null; if setTitle is never called, the path built in
     * onViewClicked ends in "/.aac".
     */
    String title="";
    String path;
    boolean isExists;
    boolean isLoacal;

    public void setLoacal(boolean loacal) {
        isLoacal = loacal;
    }

    /**
     * cx must be an Activity, because it is cast here, and also a FragmentActivity, because
     * checkPermission casts it again; the popup is on screen once this returns.
     */
    public OptionBottomDialog(Context cx) {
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
        // An empty BitmapDrawable gives the popup a background, which older PopupWindow versions
        // need before an outside touch can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.Animation);
        // Showing over a destroyed Activity would fail, so on API 17 and later the constructor
        // stops here: nothing is shown, the window is not dimmed and no dismiss listener is
        // installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the whole Activity window to 0.65 opacity while the popup is open; the dismiss
        // listener puts it back to 1.
        backgroundAlpha(0.65f,activity);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // new Handler() binds to the Looper of the thread that dismisses the popup, and
                // the restore runs 290 ms after dismissal.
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

    public void setOnRingTypeClickCallback(RingTypeClickCallBack callback){
        this.callBack=callback;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }




    /**
     * Changes the alpha of the Activity's whole window, content included, not a separate dimming
     * layer.
     */
    public void backgroundAlpha(float bgAlpha,Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    private String[] pers={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Returns true only when both storage permissions are already granted; otherwise it asks for
     * them through DOPermissions with the explanation text and returns false, so the user must tap
     * again after granting.
     */
    public boolean checkPermission(){
        if(!DOPermissions.getInstance().hasPermission(context,pers)){
            DOPermissions.getInstance().getPermissions((FragmentActivity) context,"1、请开启存储权限，开启后应用将您设置的铃声下载到手机中。\n2、请开启允许修改系统设置权限，开启后应用可以设置铃声。",3,pers);
            return false;
        }
        return true;
    }

    @OnClick({R.id.popu_rings_layout, R.id.popu_xin_layout, R.id.popu_nao_layout, R.id.quxiao, R.id.review})
    public void onViewClicked(View view) {
        // Recomputed on every click, Cancel included; for example, title "Rain" gives
        // DownLoadLocal + "/Rain.aac", and the download below passes the same file name,
        // "Rain.aac".
        path=DownLoadManager.DownLoadLocal+"/"+getTitle()+".aac";
        isExists= FileUtils.isFileExists(path);
        switch (view.getId()) {
            case R.id.popu_rings_layout:
                UMPostUtils.INSTANCE.onEvent(context,"call_set");
                // Returning here skips dismiss(), so the popup stays open while the permission
                // request is shown.
                if(!checkPermission()){
                    return;
                }
                // An existing file is used as is; otherwise the download starts first and the ring
                // is set only when its DownEvent arrives.
                if(isExists){
                    SetRingsManager.setRing(context,RingtoneManager.TYPE_RINGTONE,path,getTitle());
                }else {
                    DownLoadManager.downLoad(context,getAcurl(),getTitle()+ ".aac");
                    // The callback reads path and getTitle() when the event arrives, not at click
                    // time. It also runs after dismiss() below has already closed the popup, and
                    // it ends the popup's subscription, so only this download's event reaches it.
                    BusProvider.getBus().subscribe(this, new RxBus.Callback<DownEvent>() {
                        @Override
                        public void onEvent(DownEvent downEvent) {
                            BusProvider.getBus().unregister(OptionBottomDialog.this);
                            if(downEvent.isSucessful()){
                                SetRingsManager.setRing(context,RingtoneManager.TYPE_RINGTONE,path,getTitle());
                            }else {
                                Toast.makeText(context,"下载中断，设置铃声失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                // Runs right after the download starts, not when it ends; the outcome shows up
                // later as a set ring or a short toast.
                dismiss();
                break;
            // Same flow as the ringtone case, with TYPE_NOTIFICATION and its own analytics event.
            case R.id.popu_xin_layout:
                UMPostUtils.INSTANCE.onEvent(context,"text_set");
                if(!checkPermission()){
                    return;
                }
                if(isExists){
                    SetRingsManager.setRing(context,RingtoneManager.TYPE_NOTIFICATION,path,getTitle());
                }else {
                    DownLoadManager.downLoad(context,getAcurl(),getTitle()+".aac");
                    BusProvider.getBus().subscribe(this, new RxBus.Callback<DownEvent>() {
                        @Override
                        public void onEvent(DownEvent downEvent) {
                            BusProvider.getBus().unregister(OptionBottomDialog.this);
                            if(downEvent.isSucessful()){
                                SetRingsManager.setRing(context,RingtoneManager.TYPE_NOTIFICATION,path,getTitle());
                            }else {
                                Toast.makeText(context,"下载中断，设置铃声失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                dismiss();
                break;
            // Same flow again, with TYPE_ALARM.
            case R.id.popu_nao_layout:
                UMPostUtils.INSTANCE.onEvent(context,"clock_set");
                if(!checkPermission()){
                    return;
                }
                if(isExists){
                    SetRingsManager.setRing(context,RingtoneManager.TYPE_ALARM,path,getTitle());
                }else {
                    DownLoadManager.downLoad(context,getAcurl(),getTitle()+ ".aac");
                    BusProvider.getBus().subscribe(this, new RxBus.Callback<DownEvent>() {
                        @Override
                        public void onEvent(DownEvent downEvent) {
                            BusProvider.getBus().unregister(OptionBottomDialog.this);
                            if(downEvent.isSucessful()){
                                SetRingsManager.setRing(context,RingtoneManager.TYPE_ALARM,path,getTitle());
                            }else {
                                Toast.makeText(context,"下载中断，设置铃声失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                dismiss();
                break;
            // The cancel text and the review area only close the popup; neither touches the bus or
            // any file.
            case R.id.quxiao:
                dismiss();
                break;
            case R.id.review:
                dismiss();
                break;
        }
    }

    interface RingTypeClickCallBack{
        public void onPhoneClick();
        public void onNotifiClick();
        public void onClockClick();
    }
}
