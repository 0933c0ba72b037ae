/*
 * Folds an iterable from left to right with a reducer.
 */
package com.ralrobex.expert.lib.utils;

/** Left folds over lists. */
public final class ListFolds {
    public static <T, R> R fold(Iterable<T> items, R initial, BiIntegerMapper<T, R, R> reducer) {
        // With no items the initial value comes back unchanged; folding 1, 2, 3 from 0 with
        // addition gives 6.
        R result = initial;
        for (T item : items) {
            result = reducer.apply(item, result);
        }
        return result;
    }
}
