/*
 * Single-method interface; an implementer receives a MainActivity instance to inject into.
 */
package my.com.mellevex.aboveconnect;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
