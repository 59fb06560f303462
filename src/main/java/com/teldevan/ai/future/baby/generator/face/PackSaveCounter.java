/*
 * expect raises the count of saves still running, and finished lowers it while recording any
 * failure. When the count reaches zero, one toast reports the whole batch.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.content.Context;
import android.widget.Toast;

import com.teldevan.ai.future.baby.generator.R;

/**
 * Counts the image saves of a pack. Each save finishes later in a Glide callback, so the user is
 * told how the pack went only once the last one has finished.
 */
class PackSaveCounter {
    private int pendingSaves;
    private boolean saveFailed;

    void expect(int saves) {
        // The failure flag is cleared only when no batch is open, so saves added while others run
        // join the same batch.
        if (pendingSaves == 0) {
            saveFailed = false;
        }
        pendingSaves += saves;
    }

    void finished(Context context, boolean success) {
        if (!success) {
            saveFailed = true;
        }
        // Example: expect(3), then results true, false, true. The count goes 2, 1, 0, and the
        // single toast is the failure one.
        if (--pendingSaves == 0) {
            if (saveFailed) {
                Toast.makeText(context, "Could not save the pack", Toast.LENGTH_SHORT).show();
            } else {
                // Show toast message when images are saved successfully
                Toast.makeText(context, R.string.pack_saved_successfully, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
