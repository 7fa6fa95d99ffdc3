/*
 * Declares a runtime-retained javax.inject scope annotation, and Dagger keeps one instance of each
 * binding it marks per component carrying it.
 */
package com.belvelor.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ScopeMultiply
