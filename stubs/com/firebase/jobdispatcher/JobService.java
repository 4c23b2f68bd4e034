// Stand-in for Firebase JobDispatcher, which no registry here serves: a service whose subclasses start and
// stop jobs; nothing here schedules them, so a test calls the methods itself.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);
}
