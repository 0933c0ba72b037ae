package app.metadata2;

import kotlin.l0_2;

/**
 * An empty final class that carries only the l0_2 annotation.
 */
@l0_2
public final class MetadataHolder {
}
