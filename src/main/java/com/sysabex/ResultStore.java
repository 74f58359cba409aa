package com.sysabex;

import android.util.Pair;

import java.util.HashMap;

/**
 * Scores of the captures sent on, by capture id and item id.
 */
public class ResultStore {
    public final HashMap<Pair<String, Integer>, Float> scores = new HashMap<>();
}
