package unnamed

/*
 * Types DependencyModuleInit registers that nothing in the program reads or calls yet: each is
 * only the type its definition builds, bound to the types the module names.
 */

class ElapsedTimeStoreImpl

class ReminderService

interface EventSender

interface EventReceiver

class EventEmitterImpl : EventSender, EventReceiver

interface ThemeReader

interface ThemeWriter

class ThemeProvider : ThemeReader, ThemeWriter

interface CurrencyReader

interface CurrencyWriter

/** What DependencyModuleInit registers as GsonHolder: GsonServiceFactory's kind 0 builds a GsonConverter. */
open class GsonHolder

class GsonConverter : GsonHolder()

/** What GsonServiceFactory's other kinds build over the service locator. */
class LocatorClient(val locator: ServiceLocator2)
