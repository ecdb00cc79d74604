/*
 * A () -> String that returns the Java name of the given class, with a $ for nested classes.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage

import kotlin.reflect.KClass

class ViewModelNameProvider(val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }

}
