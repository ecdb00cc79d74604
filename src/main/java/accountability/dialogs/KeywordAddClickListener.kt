/*
 * Validates the keyword typed into KeywordDialog and, if it is accepted, sends it to one of
 * several add flows. The text is stripped by a regex and lowercased, then checked for emptiness, a
 * locale-dependent minimum length and a maximum of 50. Each failed check sets an error on the
 * input layout and goes no further. A valid keyword gets a mode prefix and must pass
 * CommonUtils.checkBlockName, or the dialog is dismissed. Block mode runs DirectActionHandler at
 * once; otherwise a shared preference picks the long-sentence dialog or loadWords with a
 * PartnerSentenceType.
 */
package accountability.dialogs

import app.analytics.AnalyticsLogger
import android.view.View
import switchpage.OptionalUnitCallback
import accessibility.MyAccessibilityServiceUtils
import app.model.enums2.PartnerSentenceType
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.CommonUtils
import java.util.Locale

internal class KeywordAddClickListener(
    private val owner: KeywordDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.run {
            // The null-safe chain turns a missing layout, edit text or text into an empty string,
            // which then fails the isNotEmpty check. Lowercasing uses the device locale, so the
            // same input can give different keys on different locales, as with the Turkish dotted
            // and dotless i.
            val str = Regex(MyAccessibilityServiceUtils.strippedCharsRegex).replace(binding.inputLayout?.editText?.text?.toString() ?: "", "").lowercase(Locale.getDefault())

            // Korean, Chinese and Japanese keywords may be shorter
            val minLength = when (Locale.getDefault().language) {
                "ko" -> 2
                "zh" -> 2
                "ja" -> 2
                else -> 3
            }
            when {
                // Checks run in the order empty, too short, too long. Only the first failing check
                // sets an error, and none of them closes the dialog.
                str.isNotEmpty() -> when {
                    // Length is String.length after stripping, counted in UTF-16 units. A
                    // two-character Korean word passes on a ko locale but fails on others, where
                    // the minimum is 3.
                    str.length >= minLength -> when {
                        // The bound is inclusive: 50 units pass and 51 show the error. Characters
                        // outside the BMP count as two units.
                        str.length <= 50 -> {
                            val mode = isBlockMode
                            // Example: "abc" becomes "1_abc" in block mode and "4_abc" otherwise.
                            // checkBlockName and loadWords get the prefixed name; the handler gets
                            // the bare str.
                            val preFixKeyword = "${if (mode) "1" else "4"}_$str"


                            // If the check fails, the dialog closes without adding anything, but
                            // the analytics event below still fires.
                            if (CommonUtils.checkBlockName(preFixKeyword)) {
                                // One handler is built per click. The direct path calls it, and
                                // the long-sentence path wraps it in DirectActionCallback.
                                val action = DirectActionHandler(
                                    dialog = owner,
                                    word = str,
                                )
                                // With a lazy value, the Koin lookup in KoinLazyResolver runs only
                                // when something reads the value. The block-mode and long-sentence
                                // branches never pass it on, so they trigger no lookup.
                                val apiService = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyResolver(activity))
                                if (mode) {
                                    // Block mode adds the keyword immediately through the handler,
                                    // with no further dialog.
                                    action("directAction")
                                }
                                else {
                                    // Any preference value other than the two listed falls to the
                                    // else branch, which uses PARTNER_FRIEND.
                                    when(TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE)
                                    {
                                        "longSentences"->{
                                            val directActionCallback=DirectActionCallback(
                                                handler = action,
                                                dialog = owner,
                                            )

                                            // This path does not call the handler here; it hands
                                            // it to LongSentenceDialog through
                                            // DirectActionCallback and OptionalUnitCallback.
                                            LongSentenceDialog(
                                                activity,
                                                11,
                                                OptionalUnitCallback(directActionCallback),
                                                ).show()
                                        }

                                        "timeDelay"->{
                                            // This call and the default one pass the same name and
                                            // lazy service; they differ only in the
                                            // PartnerSentenceType.
                                            loadWords(
                                                str = str,
                                                blockName = preFixKeyword,
                                                koin = apiService,
                                                keywordSubText = PartnerSentenceType.TIME_DELAY,
                                            )
                                        }

                                        else->{
                                            loadWords(
                                                str = str,
                                                blockName = preFixKeyword,
                                                koin = apiService,
                                                keywordSubText = PartnerSentenceType.PARTNER_FRIEND,
                                            )
                                        }
                                    }

                                }
                            } else dismiss()

                            // Logged for every keyword that passes the length checks, whether it
                            // was handled or the dialog was dismissed. Rejected input logs
                            // nothing.
                            AnalyticsLogger.logEvent(
                                "BlockWhiteListPage",
                                AnalyticsLogger.buildClickParams("CustomKeywordDialog", "block_keyword_add")

                            )


                        }

                        else -> binding.run {
                            // The dialog stays open with the text in place, so the user can
                            // shorten it and retry.
                            inputLayout.error = activity.getString(2131886673)
                        }
                    }

                    else -> if (minLength == 2) binding.inputLayout?.error = activity.getString(2131886551) else binding.inputLayout?.error =
                        activity.getString(2131886552)
                }

                else -> binding.inputLayout?.error = activity.getString(2131886550)
            }
        }
    }
}
