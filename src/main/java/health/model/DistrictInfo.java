/*
 * Holds a district's name, code and population, all kept as strings.
 */
package health.model;

public class DistrictInfo {
    public String name;
    public String code;
    public String population;
}
