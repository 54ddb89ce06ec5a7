/*
 * Declares ContentScope as a plain subtype of ff5 with no added members.
 */
package unnamed

interface ContentScope : ff5
