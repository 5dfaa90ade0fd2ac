/*
 * Stand-in for the SPay wallet's client library (sharepay.paylibrary), which no package registry
 * serves: only the members the app calls. The wallet reports a payment's outcome through this.
 */
package sharepay.paylibrary;

public interface SarawakPayCallback {

    void payResult(BaseCallbackBean baseCallbackBean);
}
