package app.events;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalberex.sirius.android.core.SiriusCore;
import com.dalberex.sirius.android.core.db.DbManager;
import com.dalberex.sirius.android.utils.device.DeviceInfo;
import com.dalberex.sirius.android.utils.log.LogUtils;

import java.util.Objects;

public class EventSaveHandler extends Handler {
    public static final int MSG_SAVE = 0;

    public EventSaveHandler(@NonNull Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (msg.obj == null) {
            return;
        }
        EventRecord record = (EventRecord) msg.obj;
        long insert = DbManager.getInstance().insert(record);
        // 已经保存的数量
        long queryCount = 0;
        SQLiteDatabase db = DbManager.getInstance().getDatabase();
        if (db != null) {
            queryCount = DatabaseUtils.queryNumEntries(db, "events");
        }
        LogUtils.debug("SiriusSdk", "[event] save:", insert, "\u672c\u5730\u6570\u636e\u91cf\uff1a", queryCount,
                "is debug:", Objects.equals(DeviceInfo.instance.mode, "debug"));
        if (DeviceInfo.instance.siriusId <= 0) {
            Log.d("SiriusSdk", "[event] save: \u6ca1\u6709siriusId \u53easave");
            // 当前用户没有注册，暂时不请求，先本地保存
            return;
        }
        SiriusCore sirius = SiriusCore.getInstance();
        boolean canSend = queryCount > 8L || TextUtils.equals(DeviceInfo.instance.mode, "debug");
        if (canSend) {
            // 通知发送线程立即上报
            sirius.sendHandler.sendEmptyMessage(2);
        }
    }
}
