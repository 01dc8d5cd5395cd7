/*
 * Callbacks the home presenter uses to toggle progress, deliver home and featured course data, and
 * open the weekly course screen.
 */
package com.midafen.cme.ui.fragment.home;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.HomeNew.HomeDetails;

public interface HomeView extends BaseView {

     void handleHomeProgressDialog(boolean isRefresh);
     void setHomeData(HomeDetails body);
     void goToWeeklyCourseActivity(String questionnaireHeading, Integer questionnaireId);
     void setFeaturedCourseData(HomeDetails body);


}
