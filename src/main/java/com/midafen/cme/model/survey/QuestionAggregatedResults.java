/*
 * Holds one answer's aggregated result for a survey question: an answer id, its response text, a
 * count and a percentage kept as a string. It moves between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order (int,
 * string, int, string), or values land in the wrong fields.
 */
package com.midafen.cme.model.survey;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionAggregatedResults implements Parcelable {
    private int answerId;
    private String response;
    private int totalCount;
    private String percentage;

    protected QuestionAggregatedResults(Parcel in) {
        answerId = in.readInt();
        response = in.readString();
        totalCount = in.readInt();
        percentage = in.readString();
    }

    public static final Creator<QuestionAggregatedResults> CREATOR = new Creator<QuestionAggregatedResults>() {
        @Override
        public QuestionAggregatedResults createFromParcel(Parcel in) {
            return new QuestionAggregatedResults(in);
        }

        @Override
        public QuestionAggregatedResults[] newArray(int size) {
            return new QuestionAggregatedResults[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(answerId);
        dest.writeString(response);
        dest.writeInt(totalCount);
        dest.writeString(percentage);
    }

    public int getAnswerId() {
        return answerId;
    }

    public String getResponse() {
        return response;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getPercentage() {
        return percentage;
    }
}
