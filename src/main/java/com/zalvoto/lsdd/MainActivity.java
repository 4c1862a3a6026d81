/*
 * Hosts the app's three-tab main screen: a pager of three fragments with a bottom bar whose icons
 * track the chosen tab. onCreate binds the views and then may show a full-screen video ad.
 * initData fills the pager in a fixed order, registers a network-state receiver and may show a
 * rating dialog. Tapping a tab moves the pager and restyles the icons through onChangeFragment,
 * and the tab constants double as pager indices. A new intent replaces the stored intent and
 * reruns the ad check. onDestroy unregisters the receiver and releases PlayManager.
 */
package com.zalvoto.lsdd;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.dotools.dtcommon.privacy.PraiseDialog;
import com.dotools.dtcommon.utils.RomUtils;
import com.dotools.switchmodel.SMADVTypeEnum;
import com.dotools.switchmodel.SMHolder;
import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.activity.NewRingsActivity;
import com.zalvoto.lsdd.adv.ADVFullVideoManage;
import com.zalvoto.lsdd.fragment.ClipFragment;
import com.zalvoto.lsdd.fragment.MyFragment;
import com.zalvoto.lsdd.receiver.NetReceiver;
import com.zalvoto.lsdd.utils.GlobalConfig;
import com.zalvoto.lsdd.utils.PlayManager;
import com.zalvoto.lsdd.widget.NoScrollViewPager;
import com.tools.permissions.library.DOPermissions;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends XActivity implements DOPermissions.DOPermissionsCallbacks {

    /**
     * Tab indices, in step with the page order in fragmentList.
     */
    private static final int FRAGMENT_MODE_Home = 0;
    private static final int FRAGMENT_MODE_Ranking = 1;
    private static final int FRAGMENT_MODE_My = 2;

    @BindView(R.id.main_viewpager)
    NoScrollViewPager mainViewpager;

    @BindView(R.id.main_homepage_fra_img)
    ImageView mainHomepageFraImg;
    @BindView(R.id.main_homepage_fra_txt)
    TextView mainHomepageFraTxt;
    @BindView(R.id.main_homepage_fra_layout)
    LinearLayout mainHomepageFraLayout;

    @BindView(R.id.main_ranking_img)
    ImageView mainRankingImg;
    @BindView(R.id.main_jianji_txt)
    TextView mainJianjiTxt;
    @BindView(R.id.main_jianji_layout)
    LinearLayout mainJianjiLayout;

    @BindView(R.id.main_my_img)
    ImageView mainMyImg;
    @BindView(R.id.main_my_txt)
    TextView mainMyTxt;
    @BindView(R.id.main_my_layout)
    LinearLayout mainMyLayout;
    @BindView(R.id.bottom_tab_layout)
    LinearLayout bottomTabLayout;

    /**
     * Created once in initPager and reused afterwards; it wraps the same list that initData fills.
     */
    XFragmentAdapter adapter;
    /**
     * Cleared and refilled in initData before initPager builds the adapter, so the adapter always
     * sees exactly three pages.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    BroadcastReceiver receiver;

    private String pers[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Set from the isSplash extra of each new intent. When it is true, onNewIntent reruns
     * initSplashClickEyeData. If the new intent is null, the value from earlier stays.
     */
    private boolean isSplash = false;

    ADVFullVideoManage advFullVideoManage = new ADVFullVideoManage();
    /**
     * Refreshed from the current intent on every showHalfSplash call, and kept at its last value
     * when getIntent() returns null.
     */
    private boolean isShowHalfSplash = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //首页数据
        onChangeFragment(FRAGMENT_MODE_Home);
        //Fragment数据
        fragmentList.clear();
        // Page order is fixed here: index 0 is NewRingsActivity.newInstance(), index 1 is
        // ClipFragment, index 2 is MyFragment.
        fragmentList.add(NewRingsActivity.newInstance());
        fragmentList.add(ClipFragment.newInstance());
        fragmentList.add(MyFragment.newInstance());
        // The adapter is built only after the list is complete, so pages 0 to 2 line up with the
        // tab constants.
        initPager();
        setBreoadcast();

        // Runs last, after the pager and the network receiver are set up.
        showPraiseDialog();
    }

    private void showPraiseDialog(){
        // The first call ever only records that the app has been opened and then returns, so a
        // fresh install never sees the dialog on its first launch.
        if(!GlobalConfig.getIsFirstPraise(this)){//第一次安装不弹窗
            GlobalConfig.setIsFirstPraise(this,true);
            return;
        }
        // The dialog shows only while the praise flag is still on and GlobalConfig.isOverDay
        // returns true. The show time is then stored through setLongMillisPraise for later checks.
        if(GlobalConfig.getIsPraise(this) && GlobalConfig.isOverDay(this)){
            // Thumbs-up, complain, or ticking the checkbox each clear the praise flag, so the
            // dialog is not offered again. Closing leaves the flag set, so the dialog can show
            // again on a later launch.
            PraiseDialog praiseDialog = new PraiseDialog(this, new PraiseDialog.PraiseBtnClickListener() {
                @Override
                public void onThumbUpClick() {
                    GlobalConfig.setIsPraise(MainActivity.this,false);
                }

                @Override
                public void onComplainClick() {
                    GlobalConfig.setIsPraise(MainActivity.this,false);
                }

                @Override
                public void onCheckedClick(boolean isChecked) {
                    if(isChecked){
                        GlobalConfig.setIsPraise(MainActivity.this,false);
                    }
                }

                @Override
                public void onCloseClick() {

                }

            });
            praiseDialog.show();
            GlobalConfig.setLongMillisPraise(this,System.currentTimeMillis());

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

        initSplashClickEyeData();
        // The ad check runs on every creation, and onNewIntent repeats it when an existing
        // instance is reused.
        showHalfSplash();
    }

    /**
     * fragment切换
     * @param type
     */
    private void onChangeFragment(int type) {
        // Only restyles the three icons and posts analytics; the caller moves the pager. The
        // Ranking case posts two events, category_set and rank_click, while Home posts none.
        switch (type){
            case FRAGMENT_MODE_Home:
                mainHomepageFraImg.setImageResource(R.drawable.first_press);
                mainRankingImg.setImageResource(R.drawable.sort_normal);
                mainMyImg.setImageResource(R.drawable.my_normal);
                break;//首页
            case FRAGMENT_MODE_Ranking:
                UMPostUtils.INSTANCE.onEvent(this, "category_set");
                mainHomepageFraImg.setImageResource(R.drawable.first_normal);
                mainRankingImg.setImageResource(R.drawable.sort_press);
                mainMyImg.setImageResource(R.drawable.my_normal);
                UMPostUtils.INSTANCE.onEvent(this, "rank_click");
                break;//排行
            case FRAGMENT_MODE_My:
                UMPostUtils.INSTANCE.onEvent(this, "mine_click");
                mainHomepageFraImg.setImageResource(R.drawable.first_normal);
                mainRankingImg.setImageResource(R.drawable.sort_normal);
                mainMyImg.setImageResource(R.drawable.my_press);
                break;//我的
        }
    }

    private void initPager() {
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList);
        }
        mainViewpager.setAdapter(adapter);
        // Every callback here is empty, so the tab icons change only through onViewClicked and
        // initData, never through page changes.
        mainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of 3 keeps every page alive once it has been created.
        mainViewpager.setOffscreenPageLimit(3);
    }

    @OnClick({ R.id.main_homepage_fra_layout, R.id.main_jianji_layout, R.id.main_my_layout})
    public void onViewClicked(View view) {
        // Each branch moves the pager to the tab's index first and then restyles the icons for
        // that same index.
        switch (view.getId()) {
            case R.id.main_homepage_fra_layout:
                mainViewpager.setCurrentItem(FRAGMENT_MODE_Home);
                onChangeFragment(FRAGMENT_MODE_Home);
                break;
            case R.id.main_jianji_layout:
                mainViewpager.setCurrentItem(FRAGMENT_MODE_Ranking);
                onChangeFragment(FRAGMENT_MODE_Ranking);
                break;
            case R.id.main_my_layout:
                mainViewpager.setCurrentItem(FRAGMENT_MODE_My);
                onChangeFragment(FRAGMENT_MODE_My);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void setBreoadcast() {

        try {
            // The field is assigned before registration so that onDestroy has a receiver to
            // unregister. Any exception during registration is swallowed.
            receiver = new NetReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, filter);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // setIntent makes getIntent() return this new intent, which showHalfSplash reads.
            setIntent(intent);
            isSplash = intent.getBooleanExtra("isSplash", false);
        }
        if (isSplash) {
            initSplashClickEyeData();
        }
        // showHalfSplash reads getIntent(), which now holds the extras of the new intent.
        showHalfSplash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters the receiver registered in setBreoadcast and releases the shared
        // PlayManager; any exception is ignored.
        try {
            if (receiver != null)
                unregisterReceiver(receiver);

            PlayManager.getInstance().release();
        } catch (Exception e) {
        }

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //已经允许该权限
        Log.e("aabb", "onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.e("aabb", "onPermissionsDenied");
        // Only request code 3 reacts, and only on HarmonyOS. It shows a long toast saying storage
        // permission was denied and should be enabled in system permission settings.
        if (requestCode == 3) {
            if (RomUtils.isHarmonyOs()) {
                Toast.makeText(MainActivity.this, "存储权限被拒绝无法使用该功能,请到系统设置中的权限管理中打开", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the raw results to DOPermissions so the library can process them. The granted and
        // denied methods above are this activity's DOPermissionsCallbacks.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the whole process is killed, so nothing in this process
        // survives leaving the main screen.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);// 正常退出App
    }

    private void initSplashClickEyeData() {
    }

    /**
     * 设置显示半屏开屏广告
     */
    private void showHalfSplash() {
        if (getIntent() != null) {
            isShowHalfSplash = getIntent().getBooleanExtra("isShowHalfSplash", false);
        }
        // The ad is attempted if the intent asked for it or the interaction_more switch is open;
        // either condition alone is enough.
        if (isShowHalfSplash || SMHolder.Companion.getInstance().isOpen(this, "interaction_more")) {
            Log.e("aabb", "showHalfInteraction");
            SMADVTypeEnum[] advModeOrder = SMHolder.Companion.getInstance().getADVModeOrder(context, "interaction_more");
            // No ad is requested when no mode order is configured, and the completion callback
            // does nothing.
            if (advModeOrder != null) {
                advFullVideoManage.showFullVideoADV(this, "", "102333145", "", false, 1, advModeOrder, () -> {
                });
            }

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
