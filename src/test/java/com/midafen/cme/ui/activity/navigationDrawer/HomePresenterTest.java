/*
 * Checks how HomePresenter.wordSplitter turns a display name into drawer initials: the first
 * letter of the first and last words, upper-cased, with a leading title dropped, or "#" when no
 * word is left.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HomePresenterTest {

    /** The drawer header shows these initials when the doctor has no profile picture. */
    @Test
    public void initialsComeFromTheFirstAndLastWordWithoutTheTitle() {
        // The presenter is built with a null argument, so wordSplitter must work without whatever
        // the constructor takes.
        HomePresenter presenter = new HomePresenter(null);

        assertEquals("JS", presenter.wordSplitter("Dr. John Smith"));
        // Runs of spaces make no empty words, and a middle word is skipped: "john" gives J and
        // "smith" gives S.
        assertEquals("JS", presenter.wordSplitter("john  paul   smith"));
        assertEquals("AK", presenter.wordSplitter("DR.Anita Kumar"));
        // A single word gives one letter, not that letter twice.
        assertEquals("A", presenter.wordSplitter("anna"));
        assertEquals("A", presenter.wordSplitter("  anna  "));
        // A title alone, the literal text "null", an empty string and null all fall back to "#".
        assertEquals("#", presenter.wordSplitter("Dr."));
        assertEquals("#", presenter.wordSplitter("null"));
        assertEquals("#", presenter.wordSplitter(""));
        assertEquals("#", presenter.wordSplitter(null));
    }
}
