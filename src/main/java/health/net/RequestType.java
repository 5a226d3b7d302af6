package health.net;

/**
 * Enumerates the kinds of request that the networking code distinguishes.
 */
public enum RequestType {
    NEWS, HOSPITALS, MESSAGE, STATIC, INFORMATION, GCM_REGISTER, REGISTER_FORM,
    DISTRICT, CONTACTS, DOCTORS, DISTRICTLIST, NEPALIDATE;

}
