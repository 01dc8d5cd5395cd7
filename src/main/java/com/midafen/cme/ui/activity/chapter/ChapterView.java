/*
 * Chapter screen contract with no methods beyond those BaseView declares.
 */
package com.midafen.cme.ui.activity.chapter;

import com.midafen.cme.base.BaseView;

public interface ChapterView extends BaseView{

}
