/*
 * Callback pair: onGranted takes nothing; onDenied receives permission strings.
 */
package com.galrerel.android.sdk.permission.interfaces;

import java.util.List;

public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
