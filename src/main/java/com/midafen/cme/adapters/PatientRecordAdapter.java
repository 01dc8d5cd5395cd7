/*
 * Lists a patient's records as thumbnails with a label, one row per RecordResponseModel. Each bind
 * loads the record URL with Glide, choosing a PDF or image placeholder by whether the URL contains
 * ".pdf". The row is labelled prescription only when its type is "advice" in any letter case, and
 * report otherwise. Taps pass the row position to a listener set afterwards through
 * setOnItemSelectListner.
 */
package com.midafen.cme.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.model.patientrecord.RecordResponseModel;

import java.util.ArrayList;

public class PatientRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PatientRecordAdapter";
    private Activity activity;
    private ArrayList<RecordResponseModel> recordList;
    private OnItemSelectListner onItemSelectListner;


    public PatientRecordAdapter(Activity activity, ArrayList<RecordResponseModel> recordList) {
        this.activity = activity;
        this.recordList = recordList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_record_layout, parent, false);
        return new ViewHolderPatientRecord(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderPatientRecord viewHolderPatientRecord = (ViewHolderPatientRecord) holder;

        // This is a plain, case-sensitive substring test anywhere in the URL. "a.pdf?x=1" counts
        // as a PDF, while ".PDF" does not. The two branches differ only in the drawable.
        if (recordList.get(position).getUrl().contains(".pdf")) {
            Glide.with(activity).
                    load(recordList.get(position).getUrl()).
                    placeholder(R.drawable.pdf_placeholder).
                    error(R.drawable.pdf_placeholder).
                    into(viewHolderPatientRecord.recordImage);
        } else {
            Glide.with(activity).
                    load(recordList.get(position).getUrl()).
                    placeholder(R.drawable.image_placeholder).
                    error(R.drawable.image_placeholder).
                    into(viewHolderPatientRecord.recordImage);
        }

        // Three cases: a non-null type other than "advice" gives report, a null type gives report,
        // and "advice" in any case (for example "Advice") gives prescription.
        if (recordList.get(position).getType() != null && !"advice".equalsIgnoreCase(recordList.get(position).getType())) {
            viewHolderPatientRecord.title.setText(R.string.report);
        } else {
            if (recordList.get(position).getType() == null) {
                viewHolderPatientRecord.title.setText(R.string.report);
            } else {
                viewHolderPatientRecord.title.setText(R.string.prescription);
            }
        }
    }

    /**
     * Upper-cases the first character and leaves the rest unchanged, so "report" becomes "Report".
     * An empty string comes back empty.
     */
    private String capString(String s) {
        if (!s.equalsIgnoreCase("")) {
            StringBuilder str = new StringBuilder(s);
            str.setCharAt(0, Character.toUpperCase(str.charAt(0)));
            return str.toString();
        } else {
            return "";
        }
    }


    @Override
    public int getItemCount() {
        return recordList.size();
    }

    /**
     * Must be called before any row is tapped, because the holder's click handler calls this
     * listener directly.
     */
    public void setOnItemSelectListner(OnItemSelectListner onItemSelectListner) {
        this.onItemSelectListner = onItemSelectListner;
    }

    public interface OnItemSelectListner {
        void onItemSelected(int position);
    }

    public class ViewHolderPatientRecord extends RecyclerView.ViewHolder {
        private ImageView recordImage;
        private TextView title;


        public ViewHolderPatientRecord(View itemView) {
            super(itemView);
            recordImage = itemView.findViewById(R.id.recordImage);
            title = itemView.findViewById(R.id.title);

            // Forces the title visible on each new holder, whatever the layout's default is.
            title.setVisibility(View.VISIBLE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelectListner.onItemSelected(getAdapterPosition());
                }
            });
        }

    }
}
