/*
 * Reads a URL and a title from the launching intent's extras and hosts PornAddictionTestFragment
 * with them. ExtrasSpec declares the extras, and onCreate reads them inside withExtras. It passes
 * them to openTestFragment, which packs them into a PornAddictionTestPageArgModel under the
 * "mavericks:arg" key and replaces the container's content with the fragment.
 */
package org.syretec.torlelio.features.pornAddictionTest

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.PlainViewBinding
import app.links.SupportUrl
import splitties.bundle.BundleSpec
import splitties.bundle.bundleOrDefault
import splitties.bundle.bundleOrNull
import splitties.bundle.withExtras

class PornAddictionTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PlainViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        withExtras(ExtrasSpec) {
            // A missing title becomes an empty string, and a missing URL falls back to
            // SupportUrl.DEFAULT_URL through the spec's default.
            openTestFragment(mUrlToLoad, mPageTitle ?: "")
        }
    }

    private fun openTestFragment(urlToLoad: String, pageTitle: String) {
        val pageArgModel = PornAddictionTestFragment.PornAddictionTestPageArgModel(urlToLoad, pageTitle)
        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment = PornAddictionTestFragment()
        fragment.arguments = bundleOf("mavericks:arg" to pageArgModel)
        transaction.replace(2131296644, fragment, "PornAddictionTestFragment")
        transaction.commit()
    }

    object ExtrasSpec : BundleSpec() {
        var mUrlToLoad: String by bundleOrDefault(SupportUrl.DEFAULT_URL.value)
        var mPageTitle: String? by bundleOrNull()
    }
}
