package framed.iydi.calculate;

import android.app.Application;
import android.content.Context;

import framed.iydi.calculate.util.NetworkInit;

/**
 * The application: keeps its context for getContext() and sets up the network client.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        NetworkInit.init(this);
    }
}
