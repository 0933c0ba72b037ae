package app.code;

import kotlin.Metadata;

@Metadata
public interface Typed {

    int type();
}
