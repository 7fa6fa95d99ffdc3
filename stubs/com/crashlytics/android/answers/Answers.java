// Stand-in for Crashlytics (Fabric), a remote crash-reporting service not reachable here.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

/** Stand-in for Fabric's Answers kit (analytics, a remote service): a kit that does nothing. */
public class Answers extends Kit {
}
