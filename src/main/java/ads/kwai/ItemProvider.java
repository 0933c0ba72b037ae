/*
 * Interface extending an ad item type, with an empty nested class.
 */
package ads.kwai;

import kotlin.Metadata;

@Metadata
public interface ItemProvider extends com.jallazo.item.AdItem {

    @Metadata
    final class Defaults {
    }
}
