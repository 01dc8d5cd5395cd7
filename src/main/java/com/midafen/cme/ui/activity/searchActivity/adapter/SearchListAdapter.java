/*
 * Shows mixed search results (courses, modules, lessons, chapters and experts) in one RecyclerView
 * list, choosing a layout and holder for each row from the integer each item reports through
 * getType. The adapter and its caller share one list: the constructor keeps the caller's list,
 * addData appends a batch of results and sets the query that every row highlights, and clearAll
 * empties the list. Each holder binds its row by casting the list item to its model class, bolding
 * the query in its texts with SearchSuggestionAdapter.highlight, and passing a tap to the
 * SearchAdapterListener given through setListener.
 */
package com.midafen.cme.ui.activity.searchActivity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.searchActivity.model.Chapter;
import com.midafen.cme.ui.activity.searchActivity.model.Course;
import com.midafen.cme.ui.activity.searchActivity.model.Expert;
import com.midafen.cme.ui.activity.searchActivity.model.Lesson;
import com.midafen.cme.ui.activity.searchActivity.model.Module;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Handed to SearchSuggestionAdapter.highlight on every bind.
     */
    private Context context;
    /**
     * Not copied: this is the same list the caller passed in, so clearAll and addData also change
     * the caller's list, and each item's getType must match its class (TYPE_COURSE for Course, and
     * so on) or the casts in the bind methods throw ClassCastException.
     */
    private ArrayList<SearchType> searchTypeArrayList;
    /**
     * Read only when a row is tapped, so setListener must have been called before the first tap.
     */
    private SearchAdapterListener searchAdapterListener;
    /**
     * Query from the last addData call; it is used for every row, including rows added earlier,
     * since notifyDataSetChanged rebinds them all with the newest query.
     */
    private String searchQuery;

    /**
     * adapter listener
     * @param searchAdapterListener
     */
    public void setListener(SearchAdapterListener searchAdapterListener) {
        this.searchAdapterListener = searchAdapterListener;
    }

    /**
     * constructor
     * @param context
     * @param searchTypeArrayList
     */
    public SearchListAdapter(Context context, ArrayList<SearchType> searchTypeArrayList) {
        this.context = context;
        this.searchTypeArrayList = searchTypeArrayList;
    }

    /**
     * On Create View Holder
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType, that is the item's getType value; each of the
        // five handled types gets its own layout and holder class.
        switch (viewType) {
            case SearchType.TYPE_COURSE: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_cme, parent, false);
                return new SearchCourse(view);
            }
            case SearchType.TYPE_MODULE: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_module, parent, false);
                return new SearchModule(view);
            }
            case SearchType.TYPE_LESSON: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_lesson, parent, false);
                return new SearchLesson(view);
            }
            case SearchType.TYPE_CHAPTER: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_chapter, parent, false);
                return new SearchChapter(view);
            }
            case SearchType.TYPE_EXPERT: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_expert, parent, false);
                return new SearchExpert(view);
            }
            // Any other type, such as TYPE_HEADER (116) or a footer type, still gets a course
            // layout and holder, but onBindViewHolder has no case for it, so no text is set on
            // such a row.
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_cme, parent, false);
                return new SearchCourse(view);
            }
        }
    }

    /**
     * On Bind View Holder
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the same type used at creation, so each cast below matches the holder class
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case SearchType.TYPE_COURSE: {
                ((SearchCourse) holder).onBindCourseView(position);
                break;
            }
            case SearchType.TYPE_MODULE: {
                ((SearchModule) holder).onBindModuleView(position);
                break;
            }
            case SearchType.TYPE_LESSON: {
                ((SearchLesson) holder).onBindLessonView(position);
                break;
            }
            case SearchType.TYPE_CHAPTER: {
                ((SearchChapter) holder).onBindChapterView(position);
                break;
            }
            case SearchType.TYPE_EXPERT: {
                ((SearchExpert) holder).onBindExpertView(position);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return searchTypeArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both onCreateViewHolder and onBindViewHolder switch on this value, so the item alone
        // decides its layout.
        return searchTypeArrayList.get(position).getType();
    }

    /**
     * Recycler Course Class
     */
    class SearchCourse extends RecyclerView.ViewHolder {
        TextView cmeTitle ,cmeDescription;

        public SearchCourse(View itemView) {
            super(itemView);
            cmeTitle = itemView.findViewById(R.id.cmeTitleValue);
            cmeDescription = itemView.findViewById(R.id.cmeDescription);
        }

        void onBindCourseView(int position) {
            // The holder keeps only views; the data is read from the list item at this position
            // each time the row is bound.
            Course course = (Course) searchTypeArrayList.get(position);
            // highlight bolds the first case-insensitive match of searchQuery in the text, or
            // returns the text unchanged when the query is null, empty or not found.
            cmeTitle.setText(SearchSuggestionAdapter.highlight(context,searchQuery,course.getCourseName()));
            cmeDescription.setText(SearchSuggestionAdapter.highlight(context,searchQuery,course.getCourseDescription()));

            // The listener is set again on every bind because holders are recycled; the anonymous
            // class captures this bind's course, so a tap reports the row currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchAdapterListener.setOnClickOnCourse(course.getCourseSlug());
                }
            });
        }
    }

    /**
     * Recycler Module Class
     */
    class SearchModule extends RecyclerView.ViewHolder {
        TextView moduleTitle ,cmeTitle;

        public SearchModule(View itemView) {
            super(itemView);
            moduleTitle = itemView.findViewById(R.id.moduleTitleValue);
            cmeTitle = itemView.findViewById(R.id.cmeTitleValue);
        }

        void onBindModuleView(int position) {
            Module module = (Module) searchTypeArrayList.get(position);
            // Module rows show the module name and, in the cme title view, the name of the course
            // the module belongs to.
            moduleTitle.setText(SearchSuggestionAdapter.highlight(context,searchQuery,module.getModuleName()));
            cmeTitle.setText(SearchSuggestionAdapter.highlight(context,searchQuery,module.getCourseName()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the parent course slug together with the module id.
                    searchAdapterListener.setOnClickOnModule(module.getCourseSlug(), module.getModuleId());
                }
            });
        }
    }

    /**
     * Recycler Lesson Class
     */
    class SearchLesson extends RecyclerView.ViewHolder {
        TextView lessonTitle ,cmeTitle;

        public SearchLesson(View itemView) {
            super(itemView);
            lessonTitle = itemView.findViewById(R.id.lessonTitleValue);
            cmeTitle = itemView.findViewById(R.id.cmeTitleValue);
        }

        void onBindLessonView(int position) {
            Lesson lesson = (Lesson) searchTypeArrayList.get(position);
            // Same pattern as modules, one level deeper: the lesson title plus its course name,
            // and a tap reports slug, module id and lesson id.
            lessonTitle.setText(SearchSuggestionAdapter.highlight(context,searchQuery,lesson.getLessonTitle()));
            cmeTitle.setText(SearchSuggestionAdapter.highlight(context,searchQuery,lesson.getCourseName()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchAdapterListener.setOnClickOnLesson(lesson.getCourseSlug(), lesson.getModuleId(),lesson.getLessonId());
                }
            });
        }
    }

    /**
     * Recycler Chapter Class
     */
    class SearchChapter extends RecyclerView.ViewHolder {
        TextView chapterTitle ,cmeTitle;

        public SearchChapter(View itemView) {
            super(itemView);
            chapterTitle = itemView.findViewById(R.id.chapterTitleValue);
            cmeTitle = itemView.findViewById(R.id.cmeTitleValue);
        }

        void onBindChapterView(int position) {
            Chapter chapter = (Chapter) searchTypeArrayList.get(position);
            chapterTitle.setText(SearchSuggestionAdapter.highlight(context,searchQuery,chapter.getChapterTitle()));
            cmeTitle.setText(SearchSuggestionAdapter.highlight(context,searchQuery,chapter.getCourseName()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Chapters carry the full path, so the tap reports all four identifiers from
                    // course slug to chapter id.
                    searchAdapterListener.setOnClickOnChapter(chapter.getCourseSlug(), chapter.getModuleId(), chapter.getLessonId(),chapter.getChapterId());
                }
            });
        }
    }

    /**
     * Recycler Expert Class
     */
    class SearchExpert extends RecyclerView.ViewHolder {
        CircleImageView expertImgVw;
        TextView expertName, expertQualification;

        public SearchExpert(View itemView) {
            super(itemView);

            expertImgVw = itemView.findViewById(R.id.expertImgVw);
            expertName = itemView.findViewById(R.id.expertName);
            expertQualification = itemView.findViewById(R.id.expertQualification);
        }

        void onBindExpertView(int position) {
            Expert expertDetails = (Expert) searchTypeArrayList.get(position);
            // Experts highlight name and qualification instead of a course name.
            expertName.setText(SearchSuggestionAdapter.highlight(context,searchQuery,expertDetails.getExpertName()));
            expertQualification.setText(SearchSuggestionAdapter.highlight(context,searchQuery,expertDetails.getQualification()));

            // Glide loads the profile picture asynchronously into the round image view, showing
            // doctor_icon while loading and when the load fails; the Glide context comes from the
            // view, not the adapter field.
            Glide.with(expertImgVw.getContext())
                    .load(expertDetails.getProfilePic())
                    .placeholder(R.drawable.doctor_icon)
                    .error(R.drawable.doctor_icon)
                    .into(expertImgVw);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other rows, the whole Expert object is handed over instead of
                    // identifiers.
                    searchAdapterListener.setOnClickOnExpert(expertDetails);
                }
            });
        }
    }

    /**
     * Empties the shared list and redraws; call before addData when starting a new search, because
     * addData only appends.
     */
    public void clearAll() {
        searchTypeArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a batch and replaces the query: clearAll then addData(3 items, "card") shows 3 rows
     * with "card" bolded, and a second addData(2 items, "cardio") gives 5 rows all highlighting
     * "cardio".
     */
    public void addData(ArrayList<SearchType> searchTypeArrayList,String searchQuery) {
        this.searchQuery= searchQuery;
        this.searchTypeArrayList.addAll(searchTypeArrayList);
        notifyDataSetChanged();
    }

}
