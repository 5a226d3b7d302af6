/*
 * Groups a request's url, parameter map and body as public fields.
 */
package health.net;

import java.util.Map;

public class RequestData {
    public String url;
    public Map<String, String> params;
    public String body;
}
