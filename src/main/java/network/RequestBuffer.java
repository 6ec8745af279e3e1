/*
 * Holds cookies in one list, guarded by the buffer's lock because OkHttp may call from several
 * threads. saveFromResponse replaces matching entries and appends new ones. loadForRequest prunes
 * expired entries and returns those that match the URL.
 */
package network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar for the API client: keeps the cookies the server sets in memory for as long as this
 * buffer lives, so the server's session cookie goes back with every later request. A cookie set
 * again under the same name, domain and path replaces the old one; expired cookies are dropped.
 */
public class RequestBuffer implements CookieJar {

    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> responseCookies) {
        for (Cookie cookie : responseCookies) {
            Iterator<Cookie> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                Cookie stored = iterator.next();
                // Name, domain, path and host-only together identify a cookie; for example, the
                // same name set for another path is kept as a second cookie.
                if (stored.name().equals(cookie.name())
                        && stored.domain().equals(cookie.domain())
                        && stored.path().equals(cookie.path())
                        && stored.hostOnly() == cookie.hostOnly()) {
                    iterator.remove();
                }
            }
            // Added even when already expired: a cookie the server clears with an expiry in the
            // past replaces the old one and is pruned at the next load.
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> matching = new ArrayList<>();
        Iterator<Cookie> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            // Expired cookies are removed only here, when a request asks for cookies.
            if (cookie.expiresAt() < now) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
