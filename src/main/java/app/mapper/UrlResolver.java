/*
 * Returns a URL unchanged when Android's URLUtil accepts it as valid, and otherwise appends it to
 * the session's base URL.
 */
package app.mapper;

import android.webkit.URLUtil;

import app.util.Session;

public class UrlResolver {
    private final Session config;

    public UrlResolver(Session config) {
        this.config = config;
    }


    public String resolveUrl(String url) {
        if (URLUtil.isValidUrl(url)) {
            return url;
        }
        return config.getBaseUrl() + url;
    }
}
