/*
 * Wraps an APK scan process: the one SdkEnv supplies, or a DefaultApkScanner built from the given
 * context when SdkEnv has none, and forwards create, scanApk and destroy to it, returning their
 * results unchanged.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.plugins.ApkInfo;
import com.qihoo.cleandroid.sdk.i.plugins.IApkScanProcess;

public class ApkScanner {
    private IApkScanProcess scanner;

    public ApkScanner(Context applicationContext) {
        this.scanner = SdkEnv.getInstance().getApkScanProcess();
        if (this.scanner == null) {
            this.scanner = new DefaultApkScanner(applicationContext);
        }
    }

    public int initScanner() {
        return this.scanner.create();
    }

    public ApkInfo scanApkFile(String path) {
        return this.scanner.scanApk(path);
    }

    public int releaseScanner() {
        return this.scanner.destroy();
    }
}
