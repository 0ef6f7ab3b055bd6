// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.persistence.CookiePersistor):
// the cookies kept across restarts.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Unlike the library's interface, no clear() is declared here.
 */
public interface CookiePersistor {
    List<Cookie> loadAll();

    /** Each cookie replaces a stored one with the same name, domain and path. */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
