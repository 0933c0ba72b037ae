package com.ralrobex.expert.app.stg.db.dao;

import androidx.room.w_2;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.stg.db.AppDatabase;

import entity.PhotoItem;

import p1.i_2;

class RecordUpdateAdapter extends w_2 {

    public RecordUpdateAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void e(i_2 statement, Object entity) {
        statement.o0(1, ((PhotoItem) entity).id);
    }
}
