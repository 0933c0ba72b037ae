package app.receiver;

public class ServiceHolder {

    public static RedirectReceiver manager;

}
