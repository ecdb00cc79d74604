// Stand-in for com.andrognito.patternlockview:patternlockview, which no registry here serves (see README, stubs/).
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.ArrayList;
import java.util.List;

/** Converts between a drawn pattern and its string form (each dot's id, row * dotCount + column). */
public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        if (pattern == null) {
            return "";
        }
        int dotCount = patternLockView.getDotCount();
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            builder.append(dot.getRow() * dotCount + dot.getColumn());
        }
        return builder.toString();
    }

    public static List<PatternLockView.Dot> stringToPattern(PatternLockView patternLockView, String string) {
        List<PatternLockView.Dot> result = new ArrayList<>();
        int dotCount = patternLockView.getDotCount();
        for (int i = 0; i < string.length(); i++) {
            int number = Character.getNumericValue(string.charAt(i));
            result.add(PatternLockView.Dot.of(number / dotCount, number % dotCount));
        }
        return result;
    }
}
