/*
 * Collects the storage permissions that are still missing, asks for all of them in one system
 * request and reports one outcome to the callback.
 */
package top.wid.gets.view;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for the storage permissions that are not granted yet. The answer comes back through the
 * activity's ActivityResultRegistry, so the activity needs no override.
 */
public class PermissionHelper {
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Returns false when every permission is granted already, so there is nothing to ask. Must be
     * called while the activity is being created.
     */
    public static boolean requestIfNeeded(ComponentActivity activity, PermissionCallback callback) {
        // Only the permissions not yet granted are asked for, so the system dialog lists just
        // those.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, no request is made and the callback is never called; the false
        // result tells the caller to go on by itself.
        if (missing.isEmpty()) {
            return false;
        }
        // Registers and launches in one step. The registry throws if registration happens once the
        // activity has started, which is why this must be called during creation.
        activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Granted only when the map is non-empty and holds no false. An empty map, as
                    // returned when the request is cancelled, counts as a denial.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }).launch(missing.toArray(new String[0]));
        return true;
    }
}
