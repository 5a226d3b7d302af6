/*
 * Lists the failure kinds passed to ResponseListener.onError along with two descriptions.
 */
package health.net;

public enum ErrorCode {
    BAD_JSON, COULD_NOT_CONNECT_SERVER, INVALID_REQUEST, UNKNOWN, NO_DATA, INVALID_USER;
}
