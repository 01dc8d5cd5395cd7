/*
 * Holds one comment in a doctor feed conversation. Gson fills it from JSON through the serialized
 * names, and Android passes it between components as a Parcelable. The Parcel constructor and
 * writeToParcel share one fixed field order and one encoding. Each Long gets a presence byte
 * before its value, each Boolean is a single byte with 0 for null, 1 for true and 2 for false, and
 * each String is written directly. CREATOR calls the Parcel constructor, so any field that is
 * added, removed or moved must change both methods in step.
 */
package com.midafen.cme.ui.doctorPaitent.model.doctorFeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment implements Parcelable {

    /**
     * Every field is boxed, so a missing or JSON null value stays null instead of becoming 0 or
     * false. The Parcel code keeps that null through its presence bytes.
     */
    @SerializedName("conversationId")
    @Expose
    private Long mConversationId;
    @SerializedName("createdDate")
    @Expose
    private String mCreatedDate;
    @SerializedName("id")
    @Expose
    private Long mId;
    @SerializedName("isArchived")
    @Expose
    private Boolean mIsArchived;
    @SerializedName("isCommentQuestion")
    @Expose
    private Boolean mIsCommentQuestion;
    @SerializedName("isDoctorComment")
    @Expose
    private Boolean mIsDoctorComment;
    @SerializedName("mediaThumbnail")
    @Expose
    private String mMediaThumbnail;
    @SerializedName("mediaType")
    @Expose
    private String mMediaType;
    @SerializedName("mediaUrl")
    @Expose
    private String mMediaUrl;
    @SerializedName("rating")
    @Expose
    private Long mRating;
    @SerializedName("text")
    @Expose
    private String mText;
    @SerializedName("timeStamp")
    @Expose
    private String mTimeStamp;
    @SerializedName("updatedDate")
    @Expose
    private String mUpdatedDate;
    @SerializedName("userId")
    @Expose
    private Long mUserId;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. One step out of order shifts
     * every later read onto the wrong bytes. This is the only constructor, so it is reached from
     * within the package, from a subclass, or through CREATOR.
     */
    protected Comment(Parcel in) {
        // A 0 byte means the writer had null and wrote no long after it, and reading a long here
        // anyway would consume the next field's bytes. For example, a null conversation id
        // followed by a created date reads byte 0 and then goes straight to the string.
        if (in.readByte() == 0) {
            mConversationId = null;
        } else {
            mConversationId = in.readLong();
        }
        mCreatedDate = in.readString();
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readLong();
        }
        byte tmpMIsArchived = in.readByte();
        // Byte 0 gives null, 1 gives true, and any other value (normally 2) gives false. So true
        // written as 1 and false written as 2 both come back unchanged.
        mIsArchived = tmpMIsArchived == 0 ? null : tmpMIsArchived == 1;
        byte tmpMIsCommentQuestion = in.readByte();
        mIsCommentQuestion = tmpMIsCommentQuestion == 0 ? null : tmpMIsCommentQuestion == 1;
        byte tmpMIsDoctorComment = in.readByte();
        mIsDoctorComment = tmpMIsDoctorComment == 0 ? null : tmpMIsDoctorComment == 1;
        mMediaThumbnail = in.readString();
        mMediaType = in.readString();
        mMediaUrl = in.readString();
        if (in.readByte() == 0) {
            mRating = null;
        } else {
            mRating = in.readLong();
        }
        mText = in.readString();
        mTimeStamp = in.readString();
        mUpdatedDate = in.readString();
        if (in.readByte() == 0) {
            mUserId = null;
        } else {
            mUserId = in.readLong();
        }
    }

    /**
     * Android uses this to rebuild Comment objects, and arrays of them, from a Parcel.
     * createFromParcel just hands the Parcel to the constructor above.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public Long getConversationId() {
        return mConversationId;
    }

    public void setConversationId(Long conversationId) {
        mConversationId = conversationId;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        mCreatedDate = createdDate;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Boolean getIsArchived() {
        return mIsArchived;
    }

    public void setIsArchived(Boolean isArchived) {
        mIsArchived = isArchived;
    }

    public Boolean getIsCommentQuestion() {
        return mIsCommentQuestion;
    }

    public void setIsCommentQuestion(Boolean isCommentQuestion) {
        mIsCommentQuestion = isCommentQuestion;
    }

    public Boolean getIsDoctorComment() {
        return mIsDoctorComment;
    }

    public void setIsDoctorComment(Boolean isDoctorComment) {
        mIsDoctorComment = isDoctorComment;
    }

    public String getMediaThumbnail() {
        return mMediaThumbnail;
    }

    public void setMediaThumbnail(String mediaThumbnail) {
        mMediaThumbnail = mediaThumbnail;
    }

    public String getMediaType() {
        return mMediaType;
    }

    public void setMediaType(String mediaType) {
        mMediaType = mediaType;
    }

    public String getMediaUrl() {
        return mMediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        mMediaUrl = mediaUrl;
    }

    public Long getRating() {
        return mRating;
    }

    public void setRating(Long rating) {
        mRating = rating;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        mTimeStamp = timeStamp;
    }

    public String getUpdatedDate() {
        return mUpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        mUpdatedDate = updatedDate;
    }

    public Long getUserId() {
        return mUserId;
    }

    public void setUserId(Long userId) {
        mUserId = userId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the constructor reads. For a Long such as mRating = 5 it writes
     * byte 1 and then the long 5. For null it writes only byte 0, which is why the reader checks
     * that byte before reading a long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mConversationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mConversationId);
        }
        // Parcel's writeString accepts null and readString returns it, so String fields need no
        // presence byte.
        dest.writeString(mCreatedDate);
        if (mId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mId);
        }
        // Nullable booleans: 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (mIsArchived == null ? 0 : mIsArchived ? 1 : 2));
        dest.writeByte((byte) (mIsCommentQuestion == null ? 0 : mIsCommentQuestion ? 1 : 2));
        dest.writeByte((byte) (mIsDoctorComment == null ? 0 : mIsDoctorComment ? 1 : 2));
        dest.writeString(mMediaThumbnail);
        dest.writeString(mMediaType);
        dest.writeString(mMediaUrl);
        if (mRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mRating);
        }
        dest.writeString(mText);
        dest.writeString(mTimeStamp);
        dest.writeString(mUpdatedDate);
        if (mUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mUserId);
        }
    }
}
