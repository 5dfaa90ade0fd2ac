/*
 * Single-method interface; an implementer receives the AboveConnectApplication instance to inject
 * into.
 */
package my.com.mellevex.aboveconnect;

public interface AboveConnectApplication_GeneratedInjector {
  void injectAboveConnectApplication(AboveConnectApplication aboveConnectApplication);
}
