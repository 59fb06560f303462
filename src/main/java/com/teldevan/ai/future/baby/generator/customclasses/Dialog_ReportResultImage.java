/*
 * Inflates the report layout into a full-width dialog with no title and wires its two buttons: one
 * starts a mail compose intent whose subject comes from the app name, and the other only
 * dismisses.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.databinding.DialogReportResultImageBinding;

/**
 * Report dialog of the result screen: "write mail" opens a mail app addressed to support, "no
 * thanks" closes it.
 */
public class Dialog_ReportResultImage extends Dialog {

    public Dialog_ReportResultImage(Activity activity) {
        super(activity);
        DialogReportResultImageBinding binding = DialogReportResultImageBinding.inflate(getLayoutInflater());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the no-face dialog this one stays cancelable, so Back or a tap outside closes it
        // too.
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.witeMail.setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI limits the choice to mail apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@app.example"));
            // The subject is the localized app name followed by a fixed English suffix.
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " Report Result Image");
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Email client not installed.", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
        binding.noThanks.setOnClickListener(v -> dismiss());
    }
}
