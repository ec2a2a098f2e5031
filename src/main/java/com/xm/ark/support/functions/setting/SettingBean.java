package com.xm.ark.support.functions.setting;

import com.obraren.step_obraren.StringDecoder;

import java.io.Serializable;

/**
 * 设置页的显示与非显示项设置的实体类
 */
public class SettingBean implements Serializable {

    /**
     * 是否展示隐私政策，默认是展示状态（true）
     */
    private boolean showPrivacy = true;

    /**
     * 是否展示用户协议，默认是展示状态（true）
     */
    private boolean showUserTerm = true;

    /**
     * 是否展示第三方sdk列表，默认是展示状态（true）
     */
    private boolean showSDKList = true;

    /**
     * 是否展示应用权限，默认是展示状态（true）
     */
    private boolean showPermission = true;

    /**
     * 是否展示回滚入口，默认是展示状态（true）
     */
    private boolean showRollback = true;

    /**
     * 是否展示意见反馈，默认是展示状态（true）
     */
    private boolean showFeedback = true;

    /**
     * 是否展示 注销账户按钮，默认是展示状态（true）
     */
    private boolean showLogoutAccount = true;

    /**
     * 是否展示推送消息按钮，默认是展示状态（true）
     */
    private boolean showPushMessage = true;

    /**
     * 是否显示个人信息收集清单，默认展示
     */
    private boolean userDataList = true;

    private static final long serialVersionUID = 4914992543847823467L;

    protected boolean canEqual(Object other) {
        return other instanceof SettingBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SettingBean)) return false;
        SettingBean other = (SettingBean) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.isShowPrivacy() != other.isShowPrivacy()) return false;
        if (this.isShowUserTerm() != other.isShowUserTerm()) return false;
        if (this.isShowSDKList() != other.isShowSDKList()) return false;
        if (this.isShowPermission() != other.isShowPermission()) return false;
        if (this.isShowRollback() != other.isShowRollback()) return false;
        if (this.isShowFeedback() != other.isShowFeedback()) return false;
        if (this.isShowLogoutAccount() != other.isShowLogoutAccount()) return false;
        if (this.isShowPushMessage() != other.isShowPushMessage()) return false;
        if (this.isUserDataList() != other.isUserDataList()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isShowPrivacy() ? 79 : 97);
        result = result * PRIME + (this.isShowUserTerm() ? 79 : 97);
        result = result * PRIME + (this.isShowSDKList() ? 79 : 97);
        result = result * PRIME + (this.isShowPermission() ? 79 : 97);
        result = result * PRIME + (this.isShowRollback() ? 79 : 97);
        result = result * PRIME + (this.isShowFeedback() ? 79 : 97);
        result = result * PRIME + (this.isShowLogoutAccount() ? 79 : 97);
        result = result * PRIME + (this.isShowPushMessage() ? 79 : 97);
        result = result * PRIME + (this.isUserDataList() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decodeString("") +
                this.isShowPrivacy() +
                StringDecoder.decodeString("") +
                this.isShowUserTerm() +
                StringDecoder.decodeString("") +
                this.isShowSDKList() +
                StringDecoder.decodeString("") +
                this.isShowPermission() +
                StringDecoder.decodeString("") +
                this.isShowRollback() +
                StringDecoder.decodeString("") +
                this.isShowFeedback() +
                StringDecoder.decodeString("") +
                this.isShowLogoutAccount() +
                StringDecoder.decodeString("") +
                this.isShowPushMessage() +
                StringDecoder.decodeString("") +
                this.isUserDataList() +
                StringDecoder.decodeString("");
    }

    public boolean isShowFeedback() {
        return this.showFeedback;
    }

    public boolean isShowLogoutAccount() {
        return this.showLogoutAccount;
    }

    public boolean isShowPermission() {
        return this.showPermission;
    }

    public boolean isShowPrivacy() {
        return this.showPrivacy;
    }

    public boolean isShowPushMessage() {
        return this.showPushMessage;
    }

    public boolean isShowRollback() {
        return this.showRollback;
    }

    public boolean isShowSDKList() {
        return this.showSDKList;
    }

    public boolean isShowUserTerm() {
        return this.showUserTerm;
    }

    public boolean isUserDataList() {
        return this.userDataList;
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }

    public void setShowLogoutAccount(boolean showLogoutAccount) {
        this.showLogoutAccount = showLogoutAccount;
    }

    public void setShowPermission(boolean showPermission) {
        this.showPermission = showPermission;
    }

    public void setShowPrivacy(boolean showPrivacy) {
        this.showPrivacy = showPrivacy;
    }

    public void setShowPushMessage(boolean showPushMessage) {
        this.showPushMessage = showPushMessage;
    }

    public void setShowRollback(boolean showRollback) {
        this.showRollback = showRollback;
    }

    public void setShowSDKList(boolean showSDKList) {
        this.showSDKList = showSDKList;
    }

    public void setShowUserTerm(boolean showUserTerm) {
        this.showUserTerm = showUserTerm;
    }

    public void setUserDataList(boolean userDataList) {
        this.userDataList = userDataList;
    }
}
