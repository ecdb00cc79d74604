/*
 * Supplies Koin with a Glide RequestManager. It ignores the scope and parameters and always binds
 * requests to the application context.
 */
package org.syretec.torlelio.core

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GlideRequestManagerFactory(private val application: BlockerApplication):  Function2<Scope, ParametersHolder, RequestManager>{
    override fun invoke(p1: Scope, p2: ParametersHolder): RequestManager {
        return Glide.with(application.applicationContext)
    }
}
