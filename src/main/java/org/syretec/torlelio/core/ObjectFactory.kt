package org.syretec.torlelio.core

import belderel.TorleLioApiCalls
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ObjectFactory : Function2<Scope, ParametersHolder, TorleLioApiCalls> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TorleLioApiCalls {
        // Builds a fresh TorleLioApiCalls on every invocation; nothing is cached.
        return TorleLioApiCalls()
    }
}
