/*
 * Wraps one of two branch bodies in a zero-argument function object. The constructor stores the
 * branch selector, a subject and an extra argument. invoke then casts both to the types that
 * branch expects, so a caller that pairs a branch with the wrong types gets a ClassCastException.
 */
package app.accessibility.flow

import android.view.accessibility.AccessibilityNodeInfo
import app.switchpage.state.SwitchPageListener
import kotlin.jvm.internal.Lambda
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

/**
 * Body shared by two callbacks, chosen by [kind]: 0 collects matching YouTube nodes
 * into a list, any other value forwards a switch page item with a detail page to its listener.
 */
class DispatchLambda(
    case: Int,
    subjectValue: Any?,
    argumentValue: Any?
) : Lambda<Any?>(0), () -> Any? {

    val kind = case

    val subject = subjectValue

    val argument = argumentValue

    override fun invoke(): Any? {

        when {

            kind == 0 -> {

                val node = subject as AccessibilityNodeInfo

                val viewIdResourceName = node.viewIdResourceName

                if (viewIdResourceName != null) {

                    if (viewIdResourceName.equals(
                            "com.google.android.youtube:id/search_query",
                            ignoreCase = true
                        ) || viewIdResourceName.equals(
                            "com.google.android.youtube:id/search_edit_text",
                            ignoreCase = true
                        ) || viewIdResourceName.equals(
                            "com.google.android.youtube:id/channel_title",
                            ignoreCase = true
                        ) || viewIdResourceName.equals(
                            "com.google.android.youtube:id/title",
                            ignoreCase = true
                        )
                    ) {

                        @Suppress("UNCHECKED_CAST")
                        val nodes = argument as MutableList<AccessibilityNodeInfo>

                        nodes.add(node)

                    }

                    // Any node that has a view id returns Unit, whether it matched or not. A node
                    // with no id returns null, so the result only tells whether an id was present.
                    return Unit

                }

                return null

            }

            else -> {

                val model = subject as SwitchPageDataModel

                // Comparing with true treats a null hasDetailPage the same as false, so such items
                // are never forwarded.
                if (model.hasDetailPage == true) {

                    // The cast allows null, so a missing listener skips the click without an
                    // error.
                    val listener = argument as SwitchPageListener?

                    listener?.onItemClicked(model)

                }

                return Unit

            }

        }

    }

}
