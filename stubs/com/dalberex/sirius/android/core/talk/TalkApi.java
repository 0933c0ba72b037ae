// Stand-in for the in-house analytics SDK's missing part: its requests to the data service.
package com.dalberex.sirius.android.core.talk;

import android.text.TextUtils;

import com.dalberex.sirius.android.utils.PreferenceStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts JSON to the data service at the "talk_base_url" setting of the SDK's settings file. The
 * setting is empty by default: then nothing is sent and the result is a network failure (code -1),
 * so the caller keeps its events.
 */
public final class TalkApi {
    /** A new request body, which the caller fills. */
    public static JSONObject createBody() {
        return new JSONObject();
    }

    public static Result post(String path, JSONObject body) {
        String baseUrl = PreferenceStore.get("talk_base_url");
        if (TextUtils.isEmpty(baseUrl)) {
            return new Result(-1);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int httpCode = connection.getResponseCode();
            if (httpCode != HttpURLConnection.HTTP_OK) {
                return new Result(httpCode);
            }
            try (InputStream in = connection.getInputStream()) {
                String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                // the service answers {"code": 0} when it took the request
                return new Result(new JSONObject(text).optInt("code", -1));
            }
        } catch (IOException | JSONException | NoSuchElementException e) {
            return new Result(-1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** How a request ended: 0 when the service took it. */
    public static final class Result {
        public final int code;

        Result(int code) {
            this.code = code;
        }
    }
}
