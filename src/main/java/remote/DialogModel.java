package remote;

/**
 * The update prompt's settings, from the remote "app_update_config".
 */
public class DialogModel implements Cloneable {
    public boolean updateEnable;
    public boolean forceUpdate;
    /** Seconds between two prompts of a non-forced update. */
    public int popupIntervalTime = 6000;
    public int versionCode;
    public String appPackageName = "";
    public String updatePopupInfo = "";

    /**
     * A field-by-field copy; every field is a primitive or a String, so the copy shares nothing
     * changeable.
     */
    @Override
    public DialogModel clone() {
        try {
            return (DialogModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
