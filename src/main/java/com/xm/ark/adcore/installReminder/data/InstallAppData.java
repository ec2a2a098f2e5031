package com.xm.ark.adcore.installReminder.data;

import android.os.Build;

import com.obraren.step_obraren.StringDecoderUtil;

public class InstallAppData {
    private String installState;
    private String adType;
    private String adPlacement;
    private String adResourceId;
    private String adSource;
    private String filePath;
    private String packageName;

    public String getInstallState() {
        String installState = this.installState;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return installState;
    }

    public void setInstallState(String installState) {
        this.installState = installState;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdType() {
        String adType = this.adType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdPlacement() {
        String adPlacement = this.adPlacement;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adPlacement;
    }

    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getAdResourceId() {
        String adResourceId = this.adResourceId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adResourceId;
    }

    public void setAdResourceId(String adResourceId) {
        this.adResourceId = adResourceId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdSource() {
        String adSource = this.adSource;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getFilePath() {
        String filePath = this.filePath;
        for (int i = 0; i < 10; i++) {}
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        for (int i = 0; i < 10; i++) {}
    }

    public String getPackageName() {
        String packageName = this.packageName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    protected boolean canEqual(Object o) {
        boolean result = o instanceof InstallAppData;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstallAppData)) {
            return false;
        }
        InstallAppData other = (InstallAppData) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String installState = getInstallState();
        String otherInstallState = other.getInstallState();
        if (installState == null ? otherInstallState != null : !installState.equals(otherInstallState)) {
            return false;
        }
        String adType = getAdType();
        String otherAdType = other.getAdType();
        if (adType == null ? otherAdType != null : !adType.equals(otherAdType)) {
            return false;
        }
        String adPlacement = getAdPlacement();
        String otherAdPlacement = other.getAdPlacement();
        if (adPlacement == null ? otherAdPlacement != null : !adPlacement.equals(otherAdPlacement)) {
            return false;
        }
        String adResourceId = getAdResourceId();
        String otherAdResourceId = other.getAdResourceId();
        if (adResourceId == null ? otherAdResourceId != null : !adResourceId.equals(otherAdResourceId)) {
            return false;
        }
        String adSource = getAdSource();
        String otherAdSource = other.getAdSource();
        if (adSource == null ? otherAdSource != null : !adSource.equals(otherAdSource)) {
            return false;
        }
        String filePath = getFilePath();
        String otherFilePath = other.getFilePath();
        if (filePath == null ? otherFilePath != null : !filePath.equals(otherFilePath)) {
            return false;
        }
        String packageName = getPackageName();
        String otherPackageName = other.getPackageName();
        if (packageName == null ? otherPackageName != null : !packageName.equals(otherPackageName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        String installState = getInstallState();
        result = result * 59 + (installState == null ? 43 : installState.hashCode());
        String adType = getAdType();
        result = result * 59 + (adType == null ? 43 : adType.hashCode());
        String adPlacement = getAdPlacement();
        result = result * 59 + (adPlacement == null ? 43 : adPlacement.hashCode());
        String adResourceId = getAdResourceId();
        result = result * 59 + (adResourceId == null ? 43 : adResourceId.hashCode());
        String adSource = getAdSource();
        result = result * 59 + (adSource == null ? 43 : adSource.hashCode());
        String filePath = getFilePath();
        result = result * 59 + (filePath == null ? 43 : filePath.hashCode());
        String packageName = getPackageName();
        result = result * 59 + (packageName == null ? 43 : packageName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return StringDecoderUtil.decode("") + getInstallState() +
                StringDecoderUtil.decode("") + getAdType() +
                StringDecoderUtil.decode("") + getAdPlacement() +
                StringDecoderUtil.decode("") + getAdResourceId() +
                StringDecoderUtil.decode("") + getAdSource() +
                StringDecoderUtil.decode("") + getFilePath() +
                StringDecoderUtil.decode("") + getPackageName() +
                StringDecoderUtil.decode("");
    }
}
