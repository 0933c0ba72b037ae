package com.ralrobex.expert.lib.utils;

/** A function of one value. */
public interface Transformer<T, R> {
    /**
     * It has a single method, so Java and Kotlin lambdas can implement it.
     */
    R apply(T input);
}
