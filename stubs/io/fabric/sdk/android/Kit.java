// Stand-in for the crash reporting SDK's kit base class (not served by any registry): plain marker.
package io.fabric.sdk.android;

public abstract class Kit {
}
