/*
 * Encoder of Resource values that also picks an EncodeStrategy from load options.
 */
package unnamed;

public interface DataFetcherProvider<T> extends Encoder<Resource<T>> {
	EncodeStrategy buildRequest(LoadOptions options);
}
