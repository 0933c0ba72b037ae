package com.ralrobex.expert.app.fc.util;

import android.util.Pair;

import com.ralrobex.expert.lib.utils.BiIntegerMapper;

class MaxReducer implements BiIntegerMapper<Pair<String, Integer>, Integer, Integer> {
    public MaxReducer() {
    }

    @Override
    public final Integer apply(Pair<String, Integer> input, Integer accumulator) {
        return Integer.valueOf(Math.max(((Integer) input.second).intValue(), accumulator.intValue()));
    }
}
