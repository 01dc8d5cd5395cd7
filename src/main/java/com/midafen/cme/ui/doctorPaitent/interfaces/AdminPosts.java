package com.midafen.cme.ui.doctorPaitent.interfaces;

/**
 * An entry of the admin post cards; getType is the adapter's view type.
 */
public interface AdminPosts {

    int getType();
}
