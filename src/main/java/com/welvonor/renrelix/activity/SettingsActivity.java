package com.welvonor.renrelix.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.welvonor.renrelix.R;

/**
 * Options: the difficulty of the computer, the two ad switches and the captain's name, kept in the
 * default shared preferences where the games read them.
 */
public final class SettingsActivity extends PreferenceActivity {

    /**
     * PreferenceActivity saves each option under its key in the default shared preferences, where
     * MainMenu and the games read them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource(R.xml.preferences);
    }
}
