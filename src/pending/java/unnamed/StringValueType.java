/*
 * String-typed specialisation of ConfigValueReader that adds no members of its own.
 */
package unnamed;

public final class StringValueType extends ConfigValueReader<String> {
}
