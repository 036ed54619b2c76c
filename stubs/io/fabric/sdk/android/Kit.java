// Stand-in for Fabric (not served as a jar): a kit that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
