/*
 * A supplier that returns the JVM binary name of the given view model class, read through its Java
 * class object.
 */
package app.blocklist.search

import kotlin.reflect.KClass
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

@ListInternal
class ViewModelClassName(val viewModelClass: KClass<NewKeywordWebsiteAppListViewModel>) : () -> String {
    override operator fun invoke(): String {
        return viewModelClass.java.name
    }
}
