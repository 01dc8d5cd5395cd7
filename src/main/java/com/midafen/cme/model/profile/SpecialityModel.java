/*
 * Adds no members; id, name and their getters come from SpecialitiesItem.
 */
package com.midafen.cme.model.profile;

import com.midafen.cme.model.speciality.SpecialitiesItem;

public class SpecialityModel extends SpecialitiesItem {
}
