/*
 * Marker subtype of Contract that adds no members of its own.
 */
package unnamed;

public interface ContractType extends Contract {
}
