package com.qihoo.cleandroid.sdk.i.plugins;

/** Host answers the engine asks for while it sorts trash. */
public interface ISDKAssist {
    /**
     * The host's answer: true when packageName is not installed on the device.
     */
    boolean isAppUninstalled(String packageName);
}
