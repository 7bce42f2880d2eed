/*
 * Opens one HttpURLConnection, writes the form fields as a UTF-8 body or a query string, reads the
 * whole reply and parses it as a JSON object. Every failure, from the URL to the parse, ends as
 * null. The connection is closed whatever happens.
 */
package com.alvorio.dailyhoroscope.view.consultancy.paytm;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Sends one form-encoded request to the payment checksum server and reads its JSON answer. It
 * blocks, so it runs off the main thread.
 */
public class JSONParser {
    private final Context context;

    public JSONParser(Context context) {
        this.context = context;
    }

    /**
     * @param method "POST" sends params as the body, any other method appends them to the URL
     * @param params the form fields, already joined as "A=1&B=2"
     * @return the answer as JSON, or null when the request failed or the answer isn't JSON
     */
    public JSONObject makeHttpRequest(String url, String method, String params) {
        HttpURLConnection connection = null;
        try {
            boolean post = "POST".equals(method);
            // For GET, the query is appended only when there are params: "u" with "A=1" becomes
            // "u?A=1", and with null or empty params it stays "u". For POST the URL is used
            // unchanged.
            URL requestUrl = new URL(post || params == null || params.isEmpty() ? url : url + "?" + params);
            connection = (HttpURLConnection) requestUrl.openConnection();
            connection.setRequestMethod(post ? "POST" : "GET");
            // Connecting and reading each wait up to 30 seconds before throwing, which also ends
            // in null.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(params.getBytes(StandardCharsets.UTF_8));
                outputStream.close();
            }
            // An HTTP error status makes this throw, so an error body is never parsed.
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are put back; they don't change the JSON.
                response.append(line).append('\n');
            }
            reader.close();
            return new JSONObject(response.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
