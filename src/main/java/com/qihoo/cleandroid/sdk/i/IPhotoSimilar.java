/*
 * Contract for scanning photos into result categories and then selecting and deleting results:
 * similar or repeated shots, beautified shots, blurred, badly lit, simple and screenshot images. A
 * caller builds a PhotoSimilarOption through its chainable setters and hands it over with
 * setOption. It then registers a UiCallback and starts a scan, and reads results per
 * EnumPhotoSimilarType as a category, its groups and their items. EnumPhotoSimilarType gives each
 * category an integer flag. The flag is also its string form and its index when an int is
 * converted back to a constant.
 */
package com.qihoo.cleandroid.sdk.i;

import android.os.Handler;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;

import java.util.ArrayList;
import java.util.List;

public interface IPhotoSimilar {
    /*
     * 接口要求说明：
     * 1、本接口的功能是：对{@link PhotoSimilarOption#addScanPath(String)}所指定目录下的所有照片，进行相似图片扫描和分类
     * 2、照片扫描的类型，由{@link PhotoSimilarOption#addScanType(EnumPhotoSimilarType)} 指定，目前默认扫描所有类型：相似和重复，眨眼照片，闭眼照片等
     * 3、照片相似，则是判断图片相似度阙值大于 {@link PhotoSimilarOption#getAccurateThreshold()}, 默认大于 0.75
     * 4、这是一个长时间进行的操作，会使用到扫描时间 >= ScanMAX，此时，只需要取消外部ui即可，内部可以不实际取消
     */

    /**
        IPhotoSimilar 接口使用方法：
        1、设置配置选项
            IPhotoSimilar.PhotoSimilarOption optionSimilar = new IPhotoSimilar.PhotoSimilarOption();
            小于最小阙值的不会当做相似图片
            optionSimilar.setAccurateThreshold(0.75f);
            可通过{@link PhotoSimilarOption#addScanPath(String)}，设置需要扫描的path目录，默认扫描所有path
            optionSimilar.addScanPath(dirPath)
            需要显示的类型，默认显示所有
            optionSimilar.addScanType(EnumPhotoSimilarType.BLUR);

        2、进行扫描
         optionSimilar.setCallBackHandler(mMainHandler);
         IPhotoSimilar photoSimilar = Env.getPhotoSimilar();
         photoSimilar.setOption(optionSimilar);
         私有目录或者隐私照片均不会进行扫描
         photoSimilar.registerUiCallback(mRegisterUiCallback);
         photoSimilar.startScan();

        3、显示扫描结果的分类接口
        PhotoSimilarCategory similarCategory = photoSimilar.getCategory(EnumPhotoSimilarType.BLUR);

        4、显示分块的接口
        List<PhotoSimilarGroupInfo>  itemList = similarCategory.getGroupList();

        5、显示每一块中的接口
        ArrayList<PhotoSimilarItemInfo> imageList = itemList.get(position).getItems();

        6、进行选择
        public void selectItem(PhotoSimilarItemInfo item, boolean isSelect);
        7、显示全部分组，包含 重复，以后可能加其他的
        public List<PhotoSimilarCategory> getAllCategoryList()
        8、针对这个类型和分组，全选，或者全不选
        public void selectAll(PhotoSimilarCategory category, boolean isSelectAll);
        public void selectAll(PhotoSimilarGroupInfo group, boolean isSelectAll);
    */

    void setOption(PhotoSimilarOption optionSimilar);

    class PhotoSimilarOption {
        /**
         * 普通扫描模式
         */
        public static final int SCAN_MODE_NORMAL = 0;
        /**
         * 新扫描模式
         */
        public static final int SCAN_MODE_NEW = 1;
        /**
         * 带peer的新扫描模式
         */
        public static final int SCAN_MODE_NEW_WITH_PEER = 2;

        /**
         * 准确率阈值下限
         */
        public static final float THRESHOLD_ACCURATE_MIN = 0.75f;
        /**
         * 准确率阈值上限
         */
        public static final float THRESHOLD_ACCURATE_MAX = 1.0f;

        /**
         * addScanPath appends only paths not yet present, so the list keeps insertion order
         * without duplicates.
         */
        public List<String> scanPaths = new ArrayList<String>();
        /**
         * Individual image paths, filled by addScanImageList with the same duplicate check.
         */
        public List<String> scanImagePaths = new ArrayList<String>();
        /**
         * Requested result categories; stays empty until addScanType is called.
         */
        public List<EnumPhotoSimilarType> scanTypes = new ArrayList<EnumPhotoSimilarType>();
        /**
         * Handler supplied through setCallBackHandler; stays null if it is never set.
         */
        public Handler mCallBackHandler = null;
        /**
         * Meant to hold SCAN_MODE_NORMAL, SCAN_MODE_NEW or SCAN_MODE_NEW_WITH_PEER; setScanMode
         * stores whatever int it receives.
         */
        public int scanMode = SCAN_MODE_NORMAL;
        /**
         * Starts at 0.0f, below THRESHOLD_ACCURATE_MIN; setAccurateThreshold stores its argument
         * as given, with no clamping to the 0.75 to 1.0 range.
         */
        public float accurateThreshold = 0.0f;

        /**
         * 添加需要扫描的目录
         */
        public PhotoSimilarOption addScanPath(String path) {

            // contains compares with equals, so adding "a" twice stores it once, while "a" and
            // "a/" count as two distinct paths.
            if (!scanPaths.contains(path)) {
                scanPaths.add(path);
            }

            // Returning this lets calls chain, as in option.addScanPath(a).addScanType(BLUR).
            return this;
        }

        /**
         * 添加需要扫描的图片路径
         */
        public PhotoSimilarOption addScanImageList(String path) {
            if (!scanImagePaths.contains(path)) {
                scanImagePaths.add(path);
            }

            return this;

        }

        /**
         * 添加需要扫描的类型
         */
        public PhotoSimilarOption addScanType(EnumPhotoSimilarType type) {
            // Enum constants are singletons, so contains finds a repeated type and the list never
            // holds a type twice.
            if (!scanTypes.contains(type)) {
                scanTypes.add(type);
            }

            return this;
        }

        public PhotoSimilarOption setCallBackHandler(Handler handler) {
            mCallBackHandler = handler;
            return this;
        }

        public PhotoSimilarOption setScanMode(final int scanModeNew) {
            scanMode = scanModeNew;
            return this;
        }

        public int getScanMode() {
            return scanMode;
        }

        public void setAccurateThreshold(float mAccurateThreshold) { accurateThreshold = mAccurateThreshold; }

        public float getAccurateThreshold() { return accurateThreshold;}
    }

    /**
     * Each constant's flag equals its declaration position, 0 to 7. convertInt2Enum relies on this
     * when it indexes typeList by flag.
     */
    enum EnumPhotoSimilarType {

        /**
         * 其他
         */
        OTHER(0),
        /**
         * 美拍
         */
        BEAUTIFY_PHOTO(1),
        /**
         * 连拍
         */
        CONTINUOUS_SHOOTING(2),
        /**
         * 多次拍摄
         */
        MORE_SHOOTING(3),

        /**
         * 模糊
         */
        BLUR(4),
        /**
         * 暗光或过曝
         */
        DARK_BRIGHT(5),

        /**
         * One of the four types that isOneGroupMode reports as one-group, along with BLUR,
         * DARK_BRIGHT and SNAPSHOT.
         */
        SIMPLE(6),

        /**
         * 截图
         */
        SNAPSHOT(7);

        public final int flag;

        private EnumPhotoSimilarType(final int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Yields the flag as text, so BLUR prints as "4" rather than its name in concatenation or
         * logs.
         */
        @Override
        public String toString() {
            return String.valueOf(flag);
        }

        /**
         * Maps an int flag back to its constant, falling back to OTHER for any value outside 0 to
         * 7.
         */
        public static EnumPhotoSimilarType convertInt2Enum(final int type) {
            // Built anew on every call and listed in flag order, so typeList[flag] is the matching
            // constant.
            EnumPhotoSimilarType[] typeList=new EnumPhotoSimilarType[] {
                    OTHER,
                    BEAUTIFY_PHOTO,
                    CONTINUOUS_SHOOTING,
                    MORE_SHOOTING,
                    BLUR,
                    DARK_BRIGHT,
                    SIMPLE,
                    SNAPSHOT
            };

            // Range check against the smallest and largest flags. Type 4 passes and returns
            // typeList[4], which is BLUR; type 8 or -1 fails and yields OTHER.
            if (type >= OTHER.getFlag() && type <= SNAPSHOT.getFlag()) {
                return typeList[type];
            }

            return OTHER;
        }

        /**
         * 只要一个分组的
         */
        public static boolean isOneGroupMode(int type) {
            // Flags 4 to 7 return true. OTHER and the three shooting types, flags 0 to 3, return
            // false, as does any int outside the enum.
            if (type == BLUR.getFlag() ||
                    type == DARK_BRIGHT.getFlag() ||
                    type == SIMPLE.getFlag() ||
                    type == SNAPSHOT.getFlag()) {
                return true;
            }

            return false;
        }
    }

    /**
     * 接口要求，扫描到重复图片以后，有可能进行UI回调
     */
    public interface UiCallback
    {
        /**
         * 开始扫描
         */
        public void onScanStart();

        /**
         * 扫描进度
         */
        public void onScanProgress(int currentCategoryIndex, int totalCategoryCount, int scannedImageCount, long totalFreeSpace);

        /**
         * 扫描发现同样图片，可能用于UI进度增加
         */
        public void onScanFoundOneGroup(EnumPhotoSimilarType category);

        /**
         * 扫描结束
         */
        public void onScanFinishedAll();

        /**
         * 勾选状态改变
         */
        public void onSelectStateChanged();

        /**
         * 删除完成
         * @param hasChanged
         */
        public void onDeleteCompleted(boolean hasChanged);
    }

    /**
     * 获取相似检测配置信息
     * @return 不会为空
     */
    PhotoSimilarOption getOption();

    /**
     * 注册相似回调
     * @param mRegisterUiCallback
     */
    void registerUiCallback(UiCallback mRegisterUiCallback);

    /**
     * 结束后进行反注册
     * @param mRegisterUiCallback
     */
    void unregisterUiCallback(UiCallback mRegisterUiCallback);

    /**
     * 开始进行扫描
     */
    void startScan();

    /**
     * 进行强制图片扫描，这里不会判断扫描间隔时间
     */
    void startForceScan();

    /**
     * 设置扫描后结果的过期时间，在过期时间内从缓存中获取
     */
    void setCacheExpireTime(long expireTime);

    /**
     * 设置每次进行扫描的间隔的时间
     */
    void setCacheOccurTime(long occurTime);

    /**
     * 是否从缓存中读取扫描结果，该函数必须在registerUiCallback()之后调用
     */
    void setUseCache(boolean isUseCache);

    /**
     * 得到当前的扫描状态
     */
    boolean isScanning();

    void stop();

    /**
     * 如果在扫描中，需要先终止扫描，不然上传不了
     */
    void uploadStatistics();

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 得到当前的扫描结果，不一定存在的
     * @return
     */
    PhotoSimilarCategory getCategory(EnumPhotoSimilarType categoryID);

    List<PhotoSimilarCategory> getAllCategoryList();

    /**
     * 删除图片
     * @param item
     */
    void deleteItem(PhotoSimilarItemInfo item);

    /**
     * 删除group列表
     * @param group
     */
    void deleteItems(PhotoSimilarGroupInfo group);

    /**
     * 删除category列表
     * @param category
     */
    void deleteItems(PhotoSimilarCategory category);


    /**
     * selectItem and the two selectAll overloads change selection at item, group or whole-category
     * level; UiCallback declares onSelectStateChanged for reporting such changes.
     */
    void selectItem(PhotoSimilarItemInfo item, boolean isSelect);

    void selectAll(PhotoSimilarCategory category, boolean isSelectAll);

    void selectAll(PhotoSimilarGroupInfo group, boolean isSelectAll);

}
