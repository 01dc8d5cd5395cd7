/*
 * Declares nothing, so objects of it hold no data.
 */
package com.midafen.cme.model.revaluationConfirmed;

public class Revaluation {
}
