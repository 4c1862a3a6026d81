/*
 * Runs the launch screen. On first launch it shows an agreement dialog, and after acceptance it
 * initialises third-party SDKs and records consent. It then either counts down a half-screen logo
 * or waits for the splash module to be ready and shows its splash view. Each finishing path
 * (success, failure, click, skip, countdown end, readiness timeout, error) goes through
 * jumpWhenCanClick, which uses canJumpImmediately as a handshake with onPause/onResume so
 * MainActivity is started only while this screen is in the foreground.
 */
package com.zalvoto.lsdd.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import cn.droidlover.xdroidmvp.cache.SharedPref

import com.dotools.dtcommon.privacy.AgreementDialog
import com.dotools.switchmodel.SMHolder
import com.dotools.switchmodel.splash.SMSplashCallBack
import com.dotools.switchmodel.splash.SplashViewBuilder
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.morelibrary.TTMoreManagerHolder
import com.zalvoto.lsdd.MainActivity
import com.zalvoto.lsdd.R
import com.zalvoto.lsdd.adv.ADVConstant
import com.zalvoto.lsdd.utils.Utils
import com.tools.permissions.library.DOPermissions

class SplashActivity : FragmentActivity(), DOPermissions.DOPermissionsCallbacks {
    /**
     * Empty, so the permission check and request in initPermissionAndShowSplash name no
     * permissions.
     */
    private val pers = arrayOf<String>()
    /**
     * Set when the readiness runnable is first posted, so repeated showSplash calls on the
     * non-half-screen path post it only once.
     */
    private var isShowed = false
    private var imgLogo: ImageView? = null
    private var splashSkip: TextView? = null
    /**
     * Sent to MainActivity as the "isShowHalfSplash" extra; becomes true only once
     * showHalfSplashImg has run.
     */
    private var isShowHalfSplash = false
    private val isIcon = true
    private var runnable: Runnable? = null
    private var runnableHalfSplash: Runnable? = null
    /**
     * Retries already made while waiting for the splash module to report initialisation.
     */
    private var count = 0
    private var mContainer: FrameLayout? = null
    /**
     * Shared splash configuration. It is attached to the container in setSplashView and adjusted
     * again by the readiness runnable right before showSplashView. Success, failure and click all
     * end in jumpWhenCanClick.
     */
    private val builder: SplashViewBuilder = SplashViewBuilder(this)
        .setTtNativePosID("YOUR_TT_NATIVE_POS_ID")
        .setTtMoreNativePosID("YOUR_TT_MORE_NATIVE_POS_ID")
        .setTxNativePosID("YOUR_TX_NATIVE_POS_ID")
        .setCountDownDuration(3)
        .setIsShowVip(false)
        .setCallBack(object : SMSplashCallBack {
            override fun onShow() {
                UMPostUtils.onEvent(this@SplashActivity, "flash_show_in_app")
            }

            override fun onSuccess() {
                jumpWhenCanClick()
            }

            override fun onFailed() {
                jumpWhenCanClick()
            }

            override fun onClick() {
                jumpWhenCanClick()
            }

            override fun onVipClick() {}
        })
    private val handler = Handler()
    /**
     * Half-screen countdown in seconds; showHalfSplashImg lowers it until it reaches 1.
     */
    private var time = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        mContainer = findViewById(R.id.container)
        imgLogo = findViewById(R.id.logo_icon)
        splashSkip = findViewById(R.id.splash_skip)
        // Must come before showSplash, which posts runnable with !! and would throw if it were
        // still null.
        initRunnable()
        setSplashView()
        // The flag is stored as true only on acceptance, so a user who declines sees the dialog
        // again on the next launch.
        if (!SharedPref.getInstance(this).getBoolean("isFirstJoin", false)) {
            val privacyPrefix =
                "1. 友盟+SDK(com.umeng):我们的产品集成友盟+SDK，友盟+SDK需要收集您的设备Mac地址、唯一设备识别码（IMEI/android ID/" +
                        "IDFA/OPENUDID/GUID/SIM 卡 IMSI 信息/ICCID）以提供统计分析服务，并通过地理位置校准报表数据准确性，提供基" +
                        "础反作弊能力。\n" +
                        "2. 穿山甲SDK（com.bykv）:将收集您的设备信息：设备品牌、型号、软件系统版本、分辨率、网络信号强度、IP地址、设备" +
                        "语言、传感器信息等基础信息；AndroidID；设备标识符（如IMEI、OAID、IMSI、ICCID、GAID（仅GMS服务）、MEID、设" +
                        "备序列号build_serial，具体字段因软硬件版本不同而存在差异）；线网SSID名称、WiFi路由器MAC地址、设备的MAC地" +
                        "址；开发者应用名、应用包名、运行中的进程信息、版本号、应用前后台状态；对广告的展示、点击及转化等交互数据；如" +
                        "崩溃数据、性能数据。\n" +
                        "3. 优量汇SDK(原名广点通:com.qq.e.ads，com.qq.e.comm)：个人信息类型：粗略位置信息、设备信息（如设备制造" +
                        "商、设备型号、操作系统版本等）、设备标识符（如IMEI、AndroidID、OAID、IDFA等）、应用信息（宿主应用的包名、" +
                        "版本号）、广告数据（如曝光、点击数据等）\n" +
                        "4.存储权限(含SD卡)：为了应用可以下载已设置的音乐，我们会申请存储权限。将音乐下载到手机中。\n" +
                        "5.允许修改系统设置权限：为了允许应用修改手机铃，请开启允许修改系统设置权限。如不开启应用将无法自动设置铃声。\n" +
                        "6.网络访问权限：用于获取当前网络状态。\n" +
                        "7.获取WiFi状态：用于获取WiFi状态判断网络质量。\n" +
                        "8.应用程序列表信息：穿山甲SDK和优量汇SDK需要该权限提升广告效果。\n" +
                        "9.运行中的进程：穿山甲SDK和优量汇SDK需要该权限信息提升广告效果。\n" +
                        "10.陀螺仪传感器：穿山甲SDK和优汇量SDK需要该权限提升广告效果。 \n" +
                        "11.加速度传感器：穿山甲SDK和优汇量SDK需要该权限提升广告效果。 \n" +
                        "12.线性加速度传感器：穿山甲SDK和优汇量SDK需要该权限提升广告效果。\n"
            val dialog = AgreementDialog(this, privacyPrefix)
            dialog.setOkClick(object : AgreementDialog.OnBtnClickListener {
                override fun onOkClick() {
                    // SDKs are initialised only after consent; on later launches the else branch
                    // calls showSplash without this step.
                    Utils.init3rdSdk(this@SplashActivity)
                    SharedPref.getInstance(this@SplashActivity).putBoolean("isFirstJoin", true)
                    initPermissionAndShowSplash()
                }

                // Only stores false and does not continue, so start-up stops at the dialog.
                override fun onUnOKClick() {
                    SharedPref.getInstance(this@SplashActivity).putBoolean("isFirstJoin", false)
                }
            })
            dialog.show()
        } else {
            showSplash()
        }
    }

    private fun setSplashView() {
        builder.setViewGroup(mContainer)
        SMHolder.getInstance().splash.createSplashView(builder)
    }

    /**
     * Below API 23 there are no runtime permissions, so the splash shows directly. Otherwise a
     * request with code 11 is made, and its result returns through onRequestPermissionsResult.
     */
    private fun initPermissionAndShowSplash() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (DOPermissions.getInstance().hasPermission(this, *pers)) {
                showSplash()
            } else {
                DOPermissions.getInstance().getPermissions(
                    this,
                    "",
                    11,
                    *pers
                )
            }
        } else {
            showSplash()
        }
    }

    private fun showSplash() {
        // When the "interaction_more" switch is on, the half-screen logo countdown replaces the
        // splash view.
        if (SMHolder.getInstance().isOpen(this, "interaction_more")) { //自定义半全屏开屏
            showHalfSplashImg()
        } else if (!isShowed) { //开屏
            isShowed = true
            handler.postDelayed(runnable!!, 600)
        }
    }

    private fun initRunnable() {
        // The first check runs 600 ms after showSplash, then every 300 ms. count goes from 0 to 5
        // over five retries, so the sixth check, about 2100 ms in, gives up and navigates.
        if (runnable == null) runnable = Runnable {
            if (TTMoreManagerHolder.initSuccess) {
                val isOpen = ADVConstant.getSpOpen(applicationContext)
                if (!isOpen) Log.e("SplashActivity", "SplashActivity IS OFF")
                // When the switch is off, no order is passed and logo-only mode is set.
                val order = if (isOpen) ADVConstant.getSpOrder(applicationContext) else null
                builder.setOnlyShowLogoMode(!isOpen)
                builder.setADVOrderArr(order)
                SMHolder.getInstance().splash.showSplashView()
            } else {
                //重试5次后开屏仍未初始化完成则直接跳转
                if (count >= 5) {
                    // Setting the flag first makes jumpWhenCanClick navigate at once instead of
                    // only arming it.
                    canJumpImmediately = true
                    jumpWhenCanClick()
                } else {
                    count++
                    handler.postDelayed(runnable!!, 300)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returns false without calling the superclass, so the default back handling that starts
        // in onKeyDown is skipped here.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    var canJumpImmediately = false

    /**
     * If the flag is false, the call only sets it; otherwise it starts MainActivity and finishes.
     * onResume sets the flag, so a callback that arrives in the foreground navigates at once. A
     * callback that arrives after onPause is held until the next onResume.
     */
    private fun jumpWhenCanClick() {
        if (canJumpImmediately) {
            if (isIcon) {
                val mIntent = Intent(this, MainActivity::class.java)
                mIntent.putExtra("isSplash", true)
                mIntent.putExtra("isShowHalfSplash", isShowHalfSplash)
                startActivity(mIntent)
            }
            finish()
        } else {
            canJumpImmediately = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Completes a jump requested while paused: that call set the flag during the pause. The
        // first resume finds the flag false and does not jump.
        if (canJumpImmediately) {
            jumpWhenCanClick()
        }
        canJumpImmediately = true
        UMPostUtils.onActivityResume(this)
    }


    override fun onPause() {
        super.onPause()
        // Clearing the flag stops a callback that arrives in the background from starting
        // MainActivity.
        canJumpImmediately = false
        UMPostUtils.onActivityPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // DOPermissions reports back through onPermissionsGranted or onPermissionsDenied.
        DOPermissions.getInstance().setRequestPermission(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        showSplash()
    }

    /**
     * A denial does not block start-up; the splash still continues.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        showSplash()
    }

    /**
     * Shows the logo and skip label and ticks once a second. With time = 2, the first tick runs at
     * once and lowers it to 1. The next tick, a second later, navigates.
     */
    private fun showHalfSplashImg() {
        try {
            isShowHalfSplash = true
            imgLogo!!.visibility = View.VISIBLE
            splashSkip!!.visibility = View.VISIBLE
            splashSkip!!.text = "跳过 $time"
            splashSkip!!.setOnClickListener {
                // Disabling the label and removing the pending tick prevent a second jump from a
                // double tap or from the countdown.
                splashSkip!!.isEnabled = false
                handler.removeCallbacks(runnableHalfSplash!!)
                jumpWhenCanClick()
            }
            runnableHalfSplash = Runnable {
                if (time == 1) {
                    handler.removeCallbacks(runnableHalfSplash!!)
                    jumpWhenCanClick()
                } else {
                    time--
                    splashSkip!!.text = "跳过 $time"
                    handler.postDelayed(runnableHalfSplash!!, 1000)
                }
            }
            handler.post(runnableHalfSplash!!)
        } catch (e: Exception) {
            e.printStackTrace()
            // If anything above throws, such as a missing view, the countdown is abandoned and
            // navigation is attempted.
            jumpWhenCanClick()
        }
    }
}
