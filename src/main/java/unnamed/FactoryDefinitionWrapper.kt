/*
 * Instance factory that passes each create call's request straight to build, has nothing to
 * release, and whose secondary constructor discards its flags argument.
 */
package unnamed

import org.koin.core.error.InstanceCreationException

class FactoryDefinitionWrapper<T>(an : BeanDefinition<T>): InstanceFactoryBase<T>(an) {
    override fun release() {
        //Nothing
    }

    @Throws(InstanceCreationException::class)
    override fun create(zk: TrackedRequest): T {
        return build(zk)
    }

    constructor(an: BeanDefinition<T>, flags: Int) : this(an)
}
