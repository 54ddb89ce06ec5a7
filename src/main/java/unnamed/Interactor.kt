package unnamed

/** Retrofit client that ServiceResolver creates for its second kind; the app calls no method of it. */
interface Interactor
