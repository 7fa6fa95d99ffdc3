package com.belvelor.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * A scoping annotation to permit dependencies conform to the life of the
 * [androidx.fragment.app.Fragment].
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ScopeFragment
