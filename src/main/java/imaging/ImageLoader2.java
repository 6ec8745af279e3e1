/*
 * Wraps one shared Picasso instance with three load variants: plain, with a placeholder that is
 * also used on error, and with a placeholder plus a square resize and crop. Every variant goes
 * through request, so empty addresses are handled in one place.
 */
package imaging;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads remote images (photos, file icons) into image views through Picasso. A missing address
 * leaves the placeholder, if one is given, in the view.
 */
public class ImageLoader2 {

    private final Picasso picasso;

    public ImageLoader2(Picasso picasso) {
        this.picasso = picasso;
    }

    /**
     * Picasso rejects an empty path, so a null or empty address is requested as "no image".
     */
    private RequestCreator request(String url) {
        return picasso.load(TextUtils.isEmpty(url) ? null : url);
    }

    public void load(String url, ImageView view) {
        request(url).into(view);
    }

    /**
     * The placeholder shows while loading and stays when the image cannot be loaded.
     */
    public void load(int placeholderRes, String url, ImageView view) {
        // Using one resource for placeholder and error makes a failed load look the same as a
        // missing address.
        request(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(view);
    }

    /**
     * The image is scaled down to a square of the given size in pixels and cropped to fill it.
     */
    public void load(int placeholderRes, String url, int size, ImageView view) {
        request(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .resize(size, size)
                .centerCrop()
                .into(view);
    }
}
