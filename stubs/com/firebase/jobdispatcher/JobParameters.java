// Stand-in for Firebase JobDispatcher, which no registry here serves: the app reads nothing from a job's
// parameters, so the type has no members.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
