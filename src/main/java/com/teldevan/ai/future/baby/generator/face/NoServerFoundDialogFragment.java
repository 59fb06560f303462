/*
 * A stateless bottom sheet. onCreate applies the transparent style, and onCreateView inflates the
 * no-server layout and wires its cancel button to dismiss.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.databinding.NoServerBottomSheetBinding;

/**
 * Bottom sheet telling the user that the face-pack request failed on the server side. Cancel
 * closes it.
 */
public class NoServerFoundDialogFragment extends BottomSheetDialogFragment {

    public static NoServerFoundDialogFragment newInstance() {
        return new NoServerFoundDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built before onCreateView runs, so the style has to be set here for the
        // dialog to use it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attach is false because the returned root is placed into the dialog by the fragment, not
        // by this inflate call.
        NoServerBottomSheetBinding binding = NoServerBottomSheetBinding.inflate(inflater, container, false);
        binding.cancelWarningDialogBS.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
