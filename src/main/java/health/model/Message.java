/*
 * Holds a title and a description as public strings, with no checks.
 */
package health.model;

public class Message {
    public String title;
    public String description;

    public Message() {
    }
}
