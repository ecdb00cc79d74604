package quiz

import app.onboarding.OnboardingPage
import org.syretec.torlelio.R
import util.ResourceStrings

/**
 * The questions of the first quiz flow and the answers given to them. Each question is a headline
 * in three parts (start, bold middle, end), indexed by its page number: 0 is
 * INSTALL_REASON_PAGE_0, 1 AGE_PAGE_1, ... 7 EMOTIONAL_PAGE_7.
 */
object QuizAnswerTracker {

    val pairs: List<Pair<String, Pair<String, String>>> by lazy {
        listOf(
            headline(R.string.quiz_page_0_start, R.string.quiz_page_0_bold, R.string.quiz_page_0_end),
            headline(R.string.quiz_page_1_start, R.string.quiz_page_1_bold, R.string.quiz_page_1_end),
            headline(R.string.quiz_page_2_start, R.string.quiz_page_2_bold, R.string.quiz_page_2_end),
            headline(R.string.quiz_page_3_start, R.string.quiz_page_3_bold, R.string.quiz_page_3_end),
            headline(R.string.quiz_page_4_start, R.string.quiz_page_4_bold, R.string.quiz_page_4_end),
            headline(R.string.quiz_page_5_start, R.string.quiz_page_5_bold, R.string.quiz_page_5_end),
            headline(R.string.quiz_page_6_start, R.string.quiz_page_6_bold, R.string.quiz_page_6_end),
            headline(R.string.quiz_page_7_start, R.string.quiz_page_7_bold, R.string.quiz_page_7_end)
        )
    }

    /** Option index picked on each page of the flow; a later answer replaces an earlier one. */
    val answers: MutableMap<OnboardingPage, Int> = LinkedHashMap()

    fun recordAnswer(optionIndex: Int, page: OnboardingPage) {
        answers[page] = optionIndex
    }

    private fun headline(start: Int, bold: Int, end: Int): Pair<String, Pair<String, String>> =
        ResourceStrings.getString(start) to (ResourceStrings.getString(bold) to ResourceStrings.getString(end))
}
