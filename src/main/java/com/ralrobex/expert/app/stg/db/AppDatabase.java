package com.ralrobex.expert.app.stg.db;

import android.content.Context;

import androidx.room.l1_2;
import androidx.room.m1_2;
import androidx.room.n_2;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.stg.db.dao.RecordDao;
import com.ralrobex.expert.lib.log.Logger2;

import photo.manager.PhotoManager;

@n_2
public abstract class AppDatabase extends m1_2 {

    public volatile static AppDatabase instance;

    public abstract RecordDao getRecordDao();

    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    PhotoManager.Companion.getInstance();
                    String folderPath = PhotoManager.getFolderPath();
                    Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + folderPath);
                    m1_2.a_2 builder = l1_2.a(context.getApplicationContext(), AppDatabase.class, folderPath);
                    builder.j = true;
                    instance = (AppDatabase) builder.b();
                }
            }
        }
        return instance;
    }
}
