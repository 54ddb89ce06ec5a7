package unnamed

object ReflectionInvoker {
    @JvmStatic
    fun invokeWithReference(clazz: Class<*>, scope: Scope, valueHolder: ValueHolder2, parameters: Parameters): Any? {
        return scope.resolve(parameters, valueHolder, clazz.kotlin)
    }
}
