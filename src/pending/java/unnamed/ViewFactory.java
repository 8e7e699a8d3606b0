/*
 * Contract for creating a view result from a class identifier and arguments.
 */
package unnamed;

public interface ViewFactory {

    ViewFactoryResult create(ClassIdentifier type, ViewFactoryArgs config);
}
