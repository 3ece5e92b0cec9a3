/*
 * Decides whether measurement calls can be made on this device. obtain returns a
 * MeasurementManagerImpl wrapping a new MeasurementService only when the SDK level is at least 30
 * and the extension version is at least 5; otherwise it returns null. Callers must check for null
 * before using the three abstract operations, which each return a ListenableFuture.
 */
package app.measurement;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.InputEvent;

import versions.ExtensionVersion;

import com.google.common.util.concurrent.ListenableFuture;

import attribution.MeasurementService;

public abstract class MeasurementManager {
    public static final MeasurementManagerImpl obtain(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int i = Build.VERSION.SDK_INT;
        ExtensionVersion extensionVersion = ExtensionVersion.INSTANCE;
        if (i >= 30) {
            extensionVersion.getVersion();
        }
        // The service is only available from extension version 5 on API 30+.
        MeasurementService measurementService = (i >= 30 ? extensionVersion.getVersion() : 0) >= 5 ? new MeasurementService(context) : null;
        return measurementService != null ? new MeasurementManagerImpl(measurementService) : null;
    }

    public abstract ListenableFuture getMeasurementApiStatus();

    public abstract ListenableFuture registerSource(Uri uri, InputEvent inputEvent);

    public abstract ListenableFuture registerTrigger(Uri uri);
}
