package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * An interface for creating a {@link ModelLoader} for a particular type of model.
 *
 * @param <T> The type of the model the {@link ModelLoader} can decode.
 * @param <Y> The resource type the {@link ModelLoader} will decode resources to.
 */
public interface ModelLoaderFactory<T, Y> {

  /** Returns a new loader for the given model and data types. */
  ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}
