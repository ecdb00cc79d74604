package onboarding

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.AppLogger
import metadata.Id3FrameParser

class ReviewCompleteListener : OnCompleteListener<Void?>, Id3FrameParser.FrameFilter {
    // Keeps COMM and MLLT frames; ID3v2.2 frame ids have only three characters
    override fun accept(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // For major version 2 the fourth id character is not compared, so any value there matches.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
            id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
    }

    /**
     * Only logs the finished task; success and failure are handled the same way.
     */
    override fun onComplete(task: Task<Void?>) {
        AppLogger.tree.log("==>review $task")
    }
}
