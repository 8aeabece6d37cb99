package com.jalvonia.ui.dialog;

import android.content.Context;

/**
 * The folder picker used when collecting a public gallery picture into one's own gallery; it is
 * DialogImageProject, with the same ISelectProject listener.
 */
public class DialogPublishImageProject extends DialogImageProject {

    public DialogPublishImageProject(Context context, String title, ISelectProject iSelectProject) {
        super(context, title, iSelectProject);
    }
}
