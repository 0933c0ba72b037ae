package app.stats2;

import kotlin.Metadata;

@Metadata
public interface ReportHooks {
    @Metadata
    final class Constants {
    }
}
