/*
 * Groups two listener interfaces, each with the same onStart and onEnd hooks.
 */
package pritania.sdk;

public interface Callbacks {

    public interface CallbackA {
        void onEnd();

        void onStart();
    }

    public interface CallbackB {
        void onEnd();

        void onStart();
    }
}
