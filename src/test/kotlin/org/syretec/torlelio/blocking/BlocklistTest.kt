/*
 * Drives the block and allow list tab through its fragment's handlers, the app's dialogs and
 * Screen's taps. It then checks the list in the view model, the requests the backend recorded and
 * the preferences the blocker reads. Entries arrive either through the add dialog or through seed,
 * which posts them to the backend as another device would and then makes the app fetch and refresh
 * them. The checks show removal differing by list: an allow-list entry goes at once, while a
 * block-list entry goes to the partner, a time delay or the long sentence, depending on
 * preferences set before openTab.
 */
package org.syretec.torlelio.blocking

import app.blocker.model.AppsListItem
import accountability.dialogs.BlockerAppsDialog
import accountability.dialogs.KeywordDialog
import accountability.dialogs.LongSentenceDialog
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.recyclerview.widget.RecyclerView
import org.syretec.torlelio.R
import android.app.AlarmManager
import android.content.Context
import app.blocker.config.ListCategory
import app.blocklist.search.BlocklistWhitelistFragment
import app.navigation3.Tab
import backend.BackendServer
import com.airbnb.mvrx.withState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.syretec.torlelio.ShellRun
import org.syretec.torlelio.StartRun
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class BlocklistTest {
    /**
     * The shared backend, kept here to seed entries.
     */
    private lateinit var backend: BackendServer
    /**
     * Read after startHost, since each test signs in a new user; seed posts under this id so that
     * mine counts the entries.
     */
    private lateinit var uid: String

    @Before
    fun start() {
        backend = BlockingHost.startHost()
        ShellRun.resetComposeDispatcher()
        // A returning user: past the long-sentence flow the app gives a new e-mail user once.
        TorleLioAppSharePref.IS_FIRST_TIME_LONG_SENTENCE_SET = true
        uid = app.blocker.prompts.CommonUtils.getCurrentUser()!!.uid
    }

    @After
    fun stop() {
        BlockingHost.stopHost()
    }

    private fun openTab(): BlocklistWhitelistFragment {
        val main = BlockingHost.openMain(Tab.BLOCK_ITEM)
        val fragment = main.supportFragmentManager.findFragmentByTag("NewKeywordWebsiteAppListMainFragment") as BlocklistWhitelistFragment
        // Waits until the list has loaded successfully, so the helpers below read a loaded state.
        BlockingHost.await("list loaded") { withState(fragment.viewModel) { it.keywordWebsiteAppList is com.airbnb.mvrx.Success } }
        return fragment
    }

    /**
     * The names of the listed entries: an empty string for an entry without a blocker, and an
     * empty list while nothing is loaded.
     */
    private fun listed(fragment: BlocklistWhitelistFragment): List<String> =
        withState(fragment.viewModel) { s -> s.keywordWebsiteAppList()?.map { it.blocker?.blockName ?: "" } ?: emptyList() }

    /** The list's one entry, once the list is loaded (a refresh still running shows none). */
    private fun shownItem(fragment: BlocklistWhitelistFragment): AppsListItem {
        var item: AppsListItem? = null
        // The lambda stores the entry in item as it checks it, so the value returned is the one
        // the wait saw; singleOrNull also waits out a list with more than one entry.
        BlockingHost.await("entry shown") { item = withState(fragment.viewModel) { it.keywordWebsiteAppList()?.singleOrNull() }; item != null }
        return item!!
    }

    /** The add button, then the keyword typed into the app's dialog and its add button pressed. */
    private fun addKeyword(fragment: BlocklistWhitelistFragment, word: String): KeywordDialog {
        // On this page showEmptyState opens the keyword dialog; the newest dialog is taken to be
        // it, and the cast throws otherwise.
        fragment.showEmptyState()
        BlockingHost.idle()
        val dialog = ShadowDialog.getLatestDialog() as KeywordDialog
        dialog.binding.inputLayout!!.editText!!.setText(word)
        dialog.binding.button!!.performClick()
        BlockingHost.idle()
        // Returned so the caller can read the field's error or whether the dialog closed.
        return dialog
    }

    /** Another device of the same user put these entries on the backend; the page's refresh fetches them. */
    private fun seed(fragment: BlocklistWhitelistFragment, vararg items: Pair<String, String>) {
        // Each pair is posted as the user's keyword add, with type "block" or "whitelist".
        items.forEach { (type, name) ->
            backend.post("setWordAction", """{"uid":"$uid","action":"add","type":"$type","category":"keyword","name":"$name"}""")
        }
        // Starts the app's fetch of the word lists directly; its result lands in a preference,
        // awaited until it holds the last seeded name.
        wordactions.WordActionUtils.getWordActionCall(kotlinx.coroutines.GlobalScope) { }
        BlockingHost.await("lists fetched") { TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA.contains(items.last().second) }
        // Only then does the refresh read the fetched lists. The list shows the block list, so
        // only "block" entries are counted: seeding casino as block and recipes as whitelist
        // expects one row.
        fragment.onRefresh()
        BlockingHost.await("list shown") { listed(fragment).size == items.count { it.first == "block" } }
    }

    @Test
    fun addKeywordThroughTheDialogReachesTheBackendAndTheList() {
        val fragment = openTab()
        // The typed "Gamble" is lowercased: both the list and the request hold "gamble".
        addKeyword(fragment, "Gamble")
        BlockingHost.await("keyword listed") { listed(fragment) == listOf("gamble") }
        val sent = BlockingHost.mine("setWordAction").single()
        // The request's four fields, read in this order.
        assertEquals(listOf("add", "block", "keyword", "gamble"), listOf("action", "type", "category", "name").map { sent[it].asString })
        // The blocker's keyword preference is a comma-separated list; splitting it checks for the
        // whole word.
        BlockingHost.await("blocker lists rebuilt") { TorleLioAppSharePref.BLOCK_ONLY_USER_KEYWORD.split(",").contains("gamble") }
    }

    @Test
    fun emptyShortAndDuplicateKeywordsAreRefused() {
        val fragment = openTab()
        addKeyword(fragment, "gamble")
        BlockingHost.await("keyword listed") { listed(fragment) == listOf("gamble") }
        // A blank entry is refused with one error and a two-letter word with another, both read by
        // their resource ids.
        val empty = addKeyword(fragment, "  ")
        assertEquals(fragment.getString(2131886550), empty.binding.inputLayout!!.error.toString())
        val short = addKeyword(fragment, "ab")
        assertEquals(fragment.getString(2131886552), short.binding.inputLayout!!.error.toString())
        // A word already listed, differing only in case, closes the dialog without sending
        // anything.
        val duplicate = addKeyword(fragment, "Gamble")
        assertTrue(!duplicate.isShowing)
        BlockingHost.idle(500)
        // After waiting, there is still only the one request from the first add.
        assertEquals(1, BlockingHost.mine("setWordAction").size)
    }

    @Test
    fun aFreeUserPastThreeKeywordsIsSentToPremium() {
        val fragment = openTab()
        // Three block keywords are already listed; a free user's next add opens the purchase page
        // instead of the dialog.
        seed(fragment, "block" to "one", "block" to "two", "block" to "three")
        fragment.showEmptyState()
        val next = StartRun.awaitNextActivity(fragment.requireActivity())
        assertEquals(PremiumFlotingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun searchingTheBlockListKeepsTheMatchingKeywords() {
        TorleLioAppSharePref.SUB_STATUS = true
        val fragment = openTab()
        seed(fragment, "block" to "casino", "block" to "poker")
        // The search box is the first text field on screen: "cas" keeps casino and drops poker.
        Screen.type(fragment.requireActivity(), 0, "cas")
        BlockingHost.await("search applied") { listed(fragment) == listOf("casino") }
    }

    @Test
    fun aWhitelistKeywordGoesToThePartnerInsteadOfTheList() {
        // A partner is set, so an allow-list addition becomes a request to that partner.
        TorleLioAppSharePref.ASK_ACCESS_CODE = true
        TorleLioAppSharePref.FRIENDEMAIL_SECRET = Base64.getEncoder().encodeToString("friend@example.com".toByteArray())
        val fragment = openTab()
        // Switches the page to allow-list keywords before the dialog opens.
        fragment.onTypeChanged(ListCategory.WHITE_LIST_KEYWORD)
        BlockingHost.idle()
        addKeyword(fragment, "recipes")
        BlockingHost.await("partner asked") { BlockingHost.mine("addRequest").isNotEmpty() }
        val request = BlockingHost.mine("addRequest").single()
        assertEquals("friend@example.com", request["friendEmail"].asString)
        assertTrue(request["requestData"].asString.contains("1001"))
        // The entry itself ("4_" marks the allow list's keywords) goes with the request.
        assertTrue(request["requestData"].asString.contains("4_recipes"))
        // The word is not added directly: no setWordAction request was made.
        assertTrue(BlockingHost.mine("setWordAction").isEmpty())
    }

    @Test
    fun removingAWhitelistEntryIsDirectButABlockEntryNeedsThePartnerOrTheDelay() {
        TorleLioAppSharePref.ASK_ACCESS_CODE = true
        TorleLioAppSharePref.FRIENDEMAIL_SECRET = Base64.getEncoder().encodeToString("friend@example.com".toByteArray())
        val fragment = openTab()
        seed(fragment, "block" to "casino", "whitelist" to "recipes")
        BlockingHost.await("block list shown") { listed(fragment) == listOf("casino") }
        // Block list: the partner is asked, the entry stays.
        fragment.onItemAdded(shownItem(fragment))
        BlockingHost.await("partner asked") { BlockingHost.mine("addRequest").isNotEmpty() }
        // Checked through the backend: no request with action "remove" was recorded.
        assertTrue(BlockingHost.mine("setWordAction").none { it["action"].asString == "remove" })
        // Time delay: an alarm 24 hours on, for the notification action service.
        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE = "timeDelay"
        fragment.onItemAdded(shownItem(fragment))
        // Robolectric's alarm manager records the scheduled alarm so it can be read back.
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        BlockingHost.await("alarm set") { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The trigger time minus now must lie within 60 000 ms of 86 400 000 ms.
        assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - 24 * 3600_000L) < 60_000)
        // The alarm's pending intent targets the notification action service by class name.
        assertEquals("org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService",
            shadowOf(alarm.operation).savedIntent.component?.className)
        // Whitelist: removed at once.
        fragment.onTypeChanged(ListCategory.WHITE_LIST_KEYWORD)
        BlockingHost.await("whitelist shown") { listed(fragment) == listOf("recipes") }
        // The same call on an allow-list entry removes it at once.
        fragment.onItemAdded(shownItem(fragment))
        BlockingHost.await("removed") { listed(fragment).isEmpty() && BlockingHost.mine("setWordAction").any { it["action"].asString == "remove" } }
        // The fetched list preference then still holds casino and no longer holds recipes.
        assertNotNull(TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA.takeIf { it.contains("casino") && !it.contains("recipes") })
    }

    @Test
    fun tappingAnInstalledAppInTheAppsDialogBlocksIt() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val game = ApplicationInfo().apply { packageName = "com.example.game"; nonLocalizedLabel = "Game" }
        // Installed with a launcher activity before the tab opens, so the dialog built later sees
        // it.
        pm.installPackage(PackageInfo().apply { packageName = game.packageName; applicationInfo = game })
        val launcher = ComponentName(game.packageName, "com.example.game.Main")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val fragment = openTab()
        // Switches to the app block list; showEmptyState then opens the apps dialog.
        fragment.onTypeChanged(ListCategory.BLOCK_LIST_APP)
        BlockingHost.idle()
        fragment.showEmptyState()
        BlockingHost.idle()
        val dialog = ShadowDialog.getLatestDialog() as BlockerAppsDialog
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the apps are loaded, the list has applied its updates and rows are bound, so
        // the row search finds Game's view.
        BlockingHost.await("app rows laid out") { dialog.allApps.isNotEmpty() && !list.hasPendingAdapterUpdates() && list.childCount > 0 }
        ShellRun.row(list, "Game").performClick()
        BlockingHost.await("app sent") { BlockingHost.mine("setWordAction").isNotEmpty() }
        val sent = BlockingHost.mine("setWordAction").single()
        // An app goes out with category "app" and action "add"; the package name appears somewhere
        // in the request.
        assertEquals(listOf("add", "app"), listOf("action", "category").map { sent[it].asString })
        assertTrue(sent.toString().contains("com.example.game"))
        // The blocker's app list preference then holds the package.
        BlockingHost.await("app blocked") { TorleLioAppSharePref.BLOCK_LIST_APPS.contains("com.example.game") }
    }

    @Test
    fun deletingAKeywordUnderTheLongSentenceProtectionTakesTheSentence() {
        // Set before openTab: deleting a block keyword then needs the dialog's sentence typed
        // back.
        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE = "longSentences"
        val fragment = openTab()
        seed(fragment, "block" to "casino")
        // The delete label is found on screen and its clickable ancestor is tapped.
        Screen.click(fragment.requireActivity(), fragment.getString(R.string.dialog_delete_button))
        val dialog = ShadowDialog.getLatestDialog() as LongSentenceDialog
        val input = dialog.textInputLayout!!.editText!!
        input.setText("not the sentence")
        // The dialog's negative button submits. A wrong sentence leaves the dialog open, the entry
        // listed and no removal sent.
        dialog.negativeButton!!.performClick()
        BlockingHost.idle(500)
        assertTrue(dialog.isShowing)
        assertEquals(listOf("casino"), listed(fragment))
        assertTrue(BlockingHost.mine("setWordAction").none { it["action"].asString == "remove" })
        // The sentence the dialog chose, typed back exactly, lets the removal go through.
        input.setText(dialog.selectedText)
        dialog.negativeButton!!.performClick()
        BlockingHost.await("removed") { listed(fragment).isEmpty() && BlockingHost.mine("setWordAction").any { it["action"].asString == "remove" } }
    }
}
