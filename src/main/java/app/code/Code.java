package app.code;

import com.ralrobex.expert.app.StringDecoder;

import androidx.annotation.IntRange;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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

    public Code(@IntRange int value) {
        this.value = value;
    }

    @Override
    public int type() {
        return 1;
    }

    @Override
    public boolean equals(@Nullable Object o) {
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
