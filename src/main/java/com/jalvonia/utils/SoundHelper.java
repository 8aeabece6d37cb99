/*
 * Plays the default notification sound when the "OPEN_MSG_PUSH_MP3" preference allows it, which it
 * does when the preference is unset.
 */
package com.jalvonia.utils;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.jalvonia.SApplication;

public class SoundHelper {
    private static Ringtone mRingtone;

    private static final SoundHelper instance = new SoundHelper();

    public static SoundHelper getInstance() {
        return instance;
    }

    private SoundHelper() {

    }

    public void playSound() {
        if (PreferenceHelper.getPrefBoolean(SApplication.sApplication, "OPEN_MSG_PUSH_MP3", true)) {
            // The Ringtone is looked up once and reused by every later call.
            if (mRingtone == null) {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mRingtone = RingtoneManager.getRingtone(SApplication.sApplication.getApplicationContext(), notification);
            }
            // Skipping play while the tone is sounding keeps a burst of messages from restarting
            // it.
            if (!mRingtone.isPlaying()) {
                mRingtone.play();
            }
        }
    }
}
