package com.ralrobex.expert.app.fc.util;

import android.util.Pair;

import com.ralrobex.expert.lib.utils.ListFolds;
import com.ralrobex.expert.lib.utils.Transformer;

import java.util.List;

class MaxOfListFunction implements Transformer<List<Pair<String, Integer>>, Integer> {
    public MaxOfListFunction() {
    }

    @Override
    public final Integer apply(List<Pair<String, Integer>> input) {
        Integer zero = Integer.valueOf(0);
        if (input != null) {
            return (Integer) ListFolds.fold(input, zero, new MaxReducer());
        }
        return zero;
    }
}
