/*
 * Parcelable subtype adding no methods, serving as ModelBuilder's model bound.
 */
package app.parcelable;

import android.os.Parcelable;

public interface ParcelableModel extends Parcelable {

}
