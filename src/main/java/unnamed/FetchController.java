/*
 * Contract for a cancellable fetch step. FetchCallback reports each success or failure with its
 * key, fetcher and data source.
 */
package unnamed;

public interface FetchController {
    boolean isActive();

    void cancel();

    interface FetchCallback {
        void onSuccess(CacheKey key, Object data, DataFetcher<?> fetcher, DataSource2 dataSource, CacheKey sourceKey);

        void onFailure(CacheKey key, Exception exception, DataFetcher<?> fetcher, DataSource2 dataSource);
    }
}
