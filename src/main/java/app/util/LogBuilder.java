package app.util;

/**
 * Starts a text that callers append to: a log line or a dial URI.
 */
public class LogBuilder {

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
