// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.cache.CookieCache): the
// cookies in memory; iterating may remove.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * Unlike the library's interface, no clear() is declared here.
 */
public interface CookieCache extends Iterable<Cookie> {
    /** Each cookie replaces a kept one with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);
}
