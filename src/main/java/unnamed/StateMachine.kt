package unnamed

/** The account settings flow's state machine. */
class StateMachine
