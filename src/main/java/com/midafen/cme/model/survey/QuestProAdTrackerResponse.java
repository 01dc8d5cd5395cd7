/*
 * Declares an empty survey model class that holds no state.
 */
package com.midafen.cme.model.survey;

public class QuestProAdTrackerResponse {
}
