/*
 * Self-typed builder over ShareBuilder, so chained calls keep returning B.
 */
package app.parcelable;

import com.facebook.share.ShareBuilder;

public interface ModelBuilder<M extends ParcelableModel, B extends ModelBuilder<M, B>> extends ShareBuilder<M, B> {

}
