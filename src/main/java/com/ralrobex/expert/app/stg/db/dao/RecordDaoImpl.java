package com.ralrobex.expert.app.stg.db.dao;

import android.database.Cursor;

import androidx.room.m1_2;
import androidx.room.p1_2;
import androidx.room.w_2;
import androidx.room.x_2;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.stg.db.AppDatabase;

import entity.PhotoItem;

import java.util.ArrayList;

import p1.i_2;

public final class RecordDaoImpl extends RecordDao {
    public final m1_2 database;

    public final w_2<PhotoItem> __updateAdapterOfPhotoItem;

    public final x_2<PhotoItem> __insertAdapterOfPhotoItem;

    @Override
    public final ArrayList getAll() {
        p1_2 _statement = p1_2.b(0, StringDecoder.decode("", ""));
        this.database.b();
        Cursor _cursor = m1.c_2.b(this.database, _statement, false);
        try {
            int _cursorIndexOfId = m1.b_2.b(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfPath = m1.b_2.b(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfTitle = m1.b_2.b(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfThumbnailPath = m1.b_2.b(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfSize = m1.b_2.b(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfFavorite = m1.b_2.b(_cursor, StringDecoder.decode("", ""));
            int _cursorIndexOfTimestamp = m1.b_2.b(_cursor, StringDecoder.decode("", ""));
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
        this.database.b();
        this.database.c();
        try {
            long _result;
            i_2 _stmt = this.__insertAdapterOfPhotoItem.a();
            try {
                this.__insertAdapterOfPhotoItem.e(_stmt, item);
                _result = _stmt.a0();
            } finally {
                this.__insertAdapterOfPhotoItem.d(_stmt);
            }
            this.database.q();
            return _result;
        } finally {
            this.database.f();
        }
    }

    @Override
    public final int update(PhotoItem item) {
        this.database.b();
        this.database.c();
        try {
            int _count;
            i_2 _stmt = this.__updateAdapterOfPhotoItem.a();
            try {
                this.__updateAdapterOfPhotoItem.e(_stmt, item);
                _count = _stmt.F();
            } finally {
                this.__updateAdapterOfPhotoItem.d(_stmt);
            }
            int _result = 0 + _count;
            this.database.q();
            return _result;
        } finally {
            this.database.f();
        }
    }

    public RecordDaoImpl(AppDatabase __db) {
        this.database = __db;
        __insertAdapterOfPhotoItem = new RecordInsertAdapter(__db);
        __updateAdapterOfPhotoItem = new RecordUpdateAdapter(__db);
    }
}
