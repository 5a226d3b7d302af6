/*
 * Holds one notification's title and body as public fields with getters.
 */
package health.db;

public class Notification {

    public String title;
    public String body;

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }
}
