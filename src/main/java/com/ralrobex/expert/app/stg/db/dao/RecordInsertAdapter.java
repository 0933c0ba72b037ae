package com.ralrobex.expert.app.stg.db.dao;

import androidx.room.EntityInsertionAdapter;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.stg.db.AppDatabase;

import entity.PhotoItem;

import androidx.sqlite.db.SupportSQLiteStatement;

class RecordInsertAdapter extends EntityInsertionAdapter {

    public RecordInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        PhotoItem photoItem = (PhotoItem) value;
        statement.bindLong(1, photoItem.id);
        if (photoItem.path == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, photoItem.path);
        }
        if (photoItem.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, photoItem.name);
        }
        if (photoItem.originalPath == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, photoItem.originalPath);
        }
        statement.bindLong(5, photoItem.size);
        statement.bindLong(6, (long) (photoItem.favorite ? 1 : 0));
        statement.bindLong(7, photoItem.time);
    }
}
