/*
 * Holds a doctor's profile and contact fields as public strings, with no logic.
 */
package health.model;

public class DoctorDetails {
    public String name;
    public String speciality;
    public String qualification;
    public String phone;
    public String email;
    public String address;
}
