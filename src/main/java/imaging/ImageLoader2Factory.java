/*
 * Supplies ImageLoader2 to Dagger from a Picasso provider. create wraps the provider, newInstance
 * builds a loader from a given Picasso, and get combines the two.
 */
package imaging;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link ImageLoader2}.
 */
public final class ImageLoader2Factory implements Factory<ImageLoader2> {
    private final Provider<Picasso> picassoProvider;

    public ImageLoader2Factory(Provider<Picasso> picassoProvider) {
        this.picassoProvider = picassoProvider;
    }

    public static ImageLoader2Factory create(Provider<Picasso> picassoProvider) {
        return new ImageLoader2Factory(picassoProvider);
    }

    public static ImageLoader2 newInstance(Picasso picasso) {
        return new ImageLoader2(picasso);
    }

    @Override
    public ImageLoader2 get() {
        // Each call asks the provider again and returns a new ImageLoader2; any reuse comes from
        // how the provider is scoped.
        return newInstance(picassoProvider.get());
    }
}
