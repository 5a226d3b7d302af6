package app.util;

/**
 * Starts a log text that callers append to.
 */
public class LogBuilder {

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
