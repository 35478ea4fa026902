// Stand-in for AndroidX NotificationCompat.Builder (e.h.b.k), built on android.app.Notification.Builder.
package e.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

public class k {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    public final ArrayList<i_2> b = new ArrayList<>();
    private CharSequence title;
    public CharSequence f;
    public PendingIntent g;
    public long n;
    public final Notification p = new Notification();
    private j_2 style;

    public k(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        p.when = System.currentTimeMillis();
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public k c(CharSequence title) {
        this.title = b(title);
        return this;
    }

    public k d(j_2 style) {
        this.style = style;
        return this;
    }

    public Notification a() {
        // Only the time, small icon, title, text, content intent, timeout, style and actions reach
        // the notification; AndroidX also carries priority, flags and the other fields of p.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(p.when)
                .setSmallIcon(p.icon)
                .setContentTitle(title)
                .setContentText(f)
                .setContentIntent(g)
                .setTimeoutAfter(n);
        if (style != null) {
            builder.setStyle(style.a());
        }
        for (i_2 action : b) {
            builder.addAction(action.a(context));
        }
        return builder.build();
    }
}
