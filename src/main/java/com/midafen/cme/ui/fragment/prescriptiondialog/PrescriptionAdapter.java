/*
 * Recycler adapter that shows prescriptions with add tiles mixed in among them. The list holds
 * plain Objects. A String entry is drawn as an add tile, and any other entry is cast to Content
 * and shown as an image loaded with Glide. Both kinds of holder report taps to the same listener
 * by adapter position, so the caller tells them apart by reading the entry at that position.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.adapters.PatientRecordAdapter;
import com.midafen.cme.model.patientprofiledetails.Content;

import java.util.ArrayList;

public class PrescriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = PatientRecordAdapter.class.getSimpleName();
    /**
     * The two view types are chosen in getItemViewType and matched in onCreateViewHolder.
     */
    public final int STANDARD_VIEW_TYPE = 1;
    public final int ADD_VIEW_TYPE = 0;
    private Activity activity;
    /**
     * Kept by reference, not copied, so changes the owner makes appear after a notify call.
     */
    private ArrayList<Object> recordList;
    private OnItemClickListner onItemClickListner;

    public PrescriptionAdapter(Activity activity, ArrayList<Object> recordList) {
        this.activity = activity;
        this.recordList = recordList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 0 gets the prescription layout.
        if (viewType == ADD_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_prescription_layout, parent, false);
            return new ViewHolderAddPrescription(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prescription_item_layout, parent, false);
            return new ViewHolderPrescription(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Add tiles need no binding; only rows of type 1, the same value as STANDARD_VIEW_TYPE,
        // load an image.
        if (getItemViewType(position) == 1) {
            // A failed cast or load call is caught and its stack trace printed, and the row is
            // left as it was.
            try {
                Content content = (Content) recordList.get(position);
                ViewHolderPrescription viewHolderPrescription = (ViewHolderPrescription) holder;
                // Glide shows the patient_user drawable while loading and again if the presigned
                // URL fails to load.
                Glide.with(activity)
                        .load(content.presignedUrl)
                        .placeholder(R.drawable.patient_user)
                        .error(R.drawable.patient_user)
                        .into(viewHolderPrescription.prescriptionImage);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the runtime class decides the type: for a list of a String followed by a Content,
        // position 0 gives 0 and position 1 gives 1.
        if (recordList.get(position) instanceof String) {
            return ADD_VIEW_TYPE;
        } else {
            return STANDARD_VIEW_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public interface OnItemClickListner {
        void onItemClicked(int position);
    }

    public class ViewHolderPrescription extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView prescriptionImage;

        public ViewHolderPrescription(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            prescriptionImage = itemView.findViewById(R.id.prescriptionImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position, which can differ from
                    // the bound one after inserts or removals; the listener must be set before any
                    // tap.
                    onItemClickListner.onItemClicked(getAdapterPosition());
                }
            });
        }
    }

    public class ViewHolderAddPrescription extends RecyclerView.ViewHolder {

        public ViewHolderAddPrescription(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add tile reports its position through the same callback as the
                    // prescription rows.
                    onItemClickListner.onItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
