// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.ClearableCookieJar), which no
// registry here serves. The app only uses it as the type of its cookie jar.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * Unlike the library's interface, this one declares no clear() or clearSession().
 */
public interface ClearableCookieJar extends CookieJar {
}
