/*
 * Builds URL-encoded form bodies and sends them as POST requests over HttpURLConnection, returning
 * the answer as text or parsed JSON. buildParams and defaultHeaders make the inputs, and send
 * writes the request. post reads the answer through send, and parseJson turns that text into a
 * JSONObject. Checked I/O and JSON errors leave as unchecked exceptions.
 */
package com.belvilin.app;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the API clients: form POSTs that answer JSON.
 */
public class ApiClient
{
    /**
     * The context is not kept; every helper here is static, so instances hold no state.
     */
    public ApiClient(Context context)
    {
    }

    /** URL-encodes key/value pairs into a form body: buildParams("a", "1", "b", "2") gives "a=1&b=2". */
    public static String buildParams(String... keyValues)
    {
        StringBuilder params = new StringBuilder();
        // Steps over pairs. The test i + 1 < length drops a trailing key with no value, so
        // buildParams("a", "1", "b") gives "a=1".
        for(int i = 0; i + 1 < keyValues.length; i += 2)
        {
            if(params.length() > 0)
                params.append('&');
            // URLEncoder uses form encoding, so "a b" becomes "a+b" and "&" becomes "%26"; a null
            // key or value throws.
            params.append(URLEncoder.encode(keyValues[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        return params.toString();
    }

    /**
     * Returns a fresh map on each call, so a caller may add headers without touching other
     * requests.
     */
    public static Map<String, String> defaultHeaders()
    {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        return headers;
    }

    /** Opens a form POST to url with the headers and sends the body; the caller reads the answer. */
    public static HttpURLConnection send(String params, Map<String, String> headers, String url) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Enabling output makes HttpURLConnection send a POST instead of the default GET.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Applied after the content type, so a Content-Type entry in headers overrides it.
        for(Map.Entry<String, String> header : headers.entrySet())
            connection.setRequestProperty(header.getKey(), header.getValue());
        // Closing the stream finishes the body; the caller reads the response later.
        try(OutputStream out = connection.getOutputStream())
        {
            out.write(params.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    /** Sends the form body and answers the response's text; a failed request throws. */
    public static String post(String params, Map<String, String> headers, String url)
    {
        // getInputStream throws IOException for error statuses such as 404, so a failed request
        // never returns a body here.
        try(InputStream in = send(params, headers, url).getInputStream())
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public static JSONObject parseJson(String text)
    {
        try
        {
            return new JSONObject(text);
        }
        catch(JSONException e)
        {
            // Malformed JSON becomes an unchecked IllegalArgumentException carrying the
            // JSONException as its cause.
            throw new IllegalArgumentException(e);
        }
    }
}
