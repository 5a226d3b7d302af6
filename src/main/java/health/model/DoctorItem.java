package health.model;

/**
 * Doctor card data; imageUrl may be null, then no image is loaded.
 */
public class DoctorItem {
    public String name;
    public String speciality;
    public String phone;
    public String email;
    public String imageUrl;
    public String brief;
}
