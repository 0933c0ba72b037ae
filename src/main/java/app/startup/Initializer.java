package app.startup;

import android.content.Context;

import java.util.List;

/**
 * An {@link Initializer} component is used to initialize a library so that it can be used directly.
 *
 * @param <T> The instance type for this component.
 */
public interface Initializer<T> {

  /** Initializes and returns an instance of {@code T} */
  T create(Context context);

  /**
   * Returns a list of dependencies that this {@link Initializer} depends on. This is used to
   * determine initialization order of {@link Initializer}s.
   */
  List<Class<? extends Initializer<?>>> dependencies();
}
