/*
 * Single-method callback that reports a nullable string and an enabled state.
 */
package app.scan.callbacks;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata
public interface SelectionListener {
    void onStateChanged(@Nullable String str, boolean isEnabled);
}
