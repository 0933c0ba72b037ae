package com.ralrobex.expert.lib.utils;

import java.util.List;

/** Folds over lists. */
public final class ListFolds {
    private ListFolds() {
    }

    /** Folds [list] from the left, starting with [initial]. */
    public static <E, A> A fold(List<E> list, A initial, BiIntegerMapper<E, A, A> reducer) {
        A accumulator = initial;
        for (E element : list) {
            accumulator = reducer.apply(element, accumulator);
        }
        return accumulator;
    }
}
