/*
 * Finds where any block word first appears in the screen text and builds a bold HTML message with
 * a small excerpt around the hit. On the main thread it then shows the message in the overlay and
 * reports the word. The lookup runs in the caller's context; only the view update switches to
 * Dispatchers.Main.
 */
package app.evviro

import android.content.Context
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.syretec.torlelio.R
import search.TextSearch

fun CoroutineScope.blockWordLookup(contentText: String, blockWords: Array<String>, blockText: String,context: Context,evviRoOverLaye: EvviRoOverlay,appName: String) {
    var blockBlockWord = ""
    var blockWord = ""
    var messageText =""
    try {
        val matchIndex: Int = TextSearch.findFirstIndex(
            contentText,
            *blockWords
        )
        if (matchIndex != -1) {
            // The excerpt joins ten characters before the match and twenty from it, as
            // TextSearch.slice bounds them. With no match the excerpt stays empty and blockWord
            // stays empty, so the main-thread update is skipped.
            blockBlockWord = TextSearch.slice(
                matchIndex - 10, matchIndex,
                contentText
            ) + TextSearch.slice(matchIndex, matchIndex + 20, contentText)
        }
        // The reported word is the first one in array order found inside the excerpt, not
        // necessarily the word whose position findFirstIndex returned.
        for (word in blockWords) {
            if (blockBlockWord.contains(word)) {
                blockWord = word
                break
            }
        }

        val blockMessage: String = if (blockText.length > 0) {
            blockText + "<br/><br/>" + context.getString(R.string.block_window_block_word_title) + " : " + blockWord
        } else {
            context.getString(R.string.block_window_block_word_title) + " : " + blockWord
        }

        messageText =
            "<b>" + blockMessage + "</b>" +
                    " <br/><small><small>" +
                    blockBlockWord +
                    "</small></small>"

    } catch (e: Exception) {
        AppLogger.logTree.error(e)
    }

    launch(Dispatchers.Main){
        try {
            if (blockWord.isNotEmpty()) {
                evviRoOverLaye.websiteText?.text = HtmlCompat.fromHtml(messageText, 0)
                evviRoOverLaye.reportWebsite(blockWord, appName)
            }
        } catch (e: Exception) {
            AppLogger.logTree.error(e)
        }
    }
}
