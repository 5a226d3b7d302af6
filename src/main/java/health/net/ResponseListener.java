/*
 * Receives a request's outcome: data on success, or an ErrorCode with short and long descriptions
 * on error, plus a finish call.
 */
package health.net;

public interface ResponseListener {

    void onSuccess(final int requestCode, final Object data);

    void onError(int requestCode, final ErrorCode errorCode, final String descriptionShort, final String descriptionLong);

    void onFinish(int requestCode);
}
