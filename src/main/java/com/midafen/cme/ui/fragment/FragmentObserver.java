/*
 * Observable whose notifyObservers marks itself changed first, so each call reaches registered
 * observers.
 */
package com.midafen.cme.ui.fragment;

import java.util.Observable;

public class FragmentObserver extends Observable {
    @Override
    public void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }
}
