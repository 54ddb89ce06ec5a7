/*
 * Instances come from a thread-safe pool of 20 and go back to it once the inner resource has been
 * recycled and the reference cleared. recycle always marks the wrapper recycled, but the real
 * release waits while it is locked.
 */
package unnamed;

/**
 * A {@link Resource} wrapper class that allows disabling recycling.
 *
 * <p>Recycling will be delayed until {@link #unlock()} is called.
 *
 * @param <Z> The type of the wrapped resource.
 */
public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
  public static final FactoryPools.FactoryPool POOL =
      FactoryPools.threadSafe(
          20,
          new FactoryPools.Factory<LockedResource<?>>() {
            @Override
            public LockedResource<?> create() {
              return new LockedResource<>();
            }
          });

  public final StateVerifier.DefaultStateVerifier stateVerifier =
      new StateVerifier.DefaultStateVerifier();

  public Resource<Z> resource;
  public boolean isLocked;
  public boolean isRecycled;

  @Override
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  @Override
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();
    isRecycled = true;
    // While locked only the flag is set; unlock later calls recycle again to finish.
    if (!isLocked) {
      resource.recycle();
      // The reference is cleared before pooling, so the pooled wrapper does not hold the old
      // resource.
      resource = null;
      POOL.release(this);
    }
  }

  public synchronized void unlock() {
    stateVerifier.throwIfRecycled();
    // A second unlock throws; if recycle was requested while locked, it runs now.
    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    if (isRecycled) {
      recycle();
    }
  }

  @Override
  public StateVerifier.DefaultStateVerifier getVerifier() {
    return stateVerifier;
  }
}
