/*
 * Robolectric tests of the joke reader, each built from the intent that tapping the second
 * category on a freshly started home screen produces. They check the title line and the joke text
 * against the Topics array and the raw files, that next and previous stop at the first and last of
 * fifteen jokes, and that close finishes the reader.
 */
package com.torrodor.noukates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.blague.nokat.joke.R;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /** Opens the reader from the home screen's second category. */
    private static SecondActivity openSecondCategory() {
        MainActivity home = MainActivityTest.startHome();
        return Robolectric.buildActivity(SecondActivity.class,
                MainActivityTest.tapCategory(home, R.id.imageButton2)).setup().get();
    }

    @Test
    public void readerShowsTheCategorysJokeAndTitle() throws IOException {
        SecondActivity reader = openSecondCategory();
        // Topics is indexed from 0 while categories count from 1, so category 2 reads index 1.
        String topic = reader.getResources().getStringArray(R.array.Topics)[1];
        assertEquals(topic + " - " + reader.getString(R.string.Joke_Number) + "1",
                text(reader, R.id.txtView11));
        // Category 2 holds raw b16 to b30, fifteen per category, so its joke 1 is 15 × 1 + 1 = 16.
        assertEquals(raw(reader, R.raw.b16), text(reader, R.id.textView11));
    }

    @Test
    public void nextAndPreviousStayWithinFifteenJokes() throws IOException {
        SecondActivity reader = openSecondCategory();
        reader.findViewById(R.id.imageButtonA1).performClick();
        assertEquals(raw(reader, R.raw.b17), text(reader, R.id.textView11));

        // Twenty more taps from joke 2 overshoot joke 15, so the text must stay at b30 if next
        // stops at the end.
        for (int i = 0; i < 20; i++) {
            reader.findViewById(R.id.imageButtonA1).performClick();
        }
        assertEquals(raw(reader, R.raw.b30), text(reader, R.id.textView11));

        for (int i = 0; i < 20; i++) {
            reader.findViewById(R.id.imageButtonA3).performClick();
        }
        assertEquals(raw(reader, R.raw.b16), text(reader, R.id.textView11));
    }

    @Test
    public void closeFinishesTheReader() {
        SecondActivity reader = openSecondCategory();
        reader.findViewById(R.id.imageButtonA2).performClick();
        assertTrue(reader.isFinishing());
    }

    private static String text(SecondActivity reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    private static String raw(SecondActivity reader, int id) throws IOException {
        try (InputStream in = reader.getResources().openRawResource(id)) {
            // No charset is given, so the bytes decode with the platform default, which must match
            // the files' encoding.
            return new String(in.readAllBytes());
        }
    }
}
