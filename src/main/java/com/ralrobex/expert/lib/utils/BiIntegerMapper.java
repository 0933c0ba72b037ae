package com.ralrobex.expert.lib.utils;

/** A function of an item and an accumulated value, as folds take it. */
public interface BiIntegerMapper<T, A, R> {
    /**
     * input is the current item, and accumulator is the value folded so far.
     */
    R apply(T input, A accumulator);
}
