package com.ralrobex.expert.app.stg.db.dao;

import androidx.room.x_2;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.stg.db.AppDatabase;

import entity.PhotoItem;

import p1.i_2;

class RecordInsertAdapter extends x_2 {

    public RecordInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void e(i_2 statement, Object value) {
        PhotoItem photoItem = (PhotoItem) value;
        statement.o0(1, photoItem.id);
        if (photoItem.path == null) {
            statement.B0(2);
        } else {
            statement.e0(2, photoItem.path);
        }
        if (photoItem.name == null) {
            statement.B0(3);
        } else {
            statement.e0(3, photoItem.name);
        }
        if (photoItem.originalPath == null) {
            statement.B0(4);
        } else {
            statement.e0(4, photoItem.originalPath);
        }
        statement.o0(5, photoItem.size);
        statement.o0(6, (long) (photoItem.favorite ? 1 : 0));
        statement.o0(7, photoItem.time);
    }
}
