package com.ralrobex.expert.app.stg.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.stg.db.AppDatabase;

import entity.PhotoItem;

import java.util.ArrayList;

public final class RecordDaoImpl extends RecordDao {
    public final RoomDatabase database;

    public final RecordUpdateAdapter __updateAdapterOfPhotoItem;

    public final RecordInsertAdapter __insertAdapterOfPhotoItem;

    @Override
    public final ArrayList getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                PhotoItem _item;
                _item = new PhotoItem();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                String string;
                if (_cursor.isNull(_cursorIndexOfPath))
                    string = null;
                else
                    string = _cursor.getString(_cursorIndexOfPath);
                _item.path = string;
                String string1;
                if (_cursor.isNull(_cursorIndexOfTitle))
                    string1 = null;
                else
                    string1 = _cursor.getString(_cursorIndexOfTitle);
                _item.name = string1;
                String string2;
                if (_cursor.isNull(_cursorIndexOfThumbnailPath))
                    string2 = null;
                else
                    string2 = _cursor.getString(_cursorIndexOfThumbnailPath);
                _item.originalPath = string2;
                _item.size = _cursor.getLong(_cursorIndexOfSize);
                _item.favorite = (_cursor.getInt(_cursorIndexOfFavorite) != 0);
                _item.time = _cursor.getLong(_cursorIndexOfTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final long insert(PhotoItem item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long _result;
            SupportSQLiteStatement _stmt = this.__insertAdapterOfPhotoItem.acquire();
            try {
                this.__insertAdapterOfPhotoItem.bind(_stmt, item);
                _result = _stmt.executeInsert();
            } finally {
                this.__insertAdapterOfPhotoItem.release(_stmt);
            }
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final int delete(PhotoItem item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int _count;
            SupportSQLiteStatement _stmt = this.__updateAdapterOfPhotoItem.acquire();
            try {
                this.__updateAdapterOfPhotoItem.bind(_stmt, item);
                _count = _stmt.executeUpdateDelete();
            } finally {
                this.__updateAdapterOfPhotoItem.release(_stmt);
            }
            int _result = 0 + _count;
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    public RecordDaoImpl(AppDatabase __db) {
        this.database = __db;
        __insertAdapterOfPhotoItem = new RecordInsertAdapter(__db);
        __updateAdapterOfPhotoItem = new RecordUpdateAdapter(__db);
    }
}
