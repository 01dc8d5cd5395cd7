/*
 * Shows a grid of dashboard cards, one per DashBoardData entry, and opens a different screen when
 * a card is tapped. The entry's appId picks everything: onBindViewHolder uses it to choose the
 * card's image, label and label tint, and the holder's click listener uses it again to pick the
 * analytics event and target activity. The list and the context passed to the constructor are
 * shared by binding and by clicks. PreferenceManager supplies the user id, mobile number and
 * phone-verified flag, and these are read only when a card is tapped.
 */
package com.midafen.cme.ui.activity.dashboard

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.midafen.cme.R
import com.midafen.cme.application.MidafenApplication
import com.midafen.cme.data.PreferenceManager
import com.midafen.cme.model.dashboard.DashBoardData
import com.midafen.cme.ui.activity.eDetail.EdetailActivity
import com.midafen.cme.ui.activity.feeds.FeedsActivity
import com.midafen.cme.ui.activity.k2pPage.K2pHomeActivity
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification
import com.midafen.cme.ui.activity.webinar.WebinarActivity
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity
import com.midafen.cme.ui.survey.activity.SurveyActivity
import com.midafen.cme.utils.Utils

class DashboardAdapter(private val dashBoardData: ArrayList<DashBoardData>,
                       private var context: Context): RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder>() {
    /**
     * Set once from the constructor's context; its values are read on each click, so a change in
     * preferences shows up on the next tap.
     */
    val mPref: PreferenceManager
    init {
        mPref = PreferenceManager.instance(context)
    }
    /**
     * There is a single view type, so every card is inflated from item_dashboard and only its
     * content differs by appId.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        return DashboardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard, parent, false)
        )
    }


    /**
     * Fills a card by appId in two steps. First it sets the image and the label, with its
     * background tint. Then it sets the badge count. An appId outside 1001 to 1007 matches no
     * branch, so a reused holder keeps its earlier image and label, and only the badge is
     * refreshed.
     */
    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {

        when(dashBoardData[position].appId){
          1001  ->  {
              // The image URL comes from the application's API model. A null URL becomes an empty
              // string, so the load fails and the bundled error drawable shows instead. A circular
              // progress drawable fills the view while loading, and thumbnail(0.05f) requests a
              // copy at 5% of full size that shows until the full image arrives.
              try {
                  Glide.with(holder.appImg.context)
                      .load(MidafenApplication.get(context).appApiModel.cmeCardImg ?: "")
                      .placeholder(
                          Utils.getCircularProgress(
                              holder.appImg
                          )
                      )
                      .error(R.drawable.cme)
                      .thumbnail(0.05f)
                      .into(holder.appImg)

              }catch (e: Exception){
                  // Reached only if building or starting the request throws. It falls back to the
                  // bundled drawable with a shadow placeholder.
                  Glide.with(holder.appImg.context).load(R.drawable.cme)
                      .placeholder(R.drawable.img_shadow)
                      .thumbnail(0.05f)
                      .into(holder.appImg)
              }
              // A null label from the API model falls back to the fixed English title.
              holder.appName.text = MidafenApplication.get(context).appApiModel.cmeCard ?: "My CME"
              // Each appId gets its own colour resource, used as the background tint behind the
              // label text.
              holder.appName.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.dashboard_blue))
          }
          // Same load, fallback and label pattern as 1001, using the news image and the red tint.
          1002  ->  {

              try {
                  Glide.with(holder.appImg.context)
                      .load(MidafenApplication.get(context).appApiModel.medShotCardImg ?: "")
                      .placeholder(
                          Utils.getCircularProgress(
                              holder.appImg
                          )
                      )
                      .error(R.drawable.news2)
                      .thumbnail(0.05f)
                      .into(holder.appImg)

              }catch (e:Exception){
                  Glide.with(holder.appImg.context).load(R.drawable.news2)
                      .placeholder(R.drawable.img_shadow)
                      .thumbnail(0.05f)
                      .into(holder.appImg)
              }
              holder.appName.text = MidafenApplication.get(context).appApiModel.cardNews ?: "MedShots"
              holder.appName.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.dashboard_red))
          }
          // Same pattern, using the survey image, the surveyCard label and the green tint.
          1003  ->  {


              try {
                  Glide.with(holder.appImg.context)
                      .load(MidafenApplication.get(context).appApiModel.quizProCardImg ?: "")
                      .placeholder(
                          Utils.getCircularProgress(
                              holder.appImg
                          )
                      )
                      .error(R.drawable.survey2)
                      .thumbnail(0.05f)
                      .into(holder.appImg)

              }catch (e:Exception){
                  Glide.with(holder.appImg.context)
                      .load(R.drawable.survey2)
                      .placeholder(R.drawable.img_shadow)
                      .thumbnail(0.05f)
                      .into(holder.appImg)
              }
              holder.appName.text = MidafenApplication.get(context).appApiModel.surveyCard ?: "Quest Pro"
              holder.appName.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.dashboard_green))
          }
          // Same pattern, using the patient image, the myPatient label and the purple tint.
          1004  ->  {

              try {
                  Glide.with(holder.appImg.context)
                      .load(MidafenApplication.get(context).appApiModel.myPatientCardImg ?: "")
                      .placeholder(
                          Utils.getCircularProgress(
                              holder.appImg
                          )
                      )
                      .error(R.drawable.patient_whte2)
                      .thumbnail(0.05f)
                      .into(holder.appImg)

              }catch (e:Exception){
                  Glide.with(holder.appImg.context)
                      .load(R.drawable.patient_whte2)
                      .placeholder(R.drawable.img_shadow)
                      .thumbnail(0.05f)
                      .into(holder.appImg)
              }
              holder.appName.text = MidafenApplication.get(context).appApiModel.myPatient ?: "My Patients"
              holder.appName.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.dashboard_purple))
          }
            // Unlike 1001 to 1004, this card loads a fixed remote image and a fixed title rather
            // than values from the API model. The colorPrimary tint is shared with 1006 and 1007.
            1005 -> {
                try {
                    Glide.with(holder.appImg.context)
                        .load("https://assets.example/prod/common/webinar.jpg")
                        .placeholder(
                            Utils.getCircularProgress(
                                holder.appImg
                            )
                        )
                        .error(R.drawable.survey2)
                        .thumbnail(0.05f)
                        .into(holder.appImg)

                }catch (e:Exception){
                    Glide.with(holder.appImg.context)
                        .load(R.drawable.survey2)
                        .placeholder(R.drawable.img_shadow)
                        .thumbnail(0.05f)
                        .into(holder.appImg)
                }
                holder.appName.text = "My Webinars"
                holder.appName.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.colorPrimary))
            }
            // Same fixed image, error drawable and tint as 1005; only the title differs.
            1006 -> {
                try {
                    Glide.with(holder.appImg.context)
                        .load("https://assets.example/prod/common/webinar.jpg")
                        .placeholder(
                            Utils.getCircularProgress(
                                holder.appImg
                            )
                        )
                        .error(R.drawable.survey2)
                        .thumbnail(0.05f)
                        .into(holder.appImg)

                }catch (e:Exception){
                    Glide.with(holder.appImg.context)
                        .load(R.drawable.survey2)
                        .placeholder(R.drawable.img_shadow)
                        .thumbnail(0.05f)
                        .into(holder.appImg)
                }
                holder.appName.text = "E-Detailing"
                holder.appName.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.colorPrimary))
            }
            // Same as 1005 and 1006 apart from the title.
            1007 -> {
                try {
                    Glide.with(holder.appImg.context)
                        .load("https://assets.example/prod/common/webinar.jpg")
                        .placeholder(
                            Utils.getCircularProgress(
                                holder.appImg
                            )
                        )
                        .error(R.drawable.survey2)
                        .thumbnail(0.05f)
                        .into(holder.appImg)

                }catch (e:Exception){
                    Glide.with(holder.appImg.context)
                        .load(R.drawable.survey2)
                        .placeholder(R.drawable.img_shadow)
                        .thumbnail(0.05f)
                        .into(holder.appImg)
                }
                holder.appName.text = "K2P Videos"
                holder.appName.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.colorPrimary))
            }
        }
        // Set for every row whatever its appId. The badge value is shown as its string form, so a
        // badge of 3 displays "3".
        holder.badge.text = dashBoardData[position].badge.toString()
    }

    /**
     * One card per list entry; an empty list shows no cards.
     */
    override fun getItemCount() = dashBoardData.size

    /**
     * Declared inner so the click listener can reach the adapter's list, context and preferences.
     */
    inner class DashboardViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        /**
         * Each view is looked up once when the holder is created, then reused on every bind.
         */
        var appImg: ImageView = itemView.findViewById(R.id.app_img)
        var appName: TextView = itemView.findViewById(R.id.app_name)
        var badge: TextView = itemView.findViewById(R.id.badge)
        /**
         * Looked up once here like the other views.
         */
        var container: CardView = itemView.findViewById(R.id.container)

        init {
            // Registered once per holder, not per bind. The tapped entry is therefore found from
            // adapterPosition at click time, not from the position bound last.
            itemView.setOnClickListener(object: View.OnClickListener{

                override fun onClick(v: View?) {
                    // adapterPosition is NO_POSITION while the holder is being removed or before a
                    // pending layout. Without this check, indexing the list with it would throw.
                    if(dashBoardData.size>0 && adapterPosition != RecyclerView.NO_POSITION) {
                        when (dashBoardData.get(adapterPosition).appId) {
                            // Like 1002 to 1004, this branch logs an event carrying the user id
                            // and mobile number, then navigates.
                            1001 -> {

                                // The analytics call is wrapped in its own try with an empty
                                // catch, so a failure here is dropped and navigation below still
                                // runs.
                                try {
                                    val params = HashMap<String, Any>()
                                    params["USER_ID"] = mPref.userId
                                    params["MOBILE_NUMBER"] = mPref.mobileNumber
                                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics,
                                        "CORE_USER_CME", params)
                                }catch (e: Exception){
                                }

                                // Users whose phone is not yet verified are sent to OTP
                                // verification instead of the CME home screen.
                                if(mPref.phoneVerified){
                                    context.startActivity(Intent(context, HomeActivity::class.java))
                                }else{
                                    context.startActivity(Intent(context, RevampedOtpVerification::class.java))
                                }

                            }

                            // Logs the news event, then opens the feeds screen. There is no
                            // phone-verified check here.
                            1002  ->  {

                                try {
                                    val params = HashMap<String, Any>()
                                    params["USER_ID"] = mPref.userId
                                    params["MOBILE_NUMBER"] = mPref.mobileNumber
                                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics,
                                        "CORE_USER_NEWS", params)
                                }catch (e: Exception){
                                }
                                context.startActivity(Intent(context, FeedsActivity::class.java))
                            }

                            // Gated like 1001: unverified users are sent to OTP verification
                            // instead of surveys.
                            1003  ->  {
                                try {
                                    val params = HashMap<String, Any>()
                                    params["USER_ID"] = mPref.userId
                                    params["MOBILE_NUMBER"] = mPref.mobileNumber
                                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics,
                                        "CORE_USER_SURVEYS", params)
                                }catch (e: Exception){
                                }
                                if(mPref.phoneVerified){
                                    context.startActivity(Intent(context, SurveyActivity::class.java))
                                }else{
                                    context.startActivity(Intent(context, RevampedOtpVerification::class.java))
                                }

                            }

                            // Logs the patients event, then opens the doctor-patient screen
                            // without the verification gate.
                            1004  ->  {
                                try {
                                    val params = HashMap<String, Any>()
                                    params["USER_ID"] = mPref.userId
                                    params["MOBILE_NUMBER"] = mPref.mobileNumber
                                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics,
                                        "CORE_USER_PATIENTS", params)
                                }catch (e: Exception){
                                }
                                context.startActivity(Intent(context, DoctorPatientActivity::class.java))
                            }
                            // The last three cards log no event and check no verification; each
                            // opens its activity directly.
                            1005 -> context.startActivity(Intent(context, WebinarActivity::class.java))
                            1006 -> context.startActivity(Intent(context, EdetailActivity::class.java))
                            1007 -> context.startActivity(Intent(context, K2pHomeActivity::class.java))
                        }
                    }
                }
            })
        }


    }


}
