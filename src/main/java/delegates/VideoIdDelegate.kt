package delegates

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a fragment's video id in its arguments under the property's name, so the id survives the
 * fragment being recreated. An id never set reads as an empty string.
 */
class VideoIdDelegate : ReadWriteProperty<Fragment, String> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String =
        thisRef.arguments?.getString(property.name).orEmpty()

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putString(property.name, value)
    }
}
