/*
 * Callback interface with an onResult method that takes a path and a boolean isActive query.
 */
package clear.sdk;

public interface FileEventListener {
    public void onResult(String path);

    public boolean isActive();
}
