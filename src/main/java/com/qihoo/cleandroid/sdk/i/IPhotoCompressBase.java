/*
 * Base contract for photo compression. It declares single-path compress and preview calls, a check
 * for whether a path was already compressed, a PhotoCompressOption holder for quality and deleting
 * the original, and hooks for album descriptions and for binding a compression service in another
 * process. A compression run reports each step through CompressCallback.onProgress with a
 * ProgressResultInfo. It ends with onComplete carrying a CompleteResultInfo, or with onError.
 */
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.photocompress.aidl.IPhotoCompressService;

import java.util.List;

/**
 * Extended by IPhotoCompress, which adds batch compression, scanning, selection and history on top
 * of these single-path calls.
 */
public interface IPhotoCompressBase {
    /*
     * 压缩回调
     */
    public interface CompressCallback<T> {
        // 进度回调，需要提供总的数量
        void onProgress(int totalCount, ProgressResultInfo info);
        // 完成回调
        void onComplete(CompleteResultInfo<T> info);
        // 出错时回调
        void onError(Exception e, int arg);
    }

    // 压缩信息
   public class PhotoCompressOption {
        // 压缩百分比信息
        public int mQuality;
        // 是否删除原图
        public boolean mDeleteOriginal;
    }

    /**
     * getOption and setOption exchange the PhotoCompressOption that holds the quality percentage
     * and the delete-original flag.
     */
    public PhotoCompressOption getOption();

    public void setOption(PhotoCompressOption mPictureOption);

    /**
     * @param deleteOriginal 是否删除原图
     */
    void compress(CompressCallback<ImageInfo> callback, String path, boolean deleteOriginal);

    void showCompressedPreview(CompressCallback<ImageInfo> callback, String path, int captureTime);

    /**
     * 判断改图是否被压缩成功过，主要是判断PhotoCompressHistoryInfo中是否已经存了对应的info了
     * @param path
     */
    public boolean isCompressed(String path);

    /**
     * ProgressResultInfo 用于进度回调，在压缩一张图片每进行一次都会回调
     */
    public class ProgressResultInfo {
        // 当前正在压缩的数量,完成以后为0
        public int mCompressingCount;
        // 此时压缩完成后，节省的空间大小
        public long mFreedSpaceSizes;
        // 此时成功压缩的相应的图片对象，不一定不为空
        public ImageInfo mImageInfo;
    }

    /**
     * 压缩结束回调
     */
    public class CompleteResultInfo<T> {
        // 是否是被取消了
        public boolean isCancelled;
        // 此时总压缩成功节省的空间
        public long mFreedSpaceSizes;
        // 为了不重复拷贝，不一定所有的在mList中都是被压缩的图片，它可能是由cropkey来决定是否生成IPhotoCompressImage对象
        // 或者PhotoCompressImage对象
        public List<T> mList;
        // 成功压缩的数量
        public int mCompressedSuccessCount;
        // 提示拍照数量
        public int mTakeMorePhotoCount;
        // preview: the size after compression and the percent saved
        public long newFileSize;
        public int compressSaveScale;
    }

    /**
     * Plain data returned by IMediaAlbumForDesc for a category and package name; the provider
     * fills every field.
     */
    class MediaAlbumForDesc {
        public String mHitPath;
        public String mDesc;
        public String mDisplayName;
        public int mIsAppPic;
    }

    // 回调接口，用于获取
    public interface IMediaAlbumForDesc {
        MediaAlbumForDesc getMediaAlbumForDesc(String category, String packageName);
    }

    // 让其他进程提供压缩服务的接口
    interface ICompressService {
        /**
         * bindService returns the IPhotoCompressService interface of a compression service hosted
         * in another process, and unbindService releases that binding.
         */
        IPhotoCompressService bindService();
        void unbindService();
    }
}
