package app.text2;

/** Base of the text builders. */
public abstract class BaseTextBuilder {
}
