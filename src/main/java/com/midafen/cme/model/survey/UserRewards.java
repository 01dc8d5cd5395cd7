/*
 * Declares an empty serializable class with no fields, so it serializes no state.
 */
package com.midafen.cme.model.survey;

import java.io.Serializable;

public class UserRewards implements Serializable {
}
