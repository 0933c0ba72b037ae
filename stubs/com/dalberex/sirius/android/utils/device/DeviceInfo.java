// Stand-in for the in-house analytics SDK's missing part: the device as its data service knows it.
package com.dalberex.sirius.android.utils.device;

/**
 * Set when the SDK is initialised and the data service registers the device; nothing in this build
 * does, so the device keeps no id and events are only stored.
 */
public final class DeviceInfo {
    public static final DeviceInfo instance = new DeviceInfo();

    /** The id the data service gave this device; 0 until it registers. */
    public int siriusId;

    /** "debug" uploads each event as soon as it is stored. */
    public String mode;
}
