/*
 * Returns the JVM class name of the given Kotlin class when invoked.
 */
package org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp

import kotlin.reflect.KClass

class ViewModelNameProvider(val viewModelClass: KClass<*>) : Function0<String> {
    override fun invoke() = viewModelClass.java.name
}
