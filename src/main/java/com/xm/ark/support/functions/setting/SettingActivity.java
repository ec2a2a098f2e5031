package com.xm.ark.support.functions.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.utils.StatusBarUtil;
import com.obraren.step_obraren.StringDecoder;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public static final String SETTING_CONFIG = StringDecoder.decodeString("");

    private ImageView backButton;
    private RelativeLayout privacyPanel;
    private RelativeLayout userTermPanel;
    private RelativeLayout sdkListPanel;
    private RelativeLayout permissionPanel;
    private RelativeLayout rollbackPanel;
    private RelativeLayout feedbackPanel;

    private ImageView notificationSwitch;
    private TextView logoutAccountText;
    private RelativeLayout notificationPanel;
    private boolean notificationEnabled;
    private SharePrefenceUtils sharePrefs;
    private SettingBean settingBean;
    private RelativeLayout userDataPanel;

    //开关图片的资源ID
    private static int[] switchImages = {R.mipmap.scenesdk_setting_switch_on, R.mipmap.scenesdk_setting_switch_off};

    private void initView() {
        backButton = findViewById(R.id.setting_back);
        notificationPanel = findViewById(R.id.notification_panel);
        privacyPanel = findViewById(R.id.privacy_panel);
        userTermPanel = findViewById(R.id.user_term_panel);
        sdkListPanel = findViewById(R.id.sdk_list_panel);
        permissionPanel = findViewById(R.id.permission_panel);
        rollbackPanel = findViewById(R.id.rollback_panel);
        feedbackPanel = findViewById(R.id.feedback_panel);
        logoutAccountText = findViewById(R.id.setting_logout_account);
        if (AdSdkManager.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            logoutAccountText.setText(StringDecoder.decodeString(""));
        }
        notificationSwitch = findViewById(R.id.setting_open_notification);
        userDataPanel = findViewById(R.id.user_data_panel);

        backButton.setOnClickListener(this);
        privacyPanel.setOnClickListener(this);
        userTermPanel.setOnClickListener(this);
        sdkListPanel.setOnClickListener(this);
        permissionPanel.setOnClickListener(this);
        rollbackPanel.setOnClickListener(this);
        feedbackPanel.setOnClickListener(this);
        logoutAccountText.setOnClickListener(this);
        notificationSwitch.setOnClickListener(this);
        userDataPanel.setOnClickListener(this);
    }

    private void loadSettingBean() {
        settingBean = (SettingBean) getIntent().getSerializableExtra(SETTING_CONFIG);
        if (settingBean == null) {
            settingBean = new SettingBean();
        }
    }

    private void refreshSwitchImage() {
        notificationSwitch.setImageResource(notificationEnabled ? switchImages[0] : switchImages[1]);
    }

    private void applyVisibility() {
        notificationPanel.setVisibility(settingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        privacyPanel.setVisibility(settingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        userTermPanel.setVisibility(settingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        sdkListPanel.setVisibility(settingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        permissionPanel.setVisibility(settingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        rollbackPanel.setVisibility(settingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        feedbackPanel.setVisibility(settingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        logoutAccountText.setVisibility(settingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);
        userDataPanel.setVisibility(settingBean.isUserDataList() ? View.VISIBLE : View.GONE);

        if (settingBean.isShowPushMessage()) {
            refreshSwitchImage();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.setting_back) { // 返回
            finish();
        } else if (id == R.id.privacy_panel) { // 隐私政策
            FunctionEntrance.launchPolicyPage(this);
        } else if (id == R.id.user_term_panel) { // 用户协议
            FunctionEntrance.launchAgreementPage(this);
        } else if (id == R.id.sdk_list_panel) { // 第三方SDK
            FunctionEntrance.relyThirdSDKPage(this);
        } else if (id == R.id.permission_panel) { // 应用权限
            FunctionEntrance.appPermissionsPage(this);
        } else if (id == R.id.rollback_panel) { // 回滚
            AdSdkManager.registerActivity(this);
        } else if (id == R.id.feedback_panel) { //意见反馈
            FunctionEntrance.launchUserFeedBackActivity(this);
        } else if (id == R.id.setting_logout_account) { //注销账户
            AdSdkManager.openAgreementPage(this);
        } else if (id == R.id.setting_open_notification) { // 开关通知
            notificationEnabled = !notificationEnabled;
            refreshSwitchImage();
            sharePrefs.putBoolean(StringDecoder.decodeString(""), notificationEnabled);
        } else if (id == R.id.user_data_panel) { // 个人信息收集清单
            FunctionEntrance.launchUserDataList(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTranslate(this, false);

        setContentView(R.layout.sceneadsdk_support_activity_setting);

        sharePrefs = new SharePrefenceUtils(AdSdkManager.getApp(), StringDecoder.decodeString(""));

        notificationEnabled = sharePrefs.getBoolean(StringDecoder.decodeString(""), false);

        loadSettingBean();

        initView();

        applyVisibility();
    }
}
