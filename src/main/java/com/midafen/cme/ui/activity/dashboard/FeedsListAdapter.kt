/*
 * Shows a list of Update items as rounded image-and-title cards in a RecyclerView and opens
 * FeedsActivity when a card is tapped. The list stays null until setData is called, so
 * getItemCount reports 0 and no rows show before then. Each tap first sends a WebEngage analytics
 * event with the user id and the card's position, and then starts the activity, passing the
 * article id unless the item is an advertisement.
 */
package com.midafen.cme.ui.activity.dashboard

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.midafen.cme.R
import com.midafen.cme.application.MidafenApplication
import com.midafen.cme.data.PreferenceManager
import com.midafen.cme.model.homePage.Update
import com.midafen.cme.ui.activity.feeds.FeedsActivity
import com.midafen.cme.utils.Utils
import java.util.HashMap

class FeedsListAdapter(private val context: Context, private val mPref: PreferenceManager) :
    RecyclerView.Adapter<FeedsListAdapter.FeedsViewHolder>() {
    private var feeds: ArrayList<Update>? = null

    fun setData(feeds: ArrayList<Update>) {
        this.feeds = feeds
        // Redraws every row, because the adapter does not track which items changed.
        notifyDataSetChanged()
    }

    inner class FeedsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView
        var title: TextView

        init {
            image = itemView.findViewById(R.id.image)
            title = itemView.findViewById(R.id.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_home_updates_card, parent, false)
        return FeedsViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeedsViewHolder, position: Int) {
        Glide.with(context)
            .load(feeds?.get(position)?.media)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(1)))
            .into(holder.image)
        holder.title.text = feeds?.get(position)?.title

        holder.itemView.setOnClickListener(View.OnClickListener {

            val data: HashMap<String, Any> = HashMap()
            data["User_ID"] = mPref.getUserId()
            // The position is 0-based, so the first card is reported as 1.
            data["News_card_number"] = position + 1
            Utils.webEngageAnalytics(
                MidafenApplication.weAnalytics,
                "CORE_NEWS_TRENDING",
                data
            )

            val mIntent = Intent(context, FeedsActivity::class.java)
            // Any exception thrown in this block is caught and ignored, so the activity still
            // starts, just without an articleId extra.
            try {
                // Advertisements open the feed without a specific article
                if (!feeds?.get(position)?.itemType.equals("Advertisement", true)) {
                    // The comparison ignores case, and a null itemType counts as not an
                    // advertisement, so such items also get an articleId.
                    mIntent.putExtra("articleId", feeds?.get(position)?.id?.toInt() )
                }
            } catch (e: java.lang.Exception) {
            }
            (context).startActivity(mIntent)
        })
    }

    override fun getItemCount(): Int {
        return feeds?.size ?: 0
    }
}
