package app.callback;

import android.content.Context;

import annotations.Marker;

/**
 * Receives a {@link Context}.
 */
@Marker
public interface ContextCallback {
    void onContextAvailable(Context context);
}
