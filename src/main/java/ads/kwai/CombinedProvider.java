/*
 * Interface that combines an ad source and an item provider into one type.
 */
package ads.kwai;

import kotlin.Metadata;

@Metadata
public interface CombinedProvider extends com.jallazo.AdSource, ItemProvider {

    @Metadata
    final class Flag {
    }
}
