/*
 * Integer codes for reporting a crash in a cleaning module: which module, which operation and a
 * default category. Module codes run 1 to 6 and function codes 1 to 9, so the ranges overlap and a
 * number only has meaning together with its kind.
 */
package com.qihoo.cleandroid.sdk.i.crash;

/**
 * Constants only; CATEGORY_ID_DEFAULT is -1, below both code ranges.
 */
public class CrashEnv {
    // 1: trash
    public static final int MODULE_CODE_TRASH = 1;
    // 2: aiclear
    public static final int MODULE_CODE_AICLEAR = 2;
    // 3: videoclear
    public static final int MODULE_CODE_VIDEO = 3;
    // 4: repeatfile
    public static final int MODULE_CODE_REPEATFILE = 4;
    // 5: professionalclear
    public static final int MODULE_CODE_PROFESSIONALCLEAR = 5;
    // 6: update 模块
    public static final int MODULE_CODE_UPDATE = 6;

    // 1: 扫描
    public static final int FUNCTION_CODE_SCAN = 1;
    // 2: 取消扫描
    public static final int FUNCTION_CODE_CANCEL_SCAN = 2;
    // 3: 清理
    public static final int FUNCTION_CODE_CLEAR = 3;
    // 4: 取消清理
    public static final int FUNCTION_CODE_CANCEL_CLEAR = 4;
    // 5: 查询
    public static final int FUNCTION_CODE_QUERY = 5;
    // 6. get 相关的snapshot
    public static final int FUNCTION_CODE_GET_SNAPSHOT = 6;
    // 7. save 对应的snapshot
    public static final int FUNCTION_CODE_SAVE_SNAPSHOT = 7;
    // 8. 正在升级
    public static final int FUNCTION_CODE_UPDATING = 8;
    // 9. 取消并destroy
    public static final int FUNCTION_CODE_CANCEL_DESTROY = 9;
    // 默认值
    public static final int CATEGORY_ID_DEFAULT = -1;
}
