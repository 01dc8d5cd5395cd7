/*
 * Lists instruction rows as cards whose text, color, icon and click action depend on each
 * instruction's action string. "module" rows are styled from the master quiz and the instruction's
 * completion, "email" rows from completion, and "mci" rows from the adapter-wide mciStatus. Any
 * other action falls back to the layout's default styling. Each row's tap reports an int status
 * code, or the Instruction itself, to the InstructionClickListener. Holders remember the default
 * look captured when they were created, so a recycled card that was recolored can be restored for
 * a plain row.
 */
package com.midafen.cme.ui.activity.revampedModuleList.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;
import com.midafen.cme.model.Verification.Instruction;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuiz;

import java.util.List;

public class InstructionListAdapter extends RecyclerView.Adapter<InstructionListAdapter.InstructionListViewHolder> {
    Context mContext;
    List<Instruction> instructions;
    /**
     * May be null; every "module" row then shows status 112.
     */
    MasterQuiz masterQuiz;
    InstructionClickListener instructionClickListener;
    /**
     * One value shared by all "mci" rows. It is read again at each bind and each click, so
     * changing it needs a rebind to restyle the rows.
     */
    int mciStatus;

    public InstructionListAdapter(Context mContext,
                                  List<Instruction> instructions,
                                  InstructionClickListener instructionClickListener,
                                  int mciStatus, MasterQuiz masterQuiz) {
        this.mContext = mContext;
        this.mciStatus = mciStatus;
        this.instructions = instructions;
        this.masterQuiz = masterQuiz;
        this.instructionClickListener = instructionClickListener;
    }

    @Override
    public InstructionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new InstructionListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_instruction_list, parent, false));
    }

    @Override
    public void onBindViewHolder(InstructionListViewHolder holder, int position) {
        // The holder is passed as its own argument, so holder and this are the same object inside
        // onBindData.
        holder.onBindData(position, instructionClickListener, holder);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the adapter keeps the caller's list rather than a copy.
        return instructions.size();
    }

    /**
     * Inner rather than static so it can read instructions, masterQuiz and mciStatus and call the
     * adapter's styling helpers.
     */
    class InstructionListViewHolder extends RecyclerView.ViewHolder {
        private TextView instructionTxtVw;
        private MaterialCardView instructionContainer;
        private ColorStateList defaultTextColors;
        private Drawable[] defaultDrawables;
        private int defaultStrokeColor;
        private ColorStateList defaultCardBackground;

        InstructionListViewHolder(View itemView) {
            super(itemView);
            instructionTxtVw = itemView.findViewById(R.id.instructionTxtVw);
            instructionContainer = itemView.findViewById(R.id.instructionContainer);
            // Captured once, before any bind changes the views, so these hold the layout's own
            // styling, which is later used to undo a recycled card's colors.
            defaultTextColors = instructionTxtVw.getTextColors();
            defaultDrawables = instructionTxtVw.getCompoundDrawables();
            defaultStrokeColor = instructionContainer.getStrokeColor();
            defaultCardBackground = instructionContainer.getCardBackgroundColor();

        }

        void onBindData(final int position,
                        final InstructionClickListener instructionClickListener, InstructionListViewHolder holder) {
            // Master quiz status: 111 submitted, 112 not started, 113 passed
            int masterQuizStatus = 0;
            Instruction instruction = instructions.get(position);
            // The checks ignore case, and a null action matches none of them because
            // equalsIgnoreCase(null) is false, so it takes the default branch.
            if ("module".equalsIgnoreCase(instruction.getAction())) {
                if (masterQuiz != null) {
                    // Traced cases: quiz status "started" gives 112; "completed" with course
                    // "PASSED" and the instruction complete gives 113; "completed" with the
                    // instruction incomplete gives 111 whatever the course status; "completed"
                    // with course "FAILED" and the instruction complete gives 112.
                    if (!"completed".equalsIgnoreCase(masterQuiz.getUserQuizStatus())) {
                        //Quiz not completed
                        setMasterQuizCardView(112, holder, instruction.getInstruction());
                        masterQuizStatus = 112;
                    } else if ("completed".equalsIgnoreCase(masterQuiz.getUserQuizStatus()) &&
                            "PASSED".equalsIgnoreCase(masterQuiz.getUserCourseStatus()) &&
                            instruction.isComplete()) {
                        // 113 needs all three: quiz completed, course status PASSED, and this
                        // instruction complete.
                        setMasterQuizCardView(113, holder, instruction.getInstruction());
                        masterQuizStatus = 113;
                    } else if (!instruction.isComplete()) {
                        setMasterQuizCardView(111, holder, instruction.getInstruction());
                        masterQuizStatus = 111;
                    } else {
                        setMasterQuizCardView(112, holder, instruction.getInstruction());
                        masterQuizStatus = 112;
                    }
                } else {
                    setMasterQuizCardView(112, holder, instruction.getInstruction());
                    masterQuizStatus = 112;
                }
                // An effectively final copy is needed because the anonymous listener captures it.
                int finalQuizStatus = masterQuizStatus;
                // Setting a new listener on each bind replaces the one left from the holder's
                // previous position.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        instructionClickListener.startQuizNow(finalQuizStatus, InstructionListAdapter.this.masterQuiz);
                    }
                });
            } else if ("email".equalsIgnoreCase(instruction.getAction())) {
                // Email status: 121 verified, 122 unverified
                int emailQuizHelperStatus = 121;
                // A complete instruction gives 121, with a green tick; otherwise 122, with a red
                // cross. The same code is sent to verifyEmailItem on tap.
                if (instruction.isComplete()) {
                    setEmailCardView(121, holder, instruction.getInstruction());
                } else {
                    setEmailCardView(122, holder, instruction.getInstruction());
                    emailQuizHelperStatus = 122;
                }
                int email = emailQuizHelperStatus;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        instructionClickListener.verifyEmailItem(email);
                    }
                });
            } else if ("mci".equalsIgnoreCase(instruction.getAction())) {
                // MCI status: 0 not uploaded, 1 under process, 2 approved, 3 rejected
                switch (mciStatus) {
                    case 2:
                        setMciCardView(2, holder, instruction.getInstruction());
                        break;
                    case 1:
                        setMciCardView(1, holder, instruction.getInstruction());
                        break;
                    case 3:
                        setMciCardView(3, holder, instruction.getInstruction());
                        break;
                    case 0:
                    default:
                        setMciCardView(0, holder, instruction.getInstruction());
                        break;
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the raw mciStatus, not the clamped one, so the 5 above still
                        // reaches uploadCertificate as 5.
                        instructionClickListener.uploadCertificate(mciStatus);
                    }
                });
            } else {
                // Other actions show the instruction text with the layout's default styling. The
                // tap hands back the Instruction at the bound position.
                holder.instructionTxtVw.setText(instruction.getInstruction());
                // Each property recolored by the other branches is reset here; without this, a
                // recycled row would keep the last status colors.
                holder.instructionTxtVw.setTextColor(defaultTextColors);
                // getCompoundDrawables returns left, top, right, bottom in that order, and
                // setCompoundDrawables reuses each drawable's existing bounds.
                holder.instructionTxtVw.setCompoundDrawables(defaultDrawables[0], defaultDrawables[1],
                        defaultDrawables[2], defaultDrawables[3]);
                holder.instructionContainer.setStrokeColor(defaultStrokeColor);
                holder.instructionContainer.setCardBackgroundColor(defaultCardBackground);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is read at click time with the position captured at bind time.
                        instructionClickListener.onInstructionClicked(instructions.get(position));
                    }
                });
            }
        }

    }

    /**
     * Code 111 shows a fixed completed string and ignores the instruction text. 112 shows the text
     * in red with a cross, and 113 shows it in green with a tick. Any other code leaves the card
     * as it was.
     */
    private void setMasterQuizCardView(int quizStatusHelper, InstructionListViewHolder holder, String instruction) {
        if (quizStatusHelper == 111) {
            holder.instructionTxtVw.setText(R.string.master_quiz_completed);
            holder.instructionTxtVw.setTextColor(mContext.getResources().getColor(R.color.greenResult));

            holder.instructionTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_green, 0);
            holder.instructionContainer.setStrokeColor(mContext.getResources().getColor(R.color.greenResult));
            holder.instructionContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_green_color));
        } else if (quizStatusHelper == 112) {
            holder.instructionTxtVw.setText(instruction);
            holder.instructionTxtVw.setTextColor(mContext.getResources().getColor(R.color.survey_button));
            holder.instructionTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross_red, 0);
            holder.instructionContainer.setStrokeColor(mContext.getResources().getColor(R.color.survey_button));
            holder.instructionContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_red_color));
        } else if (quizStatusHelper == 113) {
            holder.instructionTxtVw.setText(instruction);
            holder.instructionTxtVw.setTextColor(mContext.getResources().getColor(R.color.greenResult));
            holder.instructionTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_green, 0);
            holder.instructionContainer.setStrokeColor(mContext.getResources().getColor(R.color.greenResult));
            holder.instructionContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_green_color));
        }
    }

    /**
     * The text is always set, but only 121 and 122 change colors. Any other code keeps the
     * previous styling.
     */
    private void setEmailCardView(int emailHelper, InstructionListViewHolder holder, String instruction) {
        holder.instructionTxtVw.setText(instruction);
        if (emailHelper == 121) {
            holder.instructionTxtVw.setTextColor(mContext.getResources().getColor(R.color.greenResult));
            holder.instructionTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_green, 0);
            holder.instructionContainer.setStrokeColor(mContext.getResources().getColor(R.color.greenResult));
            holder.instructionContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_green_color));
        } else if (emailHelper == 122) {
            holder.instructionTxtVw.setTextColor(mContext.getResources().getColor(R.color.survey_button));
            holder.instructionTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross_red, 0);
            holder.instructionContainer.setStrokeColor(mContext.getResources().getColor(R.color.survey_button));
            holder.instructionContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_red_color));
        }
    }

    /**
     * Only 2 keeps the instruction text, in green. For 1, 3 and 0, the second setText replaces it
     * with a fixed message, in orange for 1 and red for 3 and 0.
     */
    private void setMciCardView(int mci, InstructionListViewHolder holder, String instruction) {
        holder.instructionTxtVw.setText(instruction);
        if (mci == 2) {
            holder.instructionTxtVw.setTextColor(mContext.getResources().getColor(R.color.greenResult));
            holder.instructionTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_green, 0);
            holder.instructionContainer.setStrokeColor(mContext.getResources().getColor(R.color.greenResult));
            holder.instructionContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_green_color));
        } else if (mci == 1) {
            holder.instructionTxtVw.setText(R.string.your_mci_under_process);
            holder.instructionTxtVw.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.instructionTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_exclamation_circle, 0);
            holder.instructionContainer.setStrokeColor(mContext.getResources().getColor(R.color.orange));
            holder.instructionContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.light_orange));
        } else if (mci == 3) {
            holder.instructionTxtVw.setText(R.string.your_mci_rejected_click_to_re_upload);
            holder.instructionTxtVw.setTextColor(mContext.getResources().getColor(R.color.survey_button));
            holder.instructionTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross_red, 0);
            holder.instructionContainer.setStrokeColor(mContext.getResources().getColor(R.color.survey_button));
            holder.instructionContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_red_color));
        } else if (mci == 0) {
            holder.instructionTxtVw.setText(R.string.upload_your_mci_registration_certificate);
            holder.instructionTxtVw.setTextColor(mContext.getResources().getColor(R.color.survey_button));
            holder.instructionTxtVw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross_red, 0);
            holder.instructionContainer.setStrokeColor(mContext.getResources().getColor(R.color.survey_button));
            holder.instructionContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_red_color));
        }
    }

    /**
     * Receives row taps. The int codes are the ones chosen in onBindData: 111/112/113 for the
     * quiz, 121/122 for email, and the raw mciStatus for mci.
     */
    public interface InstructionClickListener {
        void onInstructionClicked(Instruction instruction);

        void verifyEmailItem(int verificationType);

        void uploadCertificate(int mciState);

        /**
         * masterQuiz may be null here, since that null case still reports 112.
         */
        void startQuizNow(int quizStatus, MasterQuiz masterQuiz);
    }
}
