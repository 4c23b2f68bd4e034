// Stand-in for the Crashlytics kit, which no registry here serves: it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Has no logging methods such as the real kit's logException.
 */
public class Crashlytics extends Kit {
}
