// Replacement for dtcommon's PrivacyPolicyActivity (the library is not served here): the screen
// with the privacy policy.
package com.dotools.dtcommon.privacy;

import android.app.Activity;
import android.os.Bundle;

public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String app = "“" + TextScreen.appName(this) + "”";
        setContentView(TextScreen.build(this, "隐私政策",
                app + "（以下简称本应用）重视您的个人信息保护。本政策说明本应用如何收集、使用和保护您的信息。\n\n"
                        + "一、我们收集的信息\n"
                        + "1. 设备信息：设备型号、系统版本、设备标识符、网络状态等，用于统计分析、保障服务稳定和展示广告。\n"
                        + "2. 存储权限：用于把您下载或设置的铃声保存到手机中，并读取本地的铃声文件。\n"
                        + "3. 修改系统设置权限：用于把您选择的铃声设为来电、通知或闹钟铃声。\n\n"
                        + "二、第三方SDK\n"
                        + "本应用接入的统计和广告SDK会按其各自的隐私政策收集必要的设备信息，具体内容见首次启动时的提示。\n\n"
                        + "三、信息的使用与保护\n"
                        + "我们仅在本政策所述的目的内使用您的信息，不会出售您的个人信息。您可以在系统设置中随时关闭相应权限。\n\n"
                        + "四、联系我们\n"
                        + "如对本政策有任何疑问，可通过“我的”页面中的意见反馈与我们联系。"));
    }
}
