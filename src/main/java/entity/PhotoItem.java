package entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A photo moved to the recycle bin: one row of the photo database. */
@Entity
public class PhotoItem {
    /**
     * Room assigns the id on insert while it is 0. The selected field below is ignored by Room, so
     * it is false on every loaded row.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String path;
    public String name;
    public String originalPath;
    public long size;
    public boolean favorite;
    public long time;

    /** Ticked in the list; not stored. */
    @Ignore
    public boolean selected;
}
