package com.ralrobex.expert.app.stg.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import entity.PhotoItem;

import java.util.List;

@Dao
public abstract class RecordDao {

    @Insert
    public abstract long insert(PhotoItem photoItem);

    @Query("SELECT * FROM PhotoItem")
    public abstract List<PhotoItem> getAll();

    @Delete
    public abstract int delete(PhotoItem photoItem);
}
