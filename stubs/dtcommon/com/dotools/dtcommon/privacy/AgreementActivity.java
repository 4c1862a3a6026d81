// Replacement for dtcommon's AgreementActivity (the library is not served here): the screen with
// the user agreement.
package com.dotools.dtcommon.privacy;

import android.app.Activity;
import android.os.Bundle;

public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String app = "“" + TextScreen.appName(this) + "”";
        setContentView(TextScreen.build(this, "用户协议",
                "欢迎使用" + app + "（以下简称本应用）。使用本应用即表示您同意本协议。\n\n"
                        + "一、服务内容\n"
                        + "本应用为您提供铃声的浏览、试听、下载和设置服务。\n\n"
                        + "二、使用规范\n"
                        + "您应合法使用本应用，不得利用本应用从事侵犯他人权益或违反法律法规的行为。铃声内容仅供个人使用。\n\n"
                        + "三、隐私保护\n"
                        + "我们按照《隐私政策》收集和使用您的信息。\n\n"
                        + "四、免责声明\n"
                        + "因网络状况、设备故障等不可抗力导致的服务中断，本应用不承担责任。\n\n"
                        + "五、协议的修改\n"
                        + "我们可能适时修改本协议，修改后的协议在本应用内公布后生效。"));
    }
}
