package com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel;

import com.midafen.cme.ui.activity.revampedModuleList.model.ExpertDetail;

/**
 * An expert of a video chapter. It has the same fields as a course expert.
 */
public class ChapterExpert extends ExpertDetail {
}
