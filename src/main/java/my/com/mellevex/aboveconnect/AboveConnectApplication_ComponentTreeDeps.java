/*
 * Empty final class with no fields, methods or constructors declared.
 */
package my.com.mellevex.aboveconnect;

public final class AboveConnectApplication_ComponentTreeDeps {
}
