package app.adapter;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface PhotoSimilarListener {
    /**
     * Called with the item whose checked state just changed, one callback per direction.
     */
    void onItemChecked(@NotNull PhotoSimilarItemInfo itemInfo);
    void onItemUnchecked(@NotNull PhotoSimilarItemInfo itemInfo);
}
