/*
 * Subscriber for server calls that ignores emitted values and, on error, shows a short toast
 * chosen by the code of the ServerException found as the error's cause.
 */
package app.network;

import android.util.Log;
import android.widget.Toast;

import com.selrarex.todomanager.App;

import rx.Subscriber;

public class ServerSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.d("ServerSubscriber", "onError: " + e.getMessage());
        String msg = "connect fail";
        App app = App.instance;
        // Only a ServerException cause picks a message by code, for example 403 gives "permission
        // denied 3"; any other error keeps "connect fail" and logs its stack trace.
        if (e.getCause() instanceof ServerException) {
            switch (((ServerException) e.getCause()).code) {
                case 401:
                    msg = "permission denied";
                    break;
                case 403:
                    msg = "permission denied 3";
                    break;
                case 503:
                    msg = "server error 3";
                    break;
                case 504:
                    msg = "当前版本过低，请升级最新版本";
                    break;
                default:
                    msg = "server error";
            }
        } else {
            Log.e("ServerSubscriber", "error", e);
        }
        // Toast.makeText needs a non-null App.instance as its context and a calling thread with a
        // Looper, such as the main thread.
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {

    }
}
