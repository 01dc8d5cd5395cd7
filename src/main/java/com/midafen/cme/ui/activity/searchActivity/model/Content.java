package com.midafen.cme.ui.activity.searchActivity.model;

/**
 * Where a suggestion leads: type 1 is a course, 2 a module, 3 a lesson and 4 a chapter, with the
 * ids down to that level (0 below it).
 */
public class Content extends DataPref {

    public Content() {
        super(0, null, 0, 0, 0);
    }
}
