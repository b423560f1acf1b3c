/*
 * Checks the edit distance on known pairs: equal strings give 0, an empty side gives the other's
 * length, swapping two letters costs 2, and kitten to sitting costs 3.
 */
package com.calnolor.live.nlp;

import static com.calnolor.live.nlp.LavenshteinDistance.computeLevenshteinDistance;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LavenshteinDistanceTest {

    @Test
    public void countsInsertsDeletesAndReplacements() {
        assertEquals(0, computeLevenshteinDistance("records", "records"));
        assertEquals(3, computeLevenshteinDistance("", "abc"));
        assertEquals(3, computeLevenshteinDistance("abc", ""));
        assertEquals(1, computeLevenshteinDistance("cpus", "cpu's"));
        assertEquals(2, computeLevenshteinDistance("ab", "ba"));
        assertEquals(3, computeLevenshteinDistance("kitten", "sitting"));
    }
}
