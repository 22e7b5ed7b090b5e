// Stand-in for Fabric (not served here): a kit handed to Fabric.with; it only names itself.
package io.fabric.sdk.android;

public abstract class Kit {
    public abstract String getIdentifier();

    public abstract String getVersion();
}
