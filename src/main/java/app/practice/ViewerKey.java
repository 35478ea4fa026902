/*
 * Value key naming one practice set by topic id, chapter id and set number, with equality, hashing
 * and text form built from those three fields.
 */
package app.practice;

import java.util.Objects;

public abstract class ViewerKey extends ViewerState {
    public final String chapterId;
    public final long setNo;
    public final long topicId;

    public ViewerKey(long topicId, String chapterId, long setNo) {
        this.topicId = topicId;
        // chapterId is never null after this, so equals and hashCode call its methods without a
        // null check.
        Objects.requireNonNull(chapterId, "Null chapterId");
        this.chapterId = chapterId;
        this.setNo = setNo;
    }

    @Override // app.practice.ViewerState
    public String chapterId() {
        return this.chapterId;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any ViewerState, not only ViewerKey, comparing through the accessor methods; a
        // null chapterId on the other side makes equals return false.
        if (obj instanceof ViewerState) {
            ViewerState viewerState = (ViewerState) obj;
            if (this.topicId != viewerState.topicId() || !this.chapterId.equals(viewerState.chapterId()) || this.setNo != viewerState.setNumber()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // app.practice.ViewerState
    public long setNumber() {
        return this.setNo;
    }

    @Override // app.practice.ViewerState
    public long topicId() {
        return this.topicId;
    }

    public int hashCode() {
        long topic = this.topicId;
        long set = this.setNo;
        // Folds each long into an int by XORing its halves and mixes the fields with 1000003; for
        // example, topicId 5 gives 5 ^ 1000003 = 1000006 before the first multiply.
        return (((((((int) (topic ^ (topic >>> 32))) ^ 1000003) * 1000003) ^ this.chapterId.hashCode()) * 1000003) ^ ((int) (set >>> 32))) ^ ((int) set);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ViewerKey{topicId=");
        sb.append(this.topicId);
        sb.append(", chapterId=");
        sb.append(this.chapterId);
        sb.append(", setNo=");
        sb.append(this.setNo);
        sb.append("}");
        return sb.toString();
    }
}
