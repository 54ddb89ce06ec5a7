/*
 * Keeps an AccountRepository reference and adds no behaviour of its own.
 */
package unnamed

class DataSourceHolder3(val dataSource: AccountRepository) {
}
