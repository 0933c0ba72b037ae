package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressHistoryInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressSampleInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressSelectedInfo;

import java.util.List;
import java.util.Map;

/*
 * 实现功能：
 * 功能一、压缩概览
 * 1、压缩图片：对传入的图片直接进行压缩
 * 2、取消压缩：取消cleansdk或other process中开启的压缩
 * 3、进行定时采样扫描，得到采样结果
 *
 * 功能二、微信瘦身
 * 1、扫描功能：对传入的根路径进行扫描，得到图片列表
 * 2、结果列表：获取扫描结果列表
 * 3、选中列表：获取扫描结果列表中被选中的图片，用于后续压缩
 * 4、选中回调：列表中选中状态的变化回调接口
 * 5、压缩功能：对选中的图片进行压缩
 *
 * 功能三、压缩列表
 * 1、显示压缩列表：对成功压缩的还能进一步压缩的图片列表进行展示
 *
 * 功能四：压缩历史
 * 1、取出历史节省的空间大小数据
 * 2、取出历史压缩的图片列表
 */

public interface IPhotoCompress extends IPhotoCompressBase {

    /*
     * 功能一：压缩概览
     */
    /**
     * 压缩一些图片
     * @param callback  压缩截止并中途取消cb
     * @param paths     需要压缩的图片列表
     * @param isDeleteOriginal   是否删除原图
     */
    void compress(CompressCallback<ImageInfo> callback,
                  List<ImageInfo> paths, boolean isDeleteOriginal);

    /**
     * 取消正在进行的压缩任务
     */
    void cancelCompress();

    /**
     * 进行一次采样扫描，得到结果
     * @param callback
     */
    void doSampleScan(CompressCallback<PhotoCompressSampleInfo> callback);

    /**
     * 获取压缩采样的信息
     */
    PhotoCompressSampleInfo getCompressSampleInfo();

    /*
     * 功能二：微信瘦身
     */
    /**
     * 扫描指定的路径，结果通过callback返回
     * @param paths 需要扫描的path列表
     * @param scanDeep 是否进行深度扫描
     */
    void scanPaths(CompressCallback<PhotoCompressImageGroupInfo> callback,
               Map<String, String> paths, boolean scanDeep);

    /**
     * 扫描微信图片,路径可以外部设置，也可以default
     * @param callback
     * @param scanDeep
     */
    void scan(CompressCallback<PhotoCompressImageGroupInfo> callback,
              boolean scanDeep);

    /**
     * 获取能够被压缩的扫描组列表
     */
    List<PhotoCompressImageGroupInfo> getCanCompressGroupList();

    /**
     * 获取被选中的图片列表
     */
    PhotoCompressSelectedInfo getSelectedList();

    /**
     * 数据发生变化回调，txt,gif等不能被选中，promptCameraDialog标记用于决定是否需要
     * 弹出相机图片的提示框
     */
    void onSelectedChanged(ImageInfo path, PhotoCompressImageGroupInfo parentGroup);
    /**
     * Overload for a whole group changing its selection at once, as opposed to a single image
     * inside a parent group.
     */
    void onSelectedChanged(PhotoCompressImageGroupInfo group);
    /**
     * Overload that carries only the flag deciding whether the camera-photo prompt dialog should
     * be shown.
     */
    void onSelectedChanged(boolean promptCameraDialog);

    /*
     * 功能三: 压缩列表
     */
    /**
     * 显示压缩列表：可以进行展示压缩前后的效果，并进行改图多次压缩
     */
    void showCompressedList(CompressCallback<ImageInfo> callback);

    /**
     * 功能四：压缩历史
     */
    /**
     * 返回压缩历史信息
     */
    PhotoCompressHistoryInfo getCompressHistoryInfo();

    /**
     * 清理压缩任务所有的临时文件等
     */
    void destroy(String cleanFilePath);

    /**
     * 展示压缩图片的效果
     * @param image
     */
    void showCompressedPreview(CompressCallback<ImageInfo> callback, ImageInfo image, int captureTime);

    /**
     * Supplies the provider that maps a category and package name to album description data for
     * display.
     */
    void setIMediaAlbumForDesc(IMediaAlbumForDesc provider);

    /**
     * 得到被成功压缩的预置图片
     * @return 0 为原图，1为压缩图片
     */
    ImageInfo[] getPreviewImage();

    /**
     * 设置提供服务手段，完成结果返回到另外一个进程中
     * @param service
     */
    void setICompressService(ICompressService service);

    /**
     * 得到当前被压缩的图片总节省的空间
     * @return
     */
    long getHistoryFreeSpace();

    /**
     * 将path压缩到destPath目录中。
     * 要求必须在同一个文件系统中，否则会是全量拷贝
     */
    int doCompress(String path, String destPath);

    /**
     * 获取被成功压缩的图片列表，用于压缩预览前展示，图片在后台已经被压缩到了相应的之路
     * @return
     */
    List<ImageInfo> getCompressedList();
}
