package com.ralrobex.expert.app.stg.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.stg.db.AppDatabase;

import entity.PhotoItem;

import androidx.sqlite.db.SupportSQLiteStatement;

class RecordUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public RecordUpdateAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((PhotoItem) entity).id);
    }
}
