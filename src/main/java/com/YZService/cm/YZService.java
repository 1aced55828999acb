/*
 * Bound service whose binder relaunches the app: the caller hands over its activity and
 * connection, and the binder ends that binding and starts the package's launch intent in a new
 * task.
 */
package com.YZService.cm;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/** Brings the game back up after MainActivity.Restart has let its activity finish. */
public class YZService extends Service {
    private final MyBinder myBinder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    public class MyBinder extends Binder {
        public void startRestart(Activity activity, ServiceConnection connection) {
            Log.d("YZTag", "YZService startRestart");
            // Uses the connection the caller bound with, so that binding ends here.
            activity.unbindService(connection);
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(launch);
        }
    }
}
