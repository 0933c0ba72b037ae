package app.callback;

import android.content.Context;

import kotlin.l0_2;

/**
 * Receives a {@link Context}.
 */
@l0_2
public interface ContextCallback {
    void onContextAvailable(Context context);
}
