/*
 * Holds one news item as public strings; only the date has a getter.
 */
package health.model;

public class HealthNews {
    public String title;
    public String description;
    public String link;
    public String source;
    public String imageUrl;
    public String date;

    public String getDate() {
        return date;
    }
}
