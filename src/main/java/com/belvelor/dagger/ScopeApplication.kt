/*
 * Declares the runtime-retained Dagger scope carried by ApplicationComponent, so its scoped
 * bindings live as long as it.
 */
package com.belvelor.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ScopeApplication
