/*
 * A data-free type with only a no-argument constructor.
 */
package health.model;

public class EmptyResult {
    public EmptyResult() {
    }
}
