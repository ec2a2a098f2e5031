package com.xm.ark.debug.check;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdVersionRegistry;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

abstract class BaseCheck {
    private final BaseCheck parent;
    List<CheckItem> infos;
    List<CheckItem> warnings;
    List<CheckItem> errors;

    BaseCheck(BaseCheck parent) {
        this.parent = parent;
        if (parent == null) {
            infos = new ArrayList<>();
            warnings = new ArrayList<>();
            errors = new ArrayList<>();
        }
    }

    public abstract void runCheck(Context context);

    void addInfo(String head, String info) {
        if (parent == null) {
            CheckItem item = new CheckItem();
            item.name = head;
            item.value = info;
            infos.add(item);
        } else {
            parent.addInfo(head, info);
        }
    }

    public boolean isApplicable(Context context) {
        return false;
    }

    abstract String getCheckName();

    void addDetail(String appendMsg) {
        if (TextUtils.isEmpty(appendMsg)) {
            return;
        }
        if (TextUtils.isEmpty(getDetail())) {
            addWarning(getCheckName(), appendMsg);
        } else {
            addWarning(getCheckName(), appendMsg + StringDecoderUtil.decodeString("") + getDetail());
        }
    }

    String getDetail() {
        return "";
    }

    void addFailure(String failHead) {
        if (TextUtils.isEmpty(getDetail())) {
            addInfo(failHead, StringDecoderUtil.decodeString(""));
        } else {
            addInfo(failHead, StringDecoderUtil.decodeString("") + getDetail());
        }

    }

    void addWarning(String warnHead, String warnInfo) {
        if (parent == null) {
            CheckItem item = new CheckItem();
            item.name = warnHead;
            item.value = warnInfo;
            warnings.add(item);
        } else {
            parent.addWarning(warnHead, warnInfo);
        }
    }

    void addError(String errHead, int level, String errorInfo) {
        if (parent == null) {
            CheckItem item = new CheckItem();
            item.name = errHead;
            item.level = level;
            item.value = errorInfo;
            errors.add(item);
        } else {
            parent.addError(errHead, level, errorInfo);
        }
    }

    AdVersionRegistry.VersionConfig readResultFromClass(String className) {
        AdVersionRegistry.VersionConfig versionInfo = new AdVersionRegistry.VersionConfig();
        try {

            Class<?> cls = Class.forName(className);
            Field targetCode = cls.getDeclaredField(StringDecoderUtil.decodeString(""));
            Field targetName = cls.getDeclaredField(StringDecoderUtil.decodeString(""));
            targetCode.setAccessible(true);
            targetName.setAccessible(true);
            Object code = targetCode.get(null);
            Object name = targetName.get(null);
            versionInfo.targetCode = (Integer) code;
            versionInfo.targetName = (String) name;
        } catch (Exception e) {
            return null;
        }
        return versionInfo;
    }
}
