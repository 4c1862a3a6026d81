/*
 * Builds an about/settings panel by inflating one layout into this LinearLayout and wiring up its
 * rows. All setup runs once in initView, which either constructor calls. initView looks up the
 * child views, shows the stored GlobalConfigMgr flags on the switch images, and attaches click
 * handlers that flip those flags, swap the image and post analytics events. The sound and shock
 * switch rows appear only for a fixed set of package names and are hidden for any other.
 * showBanner is called separately to show or hide an app-wall entry and to set what tapping it
 * does.
 */
package com.pelverix.body;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dotools.dtcommon.privacy.AgreementActivity;
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity;
import com.dotools.dtcommon.utils.PackageUtils;
import com.dotools.dtcommon.utils.Utils;
import com.dotools.umlibrary.UMPostUtils;

import java.util.HashMap;

public class IAboutView extends LinearLayout {

    private ClipboardManager clipboard = null;
    private LayoutInflater mInflater;
    private PackageManager mPkgManager;
    private RelativeLayout more_privacy_layout;
    private RelativeLayout more_agreement_layout;
    private TextView more_name_text;
    private ImageView more_app_icon;
    private RelativeLayout more_info_dlmgr_ry;
    private TextView mDownloadCount;
    private TextView aboutNameTextview;
    private TextView aboutInfoTextview;
    private LinearLayout mContactLayout;
    private RelativeLayout mSoundSwitchLayout;
    private RelativeLayout mShockSwitchLayout;
    private ImageView mSoundImg;
    private ImageView mShockImg;
    private ImageView imgAppWall;
    private ImageView personalizedImg;

    private LinearLayout mVipLayout;
    private TextView mVipState;
    private TextView mVipTime;

    /**
     * This app's own ApplicationInfo, read in initView; it supplies the label and the icon
     * resource shown at the top of the panel.
     */
    private ApplicationInfo mPkgInfo;
    private Context mContext;

    public IAboutView(Context context) {
        super(context);
        // The inflater and context must be assigned before initView runs, because it reads both.
        mInflater = LayoutInflater.from(context);
        mContext = context;
        initView();
    }

    public IAboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        initView();
    }

    private void initView() {
        mPkgManager = mContext.getPackageManager();
        mPkgInfo = mContext.getApplicationInfo();

        // Because the root is null, the layout_ attributes on the layout's top view are not
        // applied; addView at the end gives it this LinearLayout's default layout params instead.
        View more = mInflater.inflate(R.layout.ido_about_more, null);
        mDownloadCount = (TextView) more
                .findViewById(R.id.more_info_dlmgr_info_text);
        more_privacy_layout = (RelativeLayout) more
                .findViewById(R.id.more_privacy_ry);
        more_agreement_layout = (RelativeLayout) more
                .findViewById(R.id.more_agreement_ry);
        more_name_text = (TextView) more.findViewById(R.id.more_name);
        more_app_icon = (ImageView) more.findViewById(R.id.more_icon);
        more_info_dlmgr_ry = (RelativeLayout) more
                .findViewById(R.id.more_info_dlmgr_ry);
        aboutNameTextview = (TextView) more.findViewById(R.id.more_info_about_name);
        aboutInfoTextview = (TextView) more.findViewById(R.id.more_info_about_info_text);
        mContactLayout = (LinearLayout) more.findViewById(R.id.contact_Layout);
        imgAppWall = (ImageView) more.findViewById(R.id.img_appwall);
        mSoundSwitchLayout = (RelativeLayout) more
                .findViewById(R.id.sound_switch_layout);
        mSoundImg = (ImageView) more.findViewById(R.id.sound_img);
        mShockSwitchLayout = (RelativeLayout) more
                .findViewById(R.id.shock_switch_layout);
        mShockImg = (ImageView) more.findViewById(R.id.shock_img);

        personalizedImg = more.findViewById(R.id.personalized_img);
        // The initial switch image follows the stored flag, and the click handler below keeps the
        // flag and the image in step.
        boolean personalized = GlobalConfigMgr.getPersonalized(mContext);
        if (!personalized) {
            personalizedImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.switchclose_bg));
        } else {
            personalizedImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.switchopen_bg));
        }
        personalizedImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read from storage on every click rather than cached, so the toggle
                // always inverts the value GlobalConfigMgr holds. For example, stored false
                // becomes true written back, and switchopen_bg is shown.
                boolean personalized = !GlobalConfigMgr.getPersonalized(mContext);
                GlobalConfigMgr.setPersonalized(mContext, personalized);
                if (personalized) {
                    personalizedImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.switchopen_bg));
                } else {
                    personalizedImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.switchclose_bg));
                }
            }
        });


        mContactLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.INSTANCE.sendEmail(mContext, "contact@mail.example", "意见反馈");
            }
        });

        // The sound row is visible only when the running package name equals one of three fixed
        // names. For any other package the row is GONE and no listener is attached to the sound
        // image.
        if(mContext.getPackageName().equals("com.ibox.calculators") ||
                mContext.getPackageName().equals("com.ibox.calculators.split") ||
                mContext.getPackageName().equals("com.pocket.calculators")){
            mSoundSwitchLayout.setVisibility(View.VISIBLE);
            boolean enable = GlobalConfigMgr.getSound(mContext);
            // Only the enabled state sets an image here; when sound is off, the image keeps
            // whatever the layout declares.
            if (enable) {
                mSoundImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.switchopen_bg));
            }
            mSoundImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean enable = GlobalConfigMgr.getSound(mContext);
                    if (enable) {
                        UMPostUtils.INSTANCE.onEvent(mContext.getApplicationContext(), "Vibration_close");
                        GlobalConfigMgr.setSound(mContext, false);
                        mSoundImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.switchclose_bg));

                    } else {
                        // Turning sound on first sends an implicit broadcast with the action
                        // CalculatorAction, then saves the flag. Turning it off sends no
                        // broadcast.
                        Intent intent=new Intent();
                        intent.setAction("CalculatorAction");
                        mContext.sendBroadcast(intent);
                        UMPostUtils.INSTANCE.onEvent(mContext.getApplicationContext(), "vibration_open");
                        GlobalConfigMgr.setSound(mContext, true);
                        mSoundImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.switchopen_bg));
                    }
                }
            });
        }else{
            mSoundSwitchLayout.setVisibility(View.GONE);
        }

        // The shock row uses the same three names plus a fourth, so one package can show the shock
        // switch without the sound switch.
        if(mContext.getPackageName().equals("com.ibox.calculators") ||
                mContext.getPackageName().equals("com.ibox.calculators.split") ||
                mContext.getPackageName().equals("com.pocket.calculators") ||
                mContext.getPackageName().equals("com.readily.calculators")){
            mShockSwitchLayout.setVisibility(View.VISIBLE);
            boolean enable = GlobalConfigMgr.getShock(mContext);
            if (enable) {
                mShockImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.switchopen_bg));
            }
            mShockImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As with sound, the state is re-read from storage on every click, so repeated
                    // taps alternate strictly between the two stored values.
                    boolean enable = GlobalConfigMgr.getShock(mContext);
                    if (enable) {
                        UMPostUtils.INSTANCE.onEvent(mContext.getApplicationContext(), "sounds_close");
                        GlobalConfigMgr.setShock(mContext, false);
                        mShockImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.switchclose_bg));

                    } else {
                        UMPostUtils.INSTANCE.onEvent(mContext.getApplicationContext(), "sounds_open");
                        GlobalConfigMgr.setShock(mContext, true);
                        mShockImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.switchopen_bg));
                    }
                }
            });
        }else{
            mShockSwitchLayout.setVisibility(View.GONE);
        }

        mVipLayout = (LinearLayout) more.findViewById(R.id.about_vip_layout);
        mVipState = (TextView) more.findViewById(R.id.about_vip_state_text);
        mVipTime = (TextView) more.findViewById(R.id.about_vip_time_text);

        more_privacy_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
                mContext.startActivity(intent);
            }
        });
        more_agreement_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AgreementActivity.class);
                mContext.startActivity(intent);
            }
        });
        more_info_dlmgr_ry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The label and icon come from the hosting app's own ApplicationInfo, so whichever package
        // embeds this view shows its own name and icon.
        more_name_text.setText(mPkgManager.getApplicationLabel(mPkgInfo));
        // The version name and the channel, both from PackageUtils, are joined by two spaces into
        // a single line of text.
        aboutInfoTextview.setText(PackageUtils.getVersionName(mContext, mContext.getPackageName()) + "  " + PackageUtils.getUmengChannel(mContext));
        more_app_icon.setBackgroundResource(mPkgInfo.icon);
        aboutNameTextview.setText(R.string.ido_versionname);
        // The inflated tree becomes this view's child only after every listener is set. Each
        // constructor calls initView exactly once, so the panel is added once.
        addView(more);
    }

    /**
     * Can be called any number of times. Each call sets the visibility and installs a fresh click
     * listener, which replaces the one from the previous call.
     */
    public void showBanner(boolean show){
        if (show){
            imgAppWall.setVisibility(View.VISIBLE);
        }else {
            imgAppWall.setVisibility(View.GONE);
        }

        imgAppWall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    // Targets an activity by its fully qualified class name inside this app's own
                    // package. If no such activity is declared, startActivity throws and the catch
                    // below prints the stack trace.
                    intent.setClassName(mContext.getPackageName(), "com.sydo.appwall.AppWallActivity");
                    mContext.startActivity(intent);

                    // The analytics event is posted only after startActivity returns normally,
                    // because a throw skips straight to the catch.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name","setting_banner");
                    UMPostUtils.INSTANCE.onEventMap(mContext,"app_wall_entrance_click",map);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
