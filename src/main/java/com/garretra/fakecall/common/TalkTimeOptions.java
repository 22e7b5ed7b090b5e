/*
 * Offers the fixed talk-time choices in order.
 */
package com.garretra.fakecall.common;

import java.util.Arrays;
import java.util.List;

/**
 * Talk-time choices in seconds that the call log records for an answered call; the last one, -1,
 * means none (the measured time is logged).
 */
public class TalkTimeOptions {

    public static List<Integer> getAll() {
        // Arrays.asList gives a new fixed-size list on each call; add or remove on it throws.
        return Arrays.asList(15, 30, 60, 120, 300, -1);
    }
}
