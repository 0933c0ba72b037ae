package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageBucketInfo;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;

import java.util.List;

/**
 * Scans images by bucket and deletes chosen images, both synchronously and through a callback.
 */
public interface IPictureClean {
    /**
     * 扫描所有的图片桶
     * @param callBack
     */
    void scanImageBucket(OnImageBucketScanCallBack callBack);

    /**
     * 扫描制定image bucket of 图片的详细信息。结果通过callback返回
     * @param bucketId 传入的{@link ImageBucketInfo#mBucketId}
     * @param detailed true 返回每张图片的详细信息；false不返回，减少内存消耗，图片选择由外部自行进行删除
     * @param callBack
     */
    void scanImageInfo(long bucketId, boolean detailed, OnImageScanCallBack callBack);

    /**
     * 删除对应的items
     * @param bucketId
     * @param items
     * @return 成功或者失败
     */
    boolean deleteItems(long bucketId, List<ImageInfo> items);

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 删除完成的callback
     */
    interface OnDeleteCallBack {
        /**
         * Called before the asynchronous delete begins.
         */
        void onDeleteStart();
        /**
         * Reports whether the delete succeeded and the size involved.
         */
        void onDeleteFinished(boolean isSuccess, long size);
    }

    /**
     * 指定bucketID删除图片的异步接口
     * @param bucketId
     * @param items
     * @param callBack
     */
    void deleteItems(long bucketId, List<ImageInfo> items, OnDeleteCallBack callBack);

    /**
     * 扫描结束时的callback
     */
    interface OnImageBucketScanCallBack {
        /**
         * Called before the bucket scan begins.
         */
        void onScanStart();
        /**
         * Delivers the list of scanned buckets.
         */
        void onScanFinished(List<ImageBucketInfo> bucketInfos);
    }

    /**
     * 扫描结束时的callback
     */
    interface OnImageScanCallBack {
        /**
         * Called before the per-bucket image scan begins.
         */
        void onScanStart();
        /**
         * Delivers the images found in the requested bucket.
         */
        void onScanFinished(List<ImageInfo> infos);
    }

}
