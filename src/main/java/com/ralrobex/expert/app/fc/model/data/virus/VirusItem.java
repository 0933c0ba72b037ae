package com.ralrobex.expert.app.fc.model.data.virus;

import com.google.gson.annotations.SerializedName;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.media3.common.util.g_2;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.utils.AppContext;
import com.ralrobex.expert.lib.utils.AppInfo;
import com.ralrobex.expert.lib.utils.AppListManager;
import com.ralrobex.expert.ultra.battlefield6.R;

public class VirusItem extends AbstractVirusItem {

    @SerializedName("virus_type")
    protected String virusType;

    @SerializedName("app_name")
    protected String appName;

    @SerializedName("package_name")
    protected String packageName;

    public final String hash;

    public final int size;

    public final String filePath;

    public final String fileName;

    public boolean selected;

    public VirusItem(String appName, String packageName, String hash, int size, String filePath, String fileName, String virusType) {
        this.appName = appName;
        this.packageName = packageName;
        this.hash = hash;
        this.size = size;
        this.filePath = filePath;
        this.fileName = fileName;
        this.virusType = virusType;
    }

    public VirusItem(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
        hash = in.readString();
        size = in.readInt();
        filePath = in.readString();
        fileName = in.readString();
        virusType = in.readString();
    }

    public static final Creator<VirusItem> CREATOR = new Creator() {
        public VirusItem createFromParcel(Parcel source) {
            return new VirusItem(source);
        }

        public VirusItem[] newArray(int size) {
            return new VirusItem[size];
        }
    };

    public String getThreatType() {
        return virusType;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeString(hash);
        dest.writeInt(size);
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeString(virusType);
    }

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.q0);
    }

    @Override
    public String getVirusType() {
        return virusType;
    }

    @Override
    public String getAppName() {
        return resolveAppName();
    }

    @Override
    public Drawable getIcon() {
        String pkgName = packageName;
        Drawable appIcon = null;
        AppListManager listManager = AppListManager.getInstance();
        if (listManager.installedApps == null) {
            listManager.getApps();
        }

        for (AppInfo app : listManager.installedApps) {
            if (TextUtils.equals(pkgName, app.packageName)) {
                appIcon = app.icon;
                break;
            }
        }
        return appIcon;
    }

    public String resolveAppName() {
        if (TextUtils.isEmpty(appName)) {
            String practicalAppName = "Unknow App";
            AppListManager listManager = AppListManager.getInstance();
            String pkgName = packageName;
            if (listManager.installedApps == null) {
                listManager.getApps();
            }
            for (AppInfo app : listManager.installedApps) {
                if (TextUtils.equals(pkgName, app.packageName)) {
                    practicalAppName = app.label;
                    break;
                }
            }
            appName = practicalAppName;
        }
        return appName;
    }

    public void uninstall(Context context) {
        Uri downloadIntentUri = Uri.fromParts("package", packageName, null);
        Intent downloadIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, downloadIntentUri);
        downloadIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        ((Activity) context).startActivityForResult(downloadIntent, 924);
    }

    @Override
    public String toString() {
        return g_2.m(new StringBuilder().append(StringDecoder.decode("", "")).append(appName)
                .append('\'').append(StringDecoder.decode("", "")).append(packageName).append('\'')
                .append(StringDecoder.decode("", "")).append(hash).append('\'')
                .append(StringDecoder.decode("", "")).append(size)
                .append(StringDecoder.decode("", "")).append(filePath).append('\'')
                .append(StringDecoder.decode("", "")).append(fileName).append('\'')
                .append(StringDecoder.decode("", "")).append(virusType).append('\'')
                .append(StringDecoder.decode("", "")), selected, '}');
    }
}
