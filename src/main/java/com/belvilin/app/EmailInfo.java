/*
 * Holds the parsed reply of an email-data request: a subject, a body, a string map of headers, and
 * the hash and key that EmailApi.sentRequest posts back. It also keeps the EmailApi that created
 * it.
 */
package com.belvilin.app;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class EmailInfo
{
    public String subject;
    String body;
    Map headers;
    public String hash;
    public String key;
    final EmailApi api;

    EmailInfo(EmailApi api, JSONObject jsonObject)
    {
        this.api = api;
        headers = new HashMap();

        // The local variable headers hides the field, so entries are stored through this.headers;
        // if the reply has no headers object, the map stays empty.
        JSONObject headers = jsonObject.optJSONObject("headers");
        if(headers != null)
        {
            Iterator keys = headers.keys();
            while(keys.hasNext())
            {
                String key = (String)keys.next();
                this.headers.put(key, headers.optString(key));
            }
        }

        hash = jsonObject.optString("hash");
        key = jsonObject.optString("key");
        subject = jsonObject.optString("subject");
        body = jsonObject.optString("body");
    }
}
