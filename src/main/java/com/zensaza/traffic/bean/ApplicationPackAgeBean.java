/*
 * Pairs an installed app with a traffic amount and two list flags. packageName is the only lasting
 * key: packageInfo and applicationInfo are transient, so a Gson round-trip drops them, and the
 * getters reload them lazily from the PackageManager by package name. Setting either info object
 * also sets packageName, which keeps the key in step. The Parcelable form writes every field, both
 * info objects included, in a fixed order that the Parcel constructor reads back.
 */
package com.zensaza.traffic.bean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.Utils;

/**
 * 应用与为它设定的流量（GB）；select、edit 为列表的选中与编辑状态。
 * 保存（Hawk，Gson）时只留包名，读回后由包名重新取得应用信息。
 */
public class ApplicationPackAgeBean implements Parcelable {
    private String packageName;
    private transient PackageInfo packageInfo;
    private transient ApplicationInfo applicationInfo;
    private float traffic;
    private boolean select;
    private boolean edit;

    public ApplicationPackAgeBean() {
    }

    protected ApplicationPackAgeBean(Parcel in) {
        packageName = in.readString();
        packageInfo = in.readParcelable(PackageInfo.class.getClassLoader());
        applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        traffic = in.readFloat();
        select = in.readByte() != 0;
        edit = in.readByte() != 0;
    }

    public static final Creator<ApplicationPackAgeBean> CREATOR = new Creator<ApplicationPackAgeBean>() {
        @Override
        public ApplicationPackAgeBean createFromParcel(Parcel in) {
            return new ApplicationPackAgeBean(in);
        }

        @Override
        public ApplicationPackAgeBean[] newArray(int size) {
            return new ApplicationPackAgeBean[size];
        }
    };

    public PackageInfo getPackageInfo() {
        // Loaded only when first needed. If the package is not installed, the exception is printed
        // and null is returned, and the lookup is tried again on the next call.
        if (packageInfo == null) {
            try {
                packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        // Keeps applicationInfo and packageName consistent with the new PackageInfo, which must
        // not be null here.
        setApplicationInfo(packageInfo.applicationInfo);
    }

    public ApplicationInfo getApplicationInfo() {
        // Falls back to the PackageInfo's applicationInfo, which may itself trigger the lazy
        // lookup; null when neither is available.
        if (applicationInfo == null && getPackageInfo() != null) {
            applicationInfo = packageInfo.applicationInfo;
        }
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
        // The package name follows the ApplicationInfo, so a bean built only through setters still
        // has a key to save.
        this.packageName = applicationInfo.packageName;
    }

    public float getTraffic() {
        return traffic;
    }

    public void setTraffic(float traffic) {
        this.traffic = traffic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        // The order here must match the Parcel constructor field by field; each boolean travels as
        // a single byte, 1 for true.
        dest.writeParcelable(packageInfo, flags);
        dest.writeParcelable(applicationInfo, flags);
        dest.writeFloat(traffic);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeByte((byte) (edit ? 1 : 0));
    }
}
