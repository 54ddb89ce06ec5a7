/*
 * Groups loader registrations under string keys and answers which resource classes can serve a
 * given model and data type. Keys keep first-registration order, and lookups walk the groups in
 * that order, so earlier groups' classes come first. Both methods lock on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Contains all registered loader factories.
 */
public final class LoaderRegistry {

  /**
   * One registration: the model class it accepts, the resource class it yields and the factory for
   * it.
   */
  public static final class Entry<T, R> {
    public final Class<T> modelClass;
    public final Class<R> resourceClass;
    public final LoaderFactory<T, R> factory;

    public Entry(Class<T> modelClass, Class<R> resourceClass,
                 LoaderFactory<T, R> factory) {
      this.modelClass = modelClass;
      this.resourceClass = resourceClass;
      this.factory = factory;
    }
  }

  // Keys in registration order; lookups walk them in this order.
  public final ArrayList<String> keys = new ArrayList<>();
  /**
   * getOrCreateEntries adds each key here and to keys together, so the two stay in step.
   */
  public final HashMap<String /* classes key */, List<Entry<?, ?>>> entries =
      new HashMap<>();

  /**
   * Adds the key to keys only the first time it is seen, then returns the live list for it,
   * creating an empty one if needed. Entries later added to that list are seen by findFactories.
   */
  public synchronized List<Entry<?, ?>> getOrCreateEntries(String classesKey) {
    if (!keys.contains(classesKey)) {
      keys.add(classesKey);
    }
    List<Entry<?, ?>> entries = this.entries.get(classesKey);
    if (entries == null) {
      entries = new ArrayList<>();
      this.entries.put(classesKey, entries);
    }
    return entries;
  }

  /**
   * Returns resource classes, not factories. An entry matches when its model class equals
   * modelClass or is a supertype of it, and its resource class is dataClass or a subtype. For
   * example, an entry (Object, File) matches a query for (Uri, Object). Each class is listed once,
   * and an empty registry gives an empty list.
   */
  public synchronized <Model, Data> ArrayList<Class<?>> findFactories(
          Class<Model> modelClass, Class<Data> dataClass) {
    ArrayList<Class<?>> factories = new ArrayList<>();
    for (String classesKey : keys) {
      List<Entry<?, ?>> entries = this.entries.get(classesKey);
      if (entries == null) {
        continue;
      }
      for (Entry<?, ?> entry : entries) {
        final boolean match = entry.modelClass.isAssignableFrom(modelClass)
            && dataClass.isAssignableFrom(entry.resourceClass);

        if (match && !factories.contains(entry.resourceClass)) {
          factories.add(entry.resourceClass);
        }
      }
    }

    return factories;
  }
}
