package com.ralrobex.expert.app.stg.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.stg.db.dao.RecordDao;
import com.ralrobex.expert.lib.log.Logger2;

import entity.PhotoItem;

import photo.manager.PhotoManager;

@Database(entities = {PhotoItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public volatile static AppDatabase instance;

    public abstract RecordDao getRecordDao();

    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    PhotoManager.Companion.getInstance();
                    String folderPath = PhotoManager.getFolderPath();
                    Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + folderPath);
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, folderPath)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
