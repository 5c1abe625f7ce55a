/*
 * Opens the settings screen and checks the defaults from the preferences resource: both ad
 * switches are on and the captain is named Morgan. It then picks each difficulty entry in turn and
 * checks which computer player a DifficultyGame built on this activity gets.
 */
package com.welvonor.renrelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.DifficultyGame;
import app.game.ai.ChasingStrategy;
import app.game.ai.ParityStrategy;
import app.game.ai.SequentialStrategy;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SettingsActivityTest {

    @Test
    public void holdsTheFourOptionsAndTheChosenDifficultyIsPlayed() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertTrue(((CheckBoxPreference) settings.findPreference("pref_advertising_enabled")).isChecked());
        assertTrue(((CheckBoxPreference) settings.findPreference("pref_advertising_splash_enabled")).isChecked());
        assertEquals("Morgan", ((EditTextPreference) settings.findPreference("captain_name")).getText());

        ListPreference difficulty = (ListPreference) settings.findPreference("game_difficulty_current");
        Class<?>[] strategies = {SequentialStrategy.class, ChasingStrategy.class, ParityStrategy.class};
        // The list must hold exactly one entry for each strategy, so an added or missing level
        // fails here.
        assertEquals(strategies.length, difficulty.getEntryValues().length);
        for (int i = 0; i < strategies.length; i++) {
            // The entry order must follow the array: index 0 gives SequentialStrategy, 1 gives
            // ChasingStrategy and 2 gives ParityStrategy.
            difficulty.setValueIndex(i);
            assertEquals(strategies[i], new DifficultyGame(settings).ai.getClass());
        }
    }
}
