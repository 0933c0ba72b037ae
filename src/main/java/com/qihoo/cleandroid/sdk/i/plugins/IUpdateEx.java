package com.qihoo.cleandroid.sdk.i.plugins;

/** The second rule-update path, on while "update2_switch" is "1". */
public interface IUpdateEx {
}
