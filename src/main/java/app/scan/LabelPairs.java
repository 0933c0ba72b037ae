/*
 * Holds two pairs of label strings, a primary pair and a fallback pair.
 */
package app.scan;

public class LabelPairs {

    public static final String[] PRIMARY_LABELS = new String[]{"良性", "Android.Benign"};

    public static final String[] FALLBACK_LABELS = new String[]{"正常", "Benign"};

}
