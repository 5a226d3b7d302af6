/*
 * Runs one HTTP call for a handler: doInBackground opens the connection, writes a form body for
 * POST, and returns the body text, or null with errorCode set. onPostExecute, back on the main
 * thread, passes the text to request.onResponse or reports the error. The static helpers target
 * and form build the URL and the POST body.
 */
package health.net;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Runs one HTTP call off the main thread and hands the answer to the request's handler, which
 * parses it and calls the listener. A failure reaches the listener's onError, then onFinish.
 * When the system property health.api.base is set (e.g. http://127.0.0.1:8080), it replaces the
 * scheme and host of every URL; unset, URLs go out as written.
 */
public class ApiRequest extends AsyncTask<ApiRequest.HttpMethod, Void, String> {

    public enum HttpMethod {GET, POST}

    public static final String BASE_PROPERTY = "health.api.base";

    public final Request request;
    public final RequestData requestData;
    /**
     * Written on the background thread and read in onPostExecute, an order AsyncTask keeps; it's
     * set only on the paths that return null.
     */
    public ErrorCode errorCode;

    public ApiRequest(Request request, RequestData requestData) {
        this.request = request;
        this.requestData = requestData;
    }

    @Override
    protected String doInBackground(HttpMethod... methods) {
        try {
            // The URL goes through target first, so the base property applies to every request.
            HttpURLConnection connection = (HttpURLConnection) new URL(target(requestData.url)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(methods[0].name());
            if (methods[0] == HttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Try-with-resources closes the output stream, which ends the body before the
                // response code is asked for.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form(requestData.params).getBytes(StandardCharsets.UTF_8));
                }
            }
            // Integer division keeps only the status class: 204 gives 2 and passes, 404 gives 4
            // and 500 gives 5, both setting INVALID_REQUEST; a 3xx that HttpURLConnection did not
            // follow itself also ends here.
            if (connection.getResponseCode() / 100 != 2) {
                errorCode = ErrorCode.INVALID_REQUEST;
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // The body is decoded as UTF-8 whatever charset the response declares.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            errorCode = ErrorCode.COULD_NOT_CONNECT_SERVER;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        ResponseListener listener = request.getListener();
        // A null body means doInBackground failed and errorCode is set; the enum name becomes the
        // short description and the URL the long one.
        if (body != null) {
            request.onResponse(body);
        } else if (listener != null) {
            listener.onError(request.getRequestType(), errorCode, errorCode.name(), requestData.url);
        }
        if (listener != null) {
            listener.onFinish(request.getRequestType());
        }
    }

    /**
     * Example: with the property set to a base and a url whose path is /api/news/listby and query
     * page=2, the result is the base followed by /api/news/listby?page=2. Raw path and query keep
     * their percent-escapes; the original host and port are dropped, and a base ending in a slash
     * would double the path's leading slash.
     */
    public static String target(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        return base + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /**
     * Example: {a=1, b=x y} gives a=1&b=x+y in map iteration order; a null value gives "a=", and a
     * null or empty map gives an empty body. The IOException can only come from the charset-name
     * form of URLEncoder.encode.
     */
    public static String form(Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // The separator goes before every pair but the first, so the body never ends in &.
                if (body.length() > 0) {
                    body.append('&');
                }
                String value = param.getValue() == null ? "" : param.getValue();
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        return body.toString();
    }
}
