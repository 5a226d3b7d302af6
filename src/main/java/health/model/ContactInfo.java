/*
 * Holds a contact's name, phone and address; only the address has a getter.
 */
package health.model;

public class ContactInfo {
    public String name;
    public String phone;
    public String address;

    public String getAddress() {
        return address;
    }
}
