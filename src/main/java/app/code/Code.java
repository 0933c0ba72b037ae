package app.code;

import com.ralrobex.expert.app.StringDecoder;

import constraint.IntConstraint;

import kotlin.Metadata;

import nullness.NotNull;
import nullness.Nullable2;

@Metadata
public final class Code implements Typed {

    public final int value;

    @Override
    @NotNull
    public String toString() {
         return StringDecoder.decode("" +
                "", "" +
                "") + this.value + ')';
    }

    public Code(@IntConstraint int value) {
        this.value = value;
    }

    @Override
    public int type() {
        return 1;
    }

    @Override
    public boolean equals(@Nullable2 Object o) {
        if (this == o) return true;
        if (!(o instanceof Code)) return false;
        Code code = (Code) o;
        return (value == code.value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }
}
