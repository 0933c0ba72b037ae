package com.ralrobex.expert.app.stg.db.dao;

import androidx.room.j0_2;
import androidx.room.m_2;
import androidx.room.r_2;
import androidx.room.v0_2;

import entity.PhotoItem;

import java.util.ArrayList;

@m_2
public abstract class RecordDao {

    @j0_2
    public abstract long insert(PhotoItem photoItem);

    @v0_2
    public abstract ArrayList getAll();

    @r_2
    public abstract int update(PhotoItem photoItem);
}
