/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package tw.selnevio.mazu.android.application;

public final class MazuApplication_ComponentTreeDeps {
}
