/*
 * A Volley request that returns the response body as a string, sends the same fixed form
 * parameters in every mode, and builds its own cache entry from the HTTP headers.
 * parseNetworkResponse decodes the bytes and turns Cache-Control, Expires, Date, Last-Modified and
 * ETag into the soft and hard expiry times Volley uses to decide whether a cached copy can be
 * served or must be refreshed. deliverResponse then passes the string to the listener. Responses
 * without headers, or marked no-cache or no-store, come back with no cache entry, so they are not
 * cached.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public final class ResponseCacheRequest extends Request<String> {

    /**
     * Guards the read of the listener in deliverResponse.
     */
    public final Object lock = new Object();
    public final Response.Listener<String> listener;
    public final int mode;

    public ResponseCacheRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int mode) {
        super(method, url, errorListener);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final HashMap getParams() {
        // Every mode, including unknown ones, yields a new, identical map of three entries, so the
        // mode value has no effect on the request body.
        switch (mode) {
            case 0: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 1: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 2: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 3: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 4: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 5: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 6: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 7: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 8: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 9: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 10: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            case 11: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
            default: {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "7");
                params.put("device", "oppo");
                return params;
            }
        }
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        Map headers = response.headers;
        byte[] data = response.data;
        // Takes the charset from the Content-Type header; Volley uses ISO-8859-1 when none is
        // given. A charset name the platform does not support falls back to the platform default.
        String charset = HttpHeaderParser.parseCharset(headers);
        String decoded;
        try {
            decoded = new String(data, charset);
        } catch (UnsupportedEncodingException ignored) {
            decoded = new String(data);
        }
        long now = System.currentTimeMillis();
        Cache.Entry cacheEntry;
        if (headers != null) {
            // Stays 0 when the Date header is absent.
            long serverDate = 0L;
            String dateHeader = (String) headers.get("Date");
            if (dateHeader != null) {
                serverDate = HttpHeaderParser.parseDateAsEpoch(dateHeader);
            }
            long maxAge = 0L;
            long staleWhileRevalidate = 0L;
            long ttl = 0L;
            long softTtl = 0L;
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            boolean noCache = false;
            String cacheControl = (String) headers.get("Cache-Control");
            if (cacheControl != null) {
                // Directives are split on commas and trimmed. A no-cache or no-store directive
                // ends the scan at once and suppresses caching. A number that cannot be parsed
                // leaves max-age or stale-while-revalidate at 0.
                String[] tokens = cacheControl.split(",", 0);
                for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i].trim();
                    if (!token.equals("no-cache") && !token.equals("no-store")) {
                        if (token.startsWith("max-age=")) {
                            try {
                                // Eight is the length of "max-age="; the value is in seconds.
                                maxAge = Long.parseLong(token.substring(8));
                            } catch (Exception e) {
                                // ignore
                            }
                        } else if (token.startsWith("stale-while-revalidate=")) {
                            try {
                                // Twenty-three is the length of "stale-while-revalidate="; the
                                // value is in seconds.
                                staleWhileRevalidate = Long.parseLong(token.substring(23));
                            } catch (Exception e) {
                                // ignore
                            }
                        } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                            mustRevalidate = true;
                        }
                    } else {
                        noCache = true;
                        break;
                    }
                }
                // Set for any Cache-Control header, even one with no recognised directive. Expires
                // is then ignored, and with max-age 0 both TTLs equal now, so the entry goes stale
                // as soon as time moves on.
                hasCacheControl = true;
            }
            if (noCache) {
                // no-cache and no-store responses get no cache entry
                cacheEntry = null;
            } else {
                long expires = 0L;
                String expiresHeader = (String) headers.get("Expires");
                if (expiresHeader != null) {
                    expires = HttpHeaderParser.parseDateAsEpoch(expiresHeader);
                }
                long lastModified = 0L;
                String lastModifiedHeader = (String) headers.get("Last-Modified");
                if (lastModifiedHeader != null) {
                    lastModified = HttpHeaderParser.parseDateAsEpoch(lastModifiedHeader);
                }
                String eTag = (String) headers.get("ETag");
                if (hasCacheControl) {
                    // Example: max-age=60 and stale-while-revalidate=30 at time T give softTtl
                    // T+60000 and ttl T+90000. The entry is fresh for a minute, then still
                    // servable for thirty seconds while it is refreshed. With must-revalidate or
                    // proxy-revalidate, ttl stays at T+60000.
                    softTtl = now + maxAge * 1000L;
                    if (mustRevalidate) {
                        ttl = softTtl;
                    } else {
                        ttl = softTtl + staleWhileRevalidate * 1000L;
                    }
                } else if (serverDate > 0L && expires >= serverDate) {
                    // Adds the server's own Expires − Date span to the local clock, so device
                    // clock skew does not change the lifetime. Date 12:00:00 with Expires 12:02:00
                    // gives 120000 ms from now. If Date is missing or Expires is earlier than it,
                    // both TTLs stay 0 and the entry counts as expired at once.
                    softTtl = now + (expires - serverDate);
                    ttl = softTtl;
                }

                cacheEntry = new Cache.Entry();
                // Keeps the raw bytes rather than the decoded string, so a cache hit is decoded
                // again by this method.
                cacheEntry.data = data;
                cacheEntry.etag = eTag;
                cacheEntry.softTtl = softTtl;
                cacheEntry.ttl = ttl;
                cacheEntry.serverDate = serverDate;
                cacheEntry.lastModified = lastModified;
                cacheEntry.responseHeaders = headers;
                cacheEntry.allResponseHeaders = response.allHeaders;
            }
        } else {
            cacheEntry = null;
        }
        return Response.success(decoded, cacheEntry);
    }

    /** Hands the decoded body to the listener on the main thread. */
    @Override
    public final void deliverResponse(String response) {
        // The reference is copied under the lock and called outside it, so the callback never runs
        // while the lock is held. A null listener silently drops the response.
        Response.Listener<String> current;
        synchronized (lock) {
            current = listener;
        }
        if (current != null) {
            current.onResponse(response);
        }
    }
}
