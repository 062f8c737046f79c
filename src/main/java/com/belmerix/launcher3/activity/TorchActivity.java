package com.belmerix.launcher3.activity;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.home.cobalt.podcasts.R;

/**
 * The torch: switches the flash of the first camera that has one through the camera manager. With
 * {@link #EXTRA_FAST_TOGGLE} (the torch widget) it flips the torch and closes at once; else it shows
 * a button that flips it.
 */
public class TorchActivity extends AppCompatActivity {

    public static final String EXTRA_FAST_TOGGLE = "fast_toggle";

    /**
     * Static, so the state lasts across launches while the process lives. It goes out of step if
     * another app changes the torch or the process dies with it on.
     */
    private static boolean sTorchOn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The widget path never shows a screen: it flips the torch and finishes within the same
        // onCreate.
        if (getIntent().getBooleanExtra(EXTRA_FAST_TOGGLE, false)) {
            toggleTorch();
            finish();
            return;
        }
        setContentView(R.layout.activity_torch);
        final Button button = findViewById(R.id.torch_button);
        button.setText(sTorchOn ? R.string.torch_turn_off : R.string.torch_turn_on);
        button.setOnClickListener(v -> {
            toggleTorch();
            button.setText(sTorchOn ? R.string.torch_turn_off : R.string.torch_turn_on);
        });
    }

    private void toggleTorch() {
        final CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // Only the first camera that reports a flash is used. A null FLASH_INFO_AVAILABLE
            // counts as no flash.
            for (String id : cameraManager.getCameraIdList()) {
                final Boolean hasFlash = cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    cameraManager.setTorchMode(id, !sTorchOn);
                    // Flips only after setTorchMode returns, so a call that throws leaves the flag
                    // unchanged.
                    sTorchOn = !sTorchOn;
                    return;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            // the camera is in use or gone: the torch stays as it is
        }
        // Reached when no camera has a flash or the camera call threw.
        Toast.makeText(this, R.string.torch_unavailable, Toast.LENGTH_SHORT).show();
    }
}
