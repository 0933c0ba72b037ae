package com.jallazo.item;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jallazo.AdType;

/**
 * One loaded ad. It follows the lifecycle of the screen that shows it and is destroyed with it.
 */
public interface AdItem extends DefaultLifecycleObserver {
    AdType getType();

    /** The SDK that loaded the ad. */
    String getSource();

    /** The mediated network that filled it. */
    String getMediation();

    String getUnitId();

    default String id() {
        return getType() + "(" + getSource() + ", " + getUnitId() + ")@" + Integer.toHexString(hashCode());
    }

    default void destroy(LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        destroy(owner);
    }
}
