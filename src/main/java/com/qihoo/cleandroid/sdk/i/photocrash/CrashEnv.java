/*
 * Integer codes for reporting crashes in the photo module: one module code, function codes 1 to 7,
 * and defaults for function and category.
 */
package com.qihoo.cleandroid.sdk.i.photocrash;

public class CrashEnv {
    /**
     * 模块ID
     */
    // 1: 照片
    public static final int MODULE_CODE_PHOTO = 1;


    /**
     * 方法ID
     */
    // 1: 扫描
    public static final int FUNCTION_CODE_SCAN = 1;
    // 2: 获取列表
    public static final int FUNCTION_CODE_GETLIST = 2;
    // 3: select
    public static final int FUNCTION_CODE_SELECT = 3;
    // 4: destroy
    public static final int FUNCTION_CODE_DESTROY = 4;
    // 5: delete 删除
    public static final int FUNCTION_CODE_DELETE = 5;
    // 6: save snapshot
    public static final int FUNCTION_CODE_SAVE_SNAPSHOT = 6;
    // 7: upload statistic
    public static final int FUNCTION_CODE_UPLOAD_STATISTIC = 7;

    /**
     * 默认值
     */
    public static final int FUNCTION_CODE_DEFAULT = 0xFFFF;
    /**
     * Both defaults are 0xFFFF, that is 65535, far above every function code.
     */
    public static final int CATEGORY_DEFAULT = 0xFFFF;
}
