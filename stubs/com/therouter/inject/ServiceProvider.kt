// Stand-in for TheRouter's @ServiceProvider (com.therouter.inject): marks a service implementation (register it with TheRouter.addServiceProvider or META-INF/services).
package com.therouter.inject

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ServiceProvider
