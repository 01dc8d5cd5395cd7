/*
 * Callback that both course adapters invoke with a tapped course's slug, name and id.
 */
package com.midafen.cme.adapters;

public interface GetSlug {

    void getSlug(String slug, String courseName, Integer id);
}
