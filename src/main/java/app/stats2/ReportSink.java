/*
 * Contract for an analytics backend. An implementation is initialised with the application, a
 * string argument and an ActionDispatcher. Callers then log named events with a numeric and a
 * string value, values keyed by a numeric id with optional string maps, and user properties as a
 * string map.
 */
package app.stats2;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrobex.expert.app.ActionDispatcher;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface ReportSink {
    @Metadata
    final class Config {
    }

    void init(@NonNull Application application, @NonNull String rootCheck, @NonNull ActionDispatcher actionDispatcher);

    void logEvent(@NonNull String eventName, double value1, @NonNull String value2);

    void logEventDetailed(@NonNull String eventName, double value1, @NonNull String value2, @NonNull String extra1, @NonNull String extra2);

    void logValue(double sourceId, @NonNull String connectionState);

    void logValueWithParams(double sourceId, @NonNull String connectionState, @NonNull Map<String, String> map);

    void setUserProperties(@NonNull Map<String, String> map);
}
