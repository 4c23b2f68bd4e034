/*
 * Handles a scheduled job by logging one line and doing no other work.
 */
package com.dortanix.smsthemes.notifications

import android.util.Log
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

class NotificationJobService : JobService() {
    override fun onStartJob(jobParameters: JobParameters): Boolean {
        Log.d("MyJobService", "Performing long running task in scheduled job")
        // False means no work continues after this returns, so the job ends at once.
        return false
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        return false
    }
}
