/*
 * Declares the two user actions the FAQ screen can trigger.
 */
package faq

interface FaqActions {
    fun contactSupport()

    fun joinDiscord()
}
