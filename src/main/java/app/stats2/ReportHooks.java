/*
 * Callback contract that receives an event as a Bundle together with its name.
 */
package app.stats2;

import android.os.Bundle;

import kotlin.Metadata;

@Metadata
public interface ReportHooks {
    void trackEvent(Bundle bundle, String name);

    @Metadata
    final class Constants {
    }
}
