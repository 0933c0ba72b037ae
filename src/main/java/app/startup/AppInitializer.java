package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Discovers and initializes {@link Initializer} components.
 */
public final class AppInitializer {

  /**
   * Guards the one-time creation of the shared instance in getInstance.
   */
  public static final Object lock = new Object();

  /**
   * Volatile so the unlocked first check in getInstance sees a fully built object.
   */
  public static volatile AppInitializer instance;

  public final Context appContext;

  public final HashSet<Class<?>> discovered;

  /**
   * Maps each initializer class to the object its create returned, so no component is created
   * twice.
   */
  public final HashMap initialized;

  /**
   * Double-checked locking: the first caller's context is used and later contexts are ignored.
   */
  public static AppInitializer getInstance(Context context) {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  public AppInitializer(Context context) {
    // Keeps the application context rather than the caller's, so a short-lived context is not held
    // by the singleton.
    this.appContext = context.getApplicationContext();
    this.discovered = new HashSet<>();
    this.initialized = new HashMap();
  }

  /**
   * Discovers all {@link Initializer}s whose entry in the given metadata has the
   * {@code androidx_startup} value, and initializes them.
   *
   * @param metadata The metadata holding the class names of the components.
   */
  public final void discoverComponents(Bundle metadata) {
    // Only metadata entries whose value equals this resource string are read as initializer class
    // names.
    String startup = appContext.getString(R.string.androidx_startup);
    try {
      if (metadata != null) {
        HashSet<Class<?>> components = new HashSet();
        for (String key : metadata.keySet()) {
          String value = metadata.getString(key, null);
          if (startup.equals(value)) {
            // A key naming a missing class aborts discovery with InitializationException; classes
            // that are not Initializers are skipped silently.
            Class<?> clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              discovered.add(clazz);
            }
          }
        }
        // Every walk shares one set; each component removes itself when done, so the set is empty
        // between walks unless one threw.
        for (Class<?> component : discovered) {
          initializeComponent(component, components);
        }
      }
    } catch (ClassNotFoundException exception) {
      throw new InitializationException(exception);
    }
  }

  /**
   * Initializes a given component.
   *
   * @param component The type to be initialized.
   * @param initializing A set of types that are in the process of getting initialized.
   *
   * @throws IllegalStateException When there is a cycle between components
   */
  public final Object initializeComponent(Class<?> component, HashSet initializing) {
    if (androidx.tracing.Trace.isEnabled()) {
      Trace.beginSection(component.getSimpleName());
    }
    try {
      // Check for cycles.
      if (initializing.contains(component)) {
        String message =
            String.format("Cannot initialize %s. Cycle detected.", component.getName());
        throw new IllegalStateException(message);
      }
      Object result;
      if (!initialized.containsKey(component)) {
        // Marked before its dependencies resolve, so a chain leading back here trips the cycle
        // check.
        initializing.add(component);

        Object instance;
        try {
          Class<? extends Initializer<?>> initializer = (Class<? extends Initializer<?>>) component;
          // Needs a no-argument constructor; failures here, in dependencies or in create,
          // including a nested cycle error, surface wrapped in InitializationException.
          Initializer<?> initializerInstance = initializer.getDeclaredConstructor().newInstance();
          List<Class<? extends Initializer<?>>> dependencies = initializerInstance.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer<?>> dependency : dependencies) {
              if (!initialized.containsKey(dependency)) {
                initializeComponent(dependency, initializing);
              }
            }
          }
          // Runs only after every dependency has an entry in initialized.
          instance = initializerInstance.create(appContext);
        } catch (Throwable exception) {
          throw new InitializationException(exception);
        }
        initializing.remove(component);
        initialized.put(component, instance);
        result = instance;
      } else {
        result = initialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }
}
