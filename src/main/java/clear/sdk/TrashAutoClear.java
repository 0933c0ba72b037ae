/*
 * Runs a scan followed by a clean through TrashClearSDKHelper. It sets scan params with mode 11
 * and the caller's types, scans, and stops if the scan was cancelled. Otherwise it hands the
 * categories to the optional callback, clears, and returns the scan's selected size. The
 * constructor turns the recycle bin option on, and log lines are written only when
 * SdkConfig.forced is set.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.ResultSummaryInfo;
import com.qihoo.cleandroid.sdk.TrashClearSDKHelper;
import com.qihoo.cleandroid.sdk.i.autoclear.IAutoClear;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.qihoo.cleandroid.sdk.utils.OpLog;

public class TrashAutoClear implements IAutoClear {

    private static final String logTag = "bc";
    private Context context;
    private TrashClearSDKHelper trashClearHelper;

    public TrashAutoClear(Context context) {
        this.context = context;
        this.trashClearHelper = new TrashClearSDKHelper(context);
        // Each new instance starts with the recycle bin option set to "1".
        setRecycleBin(true);
    }

    @Override
    public void setRecycleBin(boolean isOpen) {
        String value;
        if (isOpen) {
            value = "1";
        } else {
            value = "0";
        }

        trashClearHelper.setOption("option_recyclebin_type", value);
    }

    @Override
    public long autoClear(int[] types) {
        return autoClear(types, null);
    }

    @Override
    public long autoClear(int[] types, IAutoClearCallback callback) {
        if (SdkConfig.forced) {
            OpLog.log(2, "clear_sdk_aci", "st", "clear_sdk_trash_clear");
        }

        trashClearHelper.setScanParams(11, types);
        trashClearHelper.scan();
        if (SdkConfig.forced) {
            OpLog.log(2, "clear_sdk_aci", "autoClear se ", "clear_sdk_trash_clear");
        }
        if (trashClearHelper.isScanCancelled()) {
            // A cancelled scan returns 0 and skips both the callback and the clean.
            return 0;
        }

        // The summary is taken before clear(), so the return value is the size selected by the
        // scan, not a count of bytes actually freed.
        ResultSummaryInfo resultInfo = trashClearHelper.getResultInfo();

        if (callback != null) {
            callback.onScanFinished(trashClearHelper.getCategoryList());
        }

        trashClearHelper.clear();

        if (SdkConfig.forced) {
            OpLog.log(2, "clear_sdk_aci", "ce " + FormatUtils.formatTrashSize(resultInfo.selectedSize), "clear_sdk_trash_clear");
        }

        return resultInfo.selectedSize;
    }

    @Override
    public void cancelAutoClear() {
        // Both the scan and the clean are cancelled, since a call may come during either phase.
        trashClearHelper.cancelScan();
        trashClearHelper.cancelClear();
    }

    @Override
    public void destroy() {
        trashClearHelper.onDestroy();
    }

}
