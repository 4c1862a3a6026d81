/*
 * Shows the app version and a set of tappable rows, and reports page resume and pause to
 * UMPostUtils under one page name. The rings row opens RingLibsActivity only when both storage
 * permissions are held; otherwise it asks for them through DOPermissions with request code 0. The
 * system's permission result is passed back to DOPermissions, and a grant through
 * onPermissionsGranted then opens the same activity, while a denial does nothing. The other rows
 * open the liked list, send a feedback email, or start the privacy policy and agreement screens.
 */
package com.zalvoto.lsdd.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dotools.dtcommon.privacy.AgreementActivity;
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity;
import com.dotools.dtcommon.utils.Utils;
import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.activity.LikeActivity;
import com.zalvoto.lsdd.activity.RingLibsActivity;
import com.tools.permissions.library.DOPermissions;

import java.util.List;

/**
 * 我的
 */
public class MyFragment extends Fragment implements DOPermissions.DOPermissionsCallbacks {
    @BindView(R.id.rings_layout)
    LinearLayout ringsLayout;
    @BindView(R.id.like_layout)
    LinearLayout likeLayout;
    @BindView(R.id.feedback_layout)
    LinearLayout feedbackLayout;
    Unbinder unbinder;
    @BindView(R.id.my_ban)
    TextView myBan;
    @BindView(R.id.logo_feedback)
    TextView logoFeedback;
    @BindView(R.id.logo_qx)
    TextView logoQx;
    @BindView(R.id.logo_yh)
    TextView logoYh;
    /**
     * Both storage permissions are checked and requested together as one set.
     */
    private String[] pers = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause report the same page name, so the two calls pair up.
        UMPostUtils.INSTANCE.onFragmentResume(getActivity(), "我的");
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(getActivity(), "我的");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set after binding, since myBan is null before ButterKnife.bind; an empty string is shown
        // if the version lookup fails.
        myBan.setText(getVersionName(getActivity()));
        return view;
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rings_layout, R.id.like_layout, R.id.feedback_layout, R.id.logo_feedback, R.id.logo_qx, R.id.logo_yh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rings_layout:
                UMPostUtils.INSTANCE.onEvent(getActivity(), "mine_garege_click");
                // hasPermission is checked against both permissions in pers before the library is
                // opened.
                if (DOPermissions.getInstance().hasPermission(requireContext(), pers)) {
                    RingLibsActivity.launch(getActivity());
                } else
                    DOPermissions.getInstance().getPermissions(this, "铃声库需要存储权限，否则无法显示铃声内容", 0, pers);
                break;
            case R.id.like_layout:
                LikeActivity.launch(getActivity());
                UMPostUtils.INSTANCE.onEvent(getActivity(), "mine_lick_click");
                break;
            // The feedback row and the feedback logo share one action.
            case R.id.feedback_layout:
            case R.id.logo_feedback:
                Utils.INSTANCE.sendEmail(requireContext(), "feedback@mail.example", "意见反馈");
                break;
            case R.id.logo_qx:
                getActivity().startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
                break;
            case R.id.logo_yh:
                getActivity().startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
        }
    }

    /**
     * Reads versionName for this package; any exception, such as a missing package, yields an
     * empty string.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Any granted request opens the library; this fragment only issues request code 0.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        RingLibsActivity.launch(getActivity());
    }

    /**
     * A denial leaves the user on this page with nothing shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to DOPermissions, which made the request in onViewClicked.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }
}
