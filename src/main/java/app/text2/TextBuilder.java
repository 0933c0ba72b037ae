package app.text2;

public class TextBuilder extends BaseTextBuilder {
    public final StringBuilder builder = new StringBuilder();


    @Override
    public final String toString() {
        return this.builder.toString();
    }
}
