/*
 * Renders a mixed list of SearchType items as header, footer or content rows. getItemViewType
 * returns each item's getType(). onCreateViewHolder turns 116 into a header holder, 117 into a
 * footer holder and any other value into a content holder, and onBindViewHolder casts the holder
 * the same way. Each holder then casts the list item, so an item's getType() must agree with its
 * class. The content holder chooses its fields by the item's runtime class and sends taps to the
 * SearchAdapterListener. The adapter keeps the caller's list rather than a copy, so clearAll and
 * addData change that list too.
 */
package com.midafen.cme.ui.fragment.elasticSearch.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;
import com.midafen.cme.ui.fragment.elasticSearch.model.Article;
import com.midafen.cme.ui.fragment.elasticSearch.model.Chapter;
import com.midafen.cme.ui.fragment.elasticSearch.model.Course;
import com.midafen.cme.ui.fragment.elasticSearch.model.Expert;
import com.midafen.cme.ui.fragment.elasticSearch.model.FooterData;
import com.midafen.cme.ui.fragment.elasticSearch.model.HeaderData;
import com.midafen.cme.ui.fragment.elasticSearch.model.Lesson;
import com.midafen.cme.ui.fragment.elasticSearch.model.Survey;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ElasticSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Clicks call this without a null check, so setListener must run before any row can be tapped.
     */
    private SearchAdapterListener searchAdapterListener;
    /**
     * The same list object the constructor received; changes made here are seen by the caller, and
     * changes made by the caller show up on the next notify.
     */
    private ArrayList<SearchType> searchTypeArrayList;
    private String searchQuery;

    public void setListener(SearchAdapterListener listener) {
        this.searchAdapterListener = listener;
    }

    private Context context;


    public ElasticSearchAdapter(Context context, ArrayList<SearchType> searchTypeArrayList) {
        this.context = context;
        this.searchTypeArrayList = searchTypeArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType; for example, a HeaderData whose getType() is
        // 116 gets the header layout.
        switch (viewType) {
            // header
            case 116:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elastic_search_header, parent, false);
                return new SearchHeader(view);

            // footer
            case 117:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elastic_search_footer, parent, false);
                return new SearchFooter(view);

            // Any value other than 116 or 117 gets the content layout; the item's class then
            // decides which fields fill it.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elastic_search_content, parent, false);
                return new SearchContent(view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the same value that chose the holder in onCreateViewHolder, so each cast
        // matches the holder's class.
        switch (getItemViewType(position)) {
            case 116:
                ((SearchHeader) holder).onBindContentData(position);
                break;
            case 117:
                ((SearchFooter) holder).onBindContentData(position);
                break;
            default:
                ((SearchContent) holder).onBindContentData(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return searchTypeArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return searchTypeArrayList.get(position).getType();
    }

    /**
     * Empties the shared list itself, so the list held by the caller is emptied as well.
     */
    public void clearAll() {
        searchTypeArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces; for example, 3 current items plus a call with 2 gives
     * getItemCount() of 5, and the whole list is then rebound.
     */
    public void addData(ArrayList<SearchType> searchTypeArrayList, String searchQuery) {
        this.searchQuery = searchQuery;
        this.searchTypeArrayList.addAll(searchTypeArrayList);
        notifyDataSetChanged();
    }

    class SearchFooter extends RecyclerView.ViewHolder {
        TextView contentTitle;

        public SearchFooter(View itemView) {
            super(itemView);
            contentTitle = itemView.findViewById(R.id.titleTextView);
        }

        /**
         * The listener is set again on every bind because holders are recycled, so each tap
         * reports the item that was bound last.
         */
        void onBindContentData(int position) {
            FooterData footerData = (FooterData) searchTypeArrayList.get(position);
            contentTitle.setText(footerData.getFooterText());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchAdapterListener.setOnClickFooter(footerData);
                }
            });
        }
    }

    /**
     * Header rows only show text and get no click listener.
     */
    class SearchHeader extends RecyclerView.ViewHolder {
        TextView contentTitle;

        public SearchHeader(View itemView) {
            super(itemView);
            contentTitle = itemView.findViewById(R.id.titleTextView);
        }

        void onBindContentData(int position) {
            HeaderData headerData = (HeaderData) searchTypeArrayList.get(position);
            contentTitle.setText(headerData.getHeaderText());
        }
    }

    class SearchContent extends RecyclerView.ViewHolder {
        TextView contentTitle, contentDescription;
        CircleImageView contentCircleImageView;

        public SearchContent(View itemView) {
            super(itemView);
            contentTitle = itemView.findViewById(R.id.contentTitle);
            contentDescription = itemView.findViewById(R.id.contentDescription);
            contentCircleImageView = itemView.findViewById(R.id.contentCircleImageView);
        }

        /**
         * The instanceof checks run in order and the first match fills the row; each branch sets
         * the title, the description, the image and the tap action for its class.
         */
        void onBindContentData(int position) {
            SearchType searchType = searchTypeArrayList.get(position);
            if (searchType instanceof Course) {
                Course content = (Course) searchTypeArrayList.get(position);
                contentTitle.setText(content.getName());
                contentDescription.setText(content.getDescriptionShort());
                // Glide shows the placeholder while the image loads and also when the load fails.
                Glide.with(contentCircleImageView.getContext()).load(content.getImage())
                        .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(contentCircleImageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchAdapterListener.setOnClickOnCourse(content.getSlug());
                    }
                });
            } else if (searchType instanceof com.midafen.cme.ui.fragment.elasticSearch.model.Module) {
                com.midafen.cme.ui.fragment.elasticSearch.model.Module content = (com.midafen.cme.ui.fragment.elasticSearch.model.Module) searchTypeArrayList.get(position);
                contentTitle.setText(content.getCourseName());
                // The description joins the title and the name; for example, a title "Intro" and a
                // name "Part 1" give "Intro(Part 1)".
                contentDescription.setText(String.format("%s(%s)", content.getTitle(), content.getName()));
                Glide.with(contentCircleImageView.getContext()).load(content.getImage())
                        .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(contentCircleImageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A module tap passes the course slug and the module id, so the receiver
                        // can locate the module inside its course.
                        searchAdapterListener.setOnClickOnModule(content.getCourseSlug(), content.getId());
                    }
                });
            } else if (searchType instanceof Lesson) {
                Lesson content = (Lesson) searchTypeArrayList.get(position);
                contentTitle.setText(content.getTitle());
                contentDescription.setText(content.getCourseName());
                Glide.with(contentCircleImageView.getContext()).load(content.getLessonImage())
                        .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(contentCircleImageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A lesson tap adds the module id, passing the full path of course, module
                        // and lesson.
                        searchAdapterListener.setOnClickOnLesson(content.getCourseSlug(), content.getModuleId(), content.getId());
                    }
                });
            } else if (searchType instanceof Chapter) {
                Chapter content = (Chapter) searchTypeArrayList.get(position);
                contentTitle.setText(content.getName());
                contentDescription.setText(content.getCourseName());
                Glide.with(contentCircleImageView.getContext()).load(content.getWebinarThumbnail())
                        .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(contentCircleImageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A chapter tap passes the deepest path, from course through module and
                        // lesson to the chapter id.
                        searchAdapterListener.setOnClickOnChapter(content.getCourseSlug(), content.getModuleId(), content.getLessonId(), content.getId());
                    }
                });
            } else if (searchType instanceof Expert) {
                Expert content = (Expert) searchTypeArrayList.get(position);
                contentTitle.setText(content.getExpertName());
                // The short bio is parsed as HTML, so its markup shows as styled text instead of
                // raw tags.
                contentDescription.setText(Html.fromHtml(content.getShortBio()));
                Glide.with(contentCircleImageView.getContext()).load(content.getProfilePic())
                        .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(contentCircleImageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expert, Survey, Article and K2PModel taps pass the whole object instead
                        // of ids.
                        searchAdapterListener.setOnClickOnExpert(content);
                    }
                });
            } else if (searchType instanceof Survey) {
                Survey content = (Survey) searchTypeArrayList.get(position);
                contentTitle.setText(content.getName());
                contentDescription.setText(content.getDescription());
                Glide.with(contentCircleImageView.getContext()).load(content.getThumbnail())
                        .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(contentCircleImageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchAdapterListener.setOnClickQuestPro(content);
                    }
                });
            } else if (searchType instanceof Article) {
                // for medshots
                Article content = (Article) searchTypeArrayList.get(position);
                contentTitle.setText(content.getContentTitle());
                contentDescription.setText(content.getContentDescription());
                Glide.with(contentCircleImageView.getContext()).load(content.getContentMediaUrl())
                        .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(contentCircleImageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchAdapterListener.setOnClickMedShots(content);
                    }
                });
            } else if (searchType instanceof K2PModel) {
                K2PModel content = (K2PModel) searchTypeArrayList.get(position);
                contentTitle.setText(content.getName());
                contentDescription.setText(content.getShortDescription());
                Glide.with(contentCircleImageView.getContext()).load(content.getImage())
                        .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(contentCircleImageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchAdapterListener.setOnClickK2P(content);
                    }
                });

            }
        }
    }
}
