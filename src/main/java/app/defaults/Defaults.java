/*
 * Exposes one shared holder instance through the interface constant DEFAULT; the holder has no
 * state of its own.
 */
package app.defaults;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface Defaults {

    @NotNull
    DefaultsHolder DEFAULT = DefaultsHolder.INSTANCE;

    @Metadata
    final class DefaultsHolder {

        public static final DefaultsHolder INSTANCE = new DefaultsHolder();
    }
}
