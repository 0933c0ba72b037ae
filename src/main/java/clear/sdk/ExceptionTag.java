package clear.sdk;

/** The tag an exception is recorded under. */
public class ExceptionTag {
    public static String build(int prodId, int ercode, int stage) {
        // E.g. product 5, error 12, stage 3 gives "5_12_3".
        return prodId + "_" + ercode + "_" + stage;
    }
}
