/*
 * Immutable key holding the topic id, chapter id and set number (counting from 1) that
 * SetViewerFragment reads through A0(); b() returns a new SetViewerFragment on each call.
 */
package app.practice;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ViewerState extends f.o.b.a.a {
	public abstract long topicId();
	public abstract String chapterId();
	public abstract long setNumber();

	public static ViewerState create(long topicId,
									 String chapterId,
									 long setNumber) {
		return new ParcelableViewerKey(topicId, chapterId, setNumber);
	}

	@Override
	public e.o.b.m b() {
		return new SetViewerFragment();
	}
}
