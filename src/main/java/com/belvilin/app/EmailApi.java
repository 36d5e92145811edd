/*
 * Posts card-email requests to the greetings API. getEmailData sends the card id, address and
 * message and wraps the JSON reply in an EmailInfo. sentRequest later posts that reply's hash and
 * key back, so the two calls run in that order.
 */
package com.belvilin.app;

import android.content.Context;

import org.json.JSONObject;

public final class EmailApi extends ApiClient
{
    public EmailApi(Context context)
    {
        super(context);
    }

    public final EmailInfo getEmailData(String cardId, String email, String message)
    {
        final String URL = "https://api.greetings.example/v2/emails/data";
        return new EmailInfo(this, parseJson(post(buildParams("card_id", cardId, "email", email, "message", message, "is_android", "1"), defaultHeaders(), URL)));
    }

    public static JSONObject sentRequest(EmailInfo emailInfo)
    {
        final String URL = "https://api.greetings.example/v2/emails/sent";
        return parseJson(post(buildParams("hash", emailInfo.hash, "key", emailInfo.key), defaultHeaders(), URL));
    }
}
