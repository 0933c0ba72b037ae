package app.adapter;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface PhotoSimilarListener {
    /**
     * onItemChecked: the item's box was tapped; onItemUnchecked: the item's picture was tapped
     * (PhotoSimilarAdapter, through ClickDispatcher kind 8).
     */
    void onItemChecked(@NotNull PhotoSimilarItemInfo itemInfo);
    void onItemUnchecked(@NotNull PhotoSimilarItemInfo itemInfo);
}
