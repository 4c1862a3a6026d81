/*
 * Opens a ring's web page. launch passes the url and title as the extras "web_url" and
 * "web_title", and initData reads them back once the views are bound. It shows the title and loads
 * the url in the WebView with JavaScript on. The back button finishes the screen. onResume and
 * onPause report the screen's visibility to the analytics SDK.
 */
package com.zalvoto.lsdd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;

/**
 * Web page of a ring (设置彩铃): the ring's title over a WebView that loads the given url.
 */
public class WebActivity extends BasActivity {

    @BindView(R.id.web_back)
    TextView webBack;
    @BindView(R.id.web_title)
    TextView webTitle;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * The extra keys here must match the ones initData reads, or the page opens with no title or
     * url.
     */
    public static void launch(Activity activity, String url, String title) {
        Router.newIntent(activity).to(WebActivity.class).putString("web_url", url).putString("web_title", title).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public Object newP() {
        // There is no presenter, so all work happens in initData.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the title extra is missing, setText gets null and the title shows empty.
        webTitle.setText(getIntent().getStringExtra("web_title"));
        // The page needs its scripts, and its links stay in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @OnClick(R.id.web_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }
}
