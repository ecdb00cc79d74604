// Stand-in for com.andrognito.patternlockview:patternlockview, which no registry here serves (see README, stubs/).
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/** Receives the stages of drawing a pattern on a {@link PatternLockView}. */
public interface PatternLockViewListener {
    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}
