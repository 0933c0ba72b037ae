// Stand-in for the in-house analytics SDK's missing part: its database of events waiting for upload.
package com.dalberex.sirius.android.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.dalberex.sirius.android.utils.EncryptUtils;
import com.dalberex.sirius.android.utils.device.DeviceInfo;
import com.dalberex.sirius.android.utils.log.LogUtils;
import com.ralrobex.expert.lib.utils.AppContext;

import app.events.EventRecord;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;

/**
 * The "events" table: j holds the event's JSON passed through EncryptUtils and base64, b the data
 * service's user id; a and c (client user id, guest id) stay empty, as the SDK's sign-in is not part
 * of this build.
 */
public final class DbManager extends SQLiteOpenHelper {
    private static DbManager instance;

    private DbManager(Context context) {
        super(context, "sirius_events.db", null, 1);
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager(AppContext.context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, j TEXT, a TEXT, b TEXT, c TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The database, or null when it can't be opened. */
    public SQLiteDatabase getDatabase() {
        try {
            return getWritableDatabase();
        } catch (SQLiteException e) {
            LogUtils.log(LogUtils.Level.ERROR, "SiriusSdk", "[event] db open err", e);
            return null;
        }
    }

    /** Stores the event; returns its row id, or -1 when it can't be stored. */
    public long insert(EventRecord record) {
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            return -1;
        }
        try {
            byte[] json = record.toJson().toString().getBytes(StandardCharsets.UTF_8);
            ContentValues values = new ContentValues();
            values.put("j", Base64.encodeToString(EncryptUtils.encrypt(json), Base64.NO_WRAP));
            values.put("b", String.valueOf(DeviceInfo.instance.siriusId));
            return db.insert("events", null, values);
        } catch (JSONException e) {
            LogUtils.log(LogUtils.Level.ERROR, "SiriusSdk", "[event] db events insert err", e);
            return -1;
        }
    }
}
