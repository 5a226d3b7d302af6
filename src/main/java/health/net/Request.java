package health.net;

public abstract class Request {

    /**
     * Defaults to -1; getRequestType is abstract and may ignore this field.
     */
    public int requestType = -1;

    public abstract ResponseListener getListener();

    public abstract void setListener(final ResponseListener listener);

    public abstract void onResponse(String response);

    public abstract int getRequestType();
}
