package unnamed

/** Maps account flows for the welcome and balance screens. */
class FlowMapper
