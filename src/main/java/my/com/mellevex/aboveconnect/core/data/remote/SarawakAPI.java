/*
 * Connects this app to an external payment app and relays its result. The constructor binds to
 * that app's service. sendReq stores the callback, starts one of that app's activities with the
 * order string, then registers a receiver for the result broadcast. When the bound AIDL proxy is
 * available it names the activity to open; otherwise the InitActivity action is used. Results
 * reach the single stored SarawakPayCallback, either at once or from the broadcast. onDestroy
 * undoes the registration and the binding.
 */
package my.com.mellevex.aboveconnect.core.data.remote;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import my.gov.sarawak.paybills.IPayAidlInterface;

import sharepay.paylibrary.APPUtils;
import sharepay.paylibrary.BaseCallbackBean;
import sharepay.paylibrary.SarawakPayCallback;

public class SarawakAPI {

    private static final String TAG = "SarawakAPI";
    private final boolean mIsBind; // flag is bind.
    private Context mContext;
    private IPayAidlInterface mIPayAidlInterface;
    /**
     * Stores the AIDL proxy once the system delivers the binder. Until then mIPayAidlInterface
     * stays null, so openSarawakPay falls back to InitActivity. A sendReq made before this
     * callback runs sees null.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mIPayAidlInterface = IPayAidlInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private BroadcastReceiver mBroadcastReceiver;
    private SarawakPayCallback mSarawakPayCallback;

    /**
     * Binds by explicit component with BIND_AUTO_CREATE, so the service is created if needed.
     * mIsBind keeps bindService's return value, which both openSarawakPay and onDestroy consult.
     */
    public SarawakAPI(Context context) {
        this.mContext = context;
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("my.gov.sarawak.paybills", "my.gov.sarawak.paybills.pay.SarawakPayPayService");
        intent.setComponent(componentName);
        mIsBind = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * To call the content party pay
     */
    public void sendReq(String biz, SarawakPayCallback sarawakPayCallback) {
        // The callback must be set before openSarawakPay runs, because that method may report the
        // not-installed failure synchronously through it.
        mSarawakPayCallback = sarawakPayCallback;
        openSarawakPay(biz);
        // The receiver is registered after the launch and created only once. Repeated sendReq
        // calls reuse it, and it reports to whichever callback was stored last.
        receiverBroadcast();
    }

    /**
     * To call the content party pay
     *
     * @param orderInfo string param.
     */
    private void openSarawakPay(String orderInfo) {
        // When the package is absent, the callback gets flag "fail" with status 1 and no activity
        // is started; sendReq still registers the receiver afterwards.
        boolean isExist = APPUtils.checkApkExist(mContext, "my.gov.sarawak.paybills");
        if (!isExist) {
            BaseCallbackBean bean = new BaseCallbackBean.Builder()
                    .setFlag("fail")
                    .setStatus(1)
                    .builder();
            mSarawakPayCallback.payResult(bean);
        } else {
            try {
                // Without a binding or a proxy there is no way to ask which screen to open, so
                // InitActivity is used. Every launch path carries the same three extras:
                // orderInfo, payFlag "sharePay" and this app's package name.
                if (mIPayAidlInterface == null || !mIsBind) {
                    Intent intent = new Intent("my.gov.sarawak.paybills.login.InitActivity");
                    intent.putExtra("orderInfo", orderInfo);
                    intent.putExtra("payFlag", "sharePay");
                    intent.putExtra("pkgName", mContext.getPackageName());
                    mContext.startActivity(intent);
                    return;
                }
                // The remote call may throw RemoteException, which is handled below by the same
                // InitActivity fallback. The returned string is used directly as the intent
                // action.
                String targetPackName = mIPayAidlInterface.getTargetPackName();
                if (!TextUtils.isEmpty(targetPackName)) {
                    Intent intent = new Intent(targetPackName);
                    // InitActivity gets no extra flags. AuthActivity gets NEW_TASK|CLEAR_TOP.
                    // MainActivity gets a url extra and NEW_TASK|CLEAR_TASK, which clears its
                    // existing task. Any other non-empty action is started with only the common
                    // extras.
                    if (TextUtils.equals(targetPackName, "my.gov.sarawak.paybills.login.InitActivity")) {
                    } else if (TextUtils.equals(targetPackName, "my.gov.sarawak.paybills.pay.AuthActivity")) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else if (TextUtils.equals(targetPackName, "my.gov.sarawak.paybills.activity.MainActivity")) {
                        intent.putExtra("url", "000000001/000000001.html");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    intent.putExtra("orderInfo", orderInfo);
                    intent.putExtra("payFlag", "sharePay");
                    intent.putExtra("pkgName", mContext.getPackageName());
                    mContext.startActivity(intent);
                } else {
                    // A null or empty target name falls back to InitActivity.
                    Intent intent = new Intent("my.gov.sarawak.paybills.login.InitActivity");
                    intent.putExtra("orderInfo", orderInfo);
                    intent.putExtra("payFlag", "sharePay");
                    intent.putExtra("pkgName", mContext.getPackageName());
                    mContext.startActivity(intent);
                }

            } catch (RemoteException e) {
                // After logging, the order is still launched through InitActivity, so a failed
                // remote query does not stop the launch.
                e.printStackTrace();
                Intent intent = new Intent("my.gov.sarawak.paybills.login.InitActivity");
                intent.putExtra("orderInfo", orderInfo);
                intent.putExtra("payFlag", "sharePay");
                intent.putExtra("pkgName", mContext.getPackageName());
                mContext.startActivity(intent);

            }
        }
    }

    private void receiverBroadcast() {
        // This guard keeps registration to one receiver per instance. Without it, each sendReq
        // would register another receiver and deliver duplicate results.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        String flag = intent.getStringExtra("flag");
                        // A missing state extra reads as -1, and that broadcast is ignored. State
                        // 0, for example, is forwarded with whatever flag string arrived, possibly
                        // null.
                        int state = intent.getIntExtra("state", -1);
                        if (state != -1) {
                            mSarawakPayCallback.payResult(new BaseCallbackBean.Builder()
                                    .setFlag(flag)
                                    .setStatus(state)
                                    .builder());
                        }
                    } else {
                        // A null intent is reported as flag "fail" with status 2.
                        mSarawakPayCallback.payResult(new BaseCallbackBean.Builder()
                                .setFlag("fail")
                                .setStatus(2)
                                .builder());
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("sharepay.paylibrary");
            // On API 33 and later a receiver must declare its export status; RECEIVER_EXPORTED
            // lets broadcasts sent by other apps reach it.
            if (Build.VERSION.SDK_INT >= 33){
                mContext.registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
            }else {
                mContext.registerReceiver(mBroadcastReceiver, filter);
            }
        }
    }

    /**
     * Unregisters the receiver only if sendReq created it, and unbinds only if bindService had
     * returned true.
     */
    public void onDestroy() {
        if (mBroadcastReceiver != null) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
        if (mIsBind) {
            mContext.unbindService(mServiceConnection);
        }
    }
}
