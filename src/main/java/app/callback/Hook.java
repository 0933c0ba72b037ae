package app.callback;

import kotlin.l0_2;

@l0_2
public interface Hook {
}
