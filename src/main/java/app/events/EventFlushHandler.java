package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.dalberex.sirius.android.core.db.DbManager;
import com.dalberex.sirius.android.core.db.EventItem;
import com.dalberex.sirius.android.core.talk.TalkApi;
import com.dalberex.sirius.android.core.talk.TalkClient;
import com.dalberex.sirius.android.utils.EncryptUtils;
import com.dalberex.sirius.android.utils.device.DeviceInfo;
import com.dalberex.sirius.android.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventFlushHandler extends Handler {
    public static final int MSG_FLUSH = 0;

    public final TalkClient talkClient = new TalkClient();

    public EventFlushHandler(@NonNull Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        int i = msg.what;
        if (i == 1) {
            // 定时上报，15 秒后再次触发
            flushPending();
            sendEmptyMessageDelayed(1, (long) 15 * 1000);
        } else if (i == 2) {
            flushPending();
        }
    }

    public final void flushPending() {
        LogUtils.debug("SiriusSdk", "event[Send] trig");
        long cachingPos = -1;
        ArrayList<EventItem> list = new ArrayList<>();
        // 最多循环 200 次，每次从数据库读取 20 条
        for (int cacheCount = 200; cacheCount > 0; cacheCount--) {
            SQLiteDatabase db = DbManager.getInstance().getDatabase();
            ArrayList<EventItem> result = null;
            Cursor cursor = null;
            try {
                if (db != null) {
                    String[] columns = {"_id", "j", "a", "b", "c"};
                    String orderBy = "_id ASC";
                    String limit = String.valueOf(20);
                    cursor = db.query("events", columns, null, null, null, null, orderBy, limit);
                    if (cursor.getCount() != 0) {
                        result = new ArrayList<>(20);
                        int indexOfId = cursor.getColumnIndex("_id");
                        int indexOfProperties = cursor.getColumnIndex("j");
                        int indexOfAppSecret = cursor.getColumnIndex("a");
                        int indexOfUserId = cursor.getColumnIndex("b");
                        int indexOfIdfa = cursor.getColumnIndex("c");
                        while (cursor.moveToNext()) {
                            String properties;
                            try {
                                String encoded = cursor.getString(indexOfProperties);
                                byte[] bytes = null;
                                try {
                                    bytes = Base64.decode(encoded, Base64.NO_WRAP);
                                } catch (Throwable ignored) {
                                }
                                properties = new String(EncryptUtils.decrypt(bytes), "utf-8");
                            } catch (Exception e) {
                                properties = "{}";
                            }
                            EventItem event;
                            {
                                int userId;
                                try {
                                    userId = Integer.parseInt(cursor.getString(indexOfUserId));
                                } catch (Exception e) {
                                    userId = 0;
                                }
                                event = new EventItem(userId, cursor.getLong(indexOfId), properties,
                                        cursor.getString(indexOfAppSecret),
                                        cursor.getString(indexOfIdfa));
                            }
                            result.add(event);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.log(LogUtils.Level.ERROR, "SiriusSdk", "[event] db events query err", e);
                result = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (result == null) {
                break;
            }
            // 首条与上一轮相同，说明上一轮发送失败，退出
            if (result.get(0).id == cachingPos) {
                LogUtils.debug("SiriusSdk", "event[Send]\uff0csame event last fail exit");
                break;
            } else {
                cachingPos = result.get(0).id;
            }

            LogUtils.debug("SiriusSdk", String.format(Locale.CHINA, "event[Send] query count: %d", result.size()));

            list.clear();
            // step1 按用户分组发送
            int currentUserId = 0;
            for (EventItem eventDTO : result) {
                if (list.isEmpty()) {
                    currentUserId = eventDTO.userId;
                    list.add(eventDTO);
                    continue;
                }
                if (currentUserId == eventDTO.userId) {
                    list.add(eventDTO);
                    continue;
                }
                // 其他情况（切换了用户）
                flushBatch(list, true);
                list.clear();
                currentUserId = eventDTO.userId;
                list.add(eventDTO);
            }
            // step2 上传剩余的
            // 不能是 emptyList
            if (!list.isEmpty()) {
                flushBatch(list, true);
            }
        }
    }

    /**
     * 发送一批事件，发送成功后删除数据库中的记录
     *
     * @param events 数据列表
     * @param delete 为 true 时只删除这批数据首尾范围内的记录，否则删除到最后一条为止的全部记录
     */
    public final void flushBatch(ArrayList<EventItem> events, boolean delete) {
        LogUtils.Level level = LogUtils.Level.DEBUG;
        boolean deleted = false;
        // step1 构建事件信息
        JSONObject content = TalkApi.createBody();
        try {
            EventItem initial = events.get(0);
            if (initial.userId <= 0) {
                // 事件没有用户 id 时使用当前设备的 siriusId
                content.put("sirius_user_id", DeviceInfo.instance.siriusId);
            } else {
                content.put("sirius_user_id", initial.userId);
            }
            content.put("client_user_id", initial.clientUserId);
            content.put("guest_id", initial.guestId);
            content.put("mode", DeviceInfo.instance.mode);
            JSONArray list = new JSONArray();
            ArrayList<JSONObject> events1 = new ArrayList<>();
            for (EventItem event : events) {
                events1.add(new JSONObject(event.data));
            }
            JSONObject aggregationObject = TalkClient.commonData(events1);
            if (aggregationObject.length() > 0) {
                content.put("common_data", aggregationObject);
            }
            for (JSONObject entry : events1) {
                list.put(entry);
            }
            content.put("list", list);
        } catch (Exception e) {
            LogUtils.log(level, "SiriusSdk", "post event create json err", e);
        }

        // step2 发送数据
        if (TalkApi.post("v1/android/report", content).code == 0) {
            deleted = true;
        }
        if (deleted) {
            if (delete) {
                DbManager dbManager = DbManager.getInstance();
                long firstId = events.get(0).id;
                long lastId = events.get(events.size() - 1).id;
                SQLiteDatabase db = dbManager.getDatabase();
                if (db != null) {
                    try {
                        db.delete("events", String.format(Locale.CHINA, "%s >= ? and %s <= ?", "_id", "_id"),
                                new String[]{String.valueOf(firstId), String.valueOf(lastId)});
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Level.ERROR, "SiriusSdk", "[event] db events delete err", e);
                    }
                }
            } else {
                DbManager dbManager = DbManager.getInstance();
                long lastId = events.get(events.size() - 1).id;
                SQLiteDatabase db = dbManager.getDatabase();
                if (db != null) {
                    try {
                        db.delete("events", "_id<= ?", new String[]{String.valueOf(lastId)});
                    } catch (Exception e) {
                        LogUtils.log(level, "SiriusSdk", "[event] db events delete err", e);
                    }
                }
            }
        }
        LogUtils.debug("SiriusSdk", String.format(Locale.CHINA, "event[Send] flush suc?%b [%d,%d]", deleted,
                events.get(0).id, events.get(events.size() - 1).id));
    }

}
