package com.ralrobex.expert.lib.utils;

/** Combines an element with the accumulated value into the next accumulated value. */
public interface BiIntegerMapper<E, A, R> {
    R apply(E input, A accumulator);
}
