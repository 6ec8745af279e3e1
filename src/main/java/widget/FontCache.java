/*
 * Loads each font from the assets fonts folder once per name and returns the same Typeface on
 * later calls, guarded by one lock across threads.
 */
package widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.Hashtable;

public abstract class FontCache {

    private static final Hashtable cache = new Hashtable();

    public static Typeface getTypeface(Context context, String fontName) {
        Typeface tf;

        // Check and load happen under the same lock, so two threads cannot both create a typeface
        // for one name; "a.ttf" loads from fonts/a.ttf. A null name fails because Hashtable
        // rejects null keys.
        synchronized (cache) {
            if (!cache.containsKey(fontName)) {
                AssetManager am = context.getAssets();
                Typeface t = Typeface.createFromAsset(am, String.format("fonts/%s", fontName));
                cache.put(fontName, t);
            }

            tf = (Typeface) cache.get(fontName);
        }

        return tf;
    }
}
