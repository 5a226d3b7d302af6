/*
 * Pairs a string key with a string value, readable through fields or getters.
 */
package health.model;

public class KeyValue {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
