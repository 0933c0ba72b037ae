package app.receiver;

public class ServiceHolder {

    public static ActionReceiver manager;

}
