package com.xm.ark.debug.check;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 接入检查工具，用于帮助检查开发者是否正确接入
 *
 */
public class DebugCheckManager extends BaseCheck {

    public static DebugCheckManager create() {
        return new DebugCheckManager();
    }


    private final List<BaseCheck> checks;

    private DebugCheckManager() {
        super(null);
        checks = new ArrayList<>();
        checks.add(new ReflectionCheck(this));
        checks.add(new ServiceCheck(this));
        checks.add(new AdVersionChecker(this));
        checks.add(new NoOpCheck(this));
    }

    @Override
    public void runCheck(Context context) {
        if (!AdSdkManager.isInitDone() && !AdSdkManager.isInitialized()) {
            return;
        }

        // 只在主进程做检查
        if (!AdSdkManager.isMainProcess(context)) {
            return;
        }

        for (BaseCheck check : checks) {
            check.runCheck(context);
        }
        logAll();
    }

    public List<CheckItem> getInfos() {
        return infos;
    }

    public List<CheckItem> getErrors() {
        return errors;
    }

    @Override
    String getCheckName() {
        return null;
    }

    // 拼接各项检查结果的文本，拼接结果不做输出
    void logAll() {
        String start = StringDecoderUtil.decodeString("");
        String end = StringDecoderUtil.decodeString("");

        String infoTitle = StringDecoderUtil.decodeString("");
        for (CheckItem item : infos) {
            if (!TextUtils.isEmpty(item.name)) {
                String line = item.name + StringDecoderUtil.decodeString("") + item.value;
            }
        }

        String errorTitle = StringDecoderUtil.decodeString("");
        for (CheckItem item : errors) {
            if (item.level != Integer.MIN_VALUE) {
                continue;
            }
            if (!TextUtils.isEmpty(item.name)) {
                String line = item.name + StringDecoderUtil.decodeString("") + item.value;
            }
        }

        String warningTitle = StringDecoderUtil.decodeString("");
        for (CheckItem item : errors) {
            if (item.level == Integer.MIN_VALUE) {
                continue;
            }
            if (!TextUtils.isEmpty(item.name)) {
                String line = item.name + StringDecoderUtil.decodeString("") + item.value;
            }
        }
    }

    @Override
    public boolean isApplicable(Context context) {
        for (BaseCheck check : checks) {
            if (check.isApplicable(context)) {
                return true;
            }
        }
        return false;
    }
}
