package app.stats2;

import android.app.Application;

import app.annotations.NotNull;

import com.ralrobex.expert.app.ActionDispatcher;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface ReportSink {
    @Metadata
    final class Config {
    }

    void init(@NotNull Application application, @NotNull String rootCheck, @NotNull ActionDispatcher actionDispatcher);

    void logEvent(@NotNull String eventName, double value1, @NotNull String value2);

    void logEventDetailed(@NotNull String eventName, double value1, @NotNull String value2, @NotNull String extra1, @NotNull String extra2);

    void logValue(double sourceId, @NotNull String connectionState);

    void logValueWithParams(double sourceId, @NotNull String connectionState, @NotNull Map map);

    void setUserProperties(@NotNull Map map);
}
