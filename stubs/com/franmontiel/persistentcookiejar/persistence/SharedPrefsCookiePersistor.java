// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.persistence
// .SharedPrefsCookiePersistor), which no registry here serves: cookies kept in SharedPreferences,
// one entry per name, domain and path, each cookie's fields as a JSON object.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String key(Cookie cookie) {
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : preferences.getAll().values()) {
            try {
                JSONObject json = new JSONObject((String) value);
                Cookie.Builder builder = new Cookie.Builder()
                        .name(json.getString("name"))
                        .value(json.getString("value"))
                        .expiresAt(json.getLong("expiresAt"))
                        .path(json.getString("path"));
                if (json.getBoolean("hostOnly")) {
                    builder.hostOnlyDomain(json.getString("domain"));
                } else {
                    builder.domain(json.getString("domain"));
                }
                if (json.getBoolean("secure")) {
                    builder.secure();
                }
                if (json.getBoolean("httpOnly")) {
                    builder.httpOnly();
                }
                cookies.add(builder.build());
            } catch (JSONException e) {
                // An entry this class did not write is not a cookie; it is skipped.
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            try {
                // Each cookie is stored here as a JSON object, whereas the library stores it as a
                // hex-encoded, Java-serialized object, so entries written by one are not read back
                // by the other.
                JSONObject json = new JSONObject()
                        .put("name", cookie.name())
                        .put("value", cookie.value())
                        .put("expiresAt", cookie.expiresAt())
                        .put("domain", cookie.domain())
                        .put("path", cookie.path())
                        .put("hostOnly", cookie.hostOnly())
                        .put("secure", cookie.secure())
                        .put("httpOnly", cookie.httpOnly());
                editor.putString(key(cookie), json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }
}
